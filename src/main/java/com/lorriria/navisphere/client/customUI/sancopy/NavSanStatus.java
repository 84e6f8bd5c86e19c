/*
 * An internal frame that simulates a session's progress. A background thread adds an increment to
 * a counter every half second and shows it on a 0 to 100 progress bar until it reaches 100. Start,
 * Pause, Resume and Stop change two volatile flags that the thread polls. Each of these changes
 * button enablement, the status label and four public flags together. The throttle combo, with
 * values 1 to 10, sets the increment through changeSpeed when OK or Apply sees a value different
 * from the last one applied. addNode writes a bracketed status suffix onto the tree node's name
 * and repaints the storage tree of every open NavInternalFrame.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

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
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class NavSanStatus extends JInternalFrame
{
    JLabel m_jlblSessionThrottle = new JLabel();
    JComboBox m_jcmbThrottle = new JComboBox();
    JLabel m_jlblSessionStatus = new JLabel();
    JLabel m_jlblSessionValue = new JLabel();
    JLabel m_jlblCompleteTime = new JLabel();
    JButton m_jbutDetails = new JButton();
    JButton m_jbutStart = new JButton();
    JButton m_jbutPause = new JButton();
    JButton m_jbutResume = new JButton();
    JButton m_jbutStop = new JButton();
    JButton m_jbutApply = new JButton();
    JButton m_jbutCancel = new JButton();
    JButton m_jbutHelp = new JButton();
    JButton m_jbutOK = new JButton();
    JPanel m_jpnlProgress = new JPanel();
    JProgressBar m_jpbProgress = new JProgressBar();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    Border border1;
    TitledBorder titledBorder1;

    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    GridBagLayout gridBagLayout4 = new GridBagLayout();

    private URL url;

    /**
     * True while progress should advance. pause() clears it so the loop idles without adding, and
     * resume() sets it again. It is volatile because button handlers write it while the worker
     * thread reads it.
     */
    private volatile boolean inner = true;
    /**
     * The worker loop runs only while this is true. stop() clears it, and start() sets it again
     * before a new thread is built.
     */
    private volatile boolean outer = true;

    /**
     * stop() interrupts this thread so that a pending half-second sleep ends at once; the loop
     * then sees outer false and returns.
     */
    Thread t;

    /**
     * Current progress value, advanced by increment on each tick. It starts at 1 and is set back
     * to 1 by stop() and on completion, not by start().
     */
    private int initial=1;
    private JMenuItem menuItem;
    /**
     * These four public flags track which actions are allowed. startFlag is true when idle,
     * stopFlag and pauseFlag are true while running, and resumeFlag is true while paused. They are
     * updated together with the matching buttons and are not read in this class.
     */
    public boolean startFlag=true;
    public boolean stopFlag=false;
    public boolean pauseFlag=false;
    public boolean resumeFlag=false;
    private NavTreeXmlDAO dao;
    private NavTreeXmlDAO parentdao;

    /**
     * Compared in initOtherComponents against localized names to choose the status suffix first
     * written onto the tree node.
     */
    private String type;
    /**
     * The amount added to initial on each tick. changeSpeed sets it from the throttle, and the
     * thread reads it fresh every tick.
     */
    private int increment =1;
    // initial value that will be used when checking for dirty
    private String initValue="5";
    /**
     * Supplies every label, title and font name. The constructor calls initResources before
     * jbInit, because jbInit reads from it.
     */
    NAVLanguage NAV = new NAVLanguage();
    /**
     * Constructor
     */
    public NavSanStatus( NavTreeXmlDAO dao, String type ) throws HeadlessException
    {
        NAV.initResources();
        System.out.println("THE type value is ################ "+type);
        try
        {
            // The size is set before the layout is built. Any exception from jbInit is printed and
            // construction carries on, so the frame is still created.
            this.setSize(450, 270);
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        setTitle( NAV.getProperty("Navisphere.NAV1704"));
        // type and dao are assigned before initOtherComponents, which compares type and passes
        // through addNode, which renames dao's node.
        this.type = type;
        this.dao = dao;
        this.parentdao = (NavTreeXmlDAO)dao.getParent();
        initOtherComponents();
    }

    /**
    * jbInit
    * GUI build & add any listeners
    * @exception Exception
    * @return void
    */
    private void jbInit() throws Exception
    {
        border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        // The etched titled border that frames the progress bar panel.
        titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),NAV.getProperty("Navisphere.NAV1751"));
        titledBorder1.setTitleFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));

        m_jlblSessionThrottle.setText( NAV.getProperty("Navisphere.NAV0277"));
        m_jlblSessionThrottle.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        // The content pane grid rows are: 0 throttle, 1 status caption and value with the Details
        // button, 2 completion time, 3 progress panel, 4 session buttons, 5 dialog buttons.
        getContentPane().setLayout(gridBagLayout4);
        m_jlblSessionStatus.setText( NAV.getProperty("Navisphere.NAV0458"));
        m_jlblSessionStatus.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        m_jlblSessionValue.setText("");
        m_jlblCompleteTime.setText( NAV.getProperty("Navisphere.NAV0285"));
        m_jlblCompleteTime.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        m_jbutDetails.setText( NAV.getProperty("Navisphere.NAV0033"));
        m_jbutDetails.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        m_jbutDetails.addActionListener(new NavSanStatus_m_jbutDetails_actionAdapter(this));
        m_jbutStart.setMaximumSize(new Dimension(98, 24));
        m_jbutStart.setMinimumSize(new Dimension(98, 24));
        m_jbutStart.setPreferredSize(new Dimension(98, 24));
        m_jbutStart.setText( NAV.getProperty("Navisphere.NAV0076"));
        m_jbutStart.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        m_jbutStart.addActionListener(new NavSanStatus_m_jbutStart_actionAdapter(this));
        m_jbutPause.setMaximumSize(new Dimension(80, 24));
        m_jbutPause.setMinimumSize(new Dimension(80, 24));
        m_jbutPause.setPreferredSize(new Dimension(80, 24));
        m_jbutPause.setText(NAV.getProperty("Navisphere.NAV0054"));
        m_jbutPause.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        m_jbutPause.addActionListener(new NavSanStatus_m_jbutPause_actionAdapter(this));
        m_jbutResume.setMaximumSize(new Dimension(80, 24));
        m_jbutResume.setMinimumSize(new Dimension(80, 24));
        m_jbutResume.setPreferredSize(new Dimension(80, 24));
        m_jbutResume.setText( NAV.getProperty("Navisphere.NAV0061"));
        m_jbutResume.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        m_jbutResume.addActionListener(new NavSanStatus_m_jbutResume_actionAdapter(this));
        m_jbutStop.setMaximumSize(new Dimension(80, 24));
        m_jbutStop.setMinimumSize(new Dimension(80, 24));
        m_jbutStop.setPreferredSize(new Dimension(80, 24));
        m_jbutStop.setText( NAV.getProperty("Navisphere.NAV0077"));
        m_jbutStop.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        m_jbutStop.addActionListener(new NavSanStatus_m_jbutStop_actionAdapter(this));
        m_jbutApply.setText(NAV.getProperty("Navisphere.NAV0015"));
        m_jbutApply.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        m_jbutApply.addActionListener(new NavSanStatus_m_jbutApply_actionAdapter(this));

        m_jbutCancel.setText( NAV.getProperty("Navisphere.NAV0020"));
        m_jbutCancel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        m_jbutCancel.addActionListener(new NavSanStatus_m_jbutCancel_actionAdapter(this));
        m_jbutHelp.setText( NAV.getProperty("Navisphere.NAV0040"));
        m_jbutHelp.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        m_jbutHelp.addActionListener(new NavSanStatus_m_jbutHelp_actionAdapter(this));
        m_jbutOK.setText( NAV.getProperty("Navisphere.NAV0052"));
        m_jbutOK.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        m_jbutOK.addActionListener(new NavSanStatus_m_jbutOK_actionAdapter(this));
        m_jpnlProgress.setBorder(titledBorder1);
        m_jpnlProgress.setMinimumSize(new Dimension(430, 80));
        m_jpnlProgress.setPreferredSize(new Dimension(430, 80));
        m_jpnlProgress.setLayout(gridBagLayout1);
        jPanel2.setLayout(gridBagLayout2);
        jPanel2.setPreferredSize(new Dimension(430, 50));
        jPanel2.setBorder(null);
        jPanel2.setMinimumSize(new Dimension(430, 50));
        jPanel3.setLayout(gridBagLayout3);
        jPanel3.setPreferredSize(new Dimension(430, 50));
        jPanel3.setMinimumSize(new Dimension(430, 50));
        this.setClosable(true);
        this.setIconifiable(true);
        this.setMaximizable(true);
        this.setResizable(true);
        // Throttle selections go to an empty handler, so a new value has no effect until OK or
        // Apply is pressed.
        m_jcmbThrottle.addActionListener(new NavSanStatus_m_jcmbThrottle_actionAdapter(this));
        jPanel2.add(m_jbutResume, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        jPanel2.add(m_jbutPause, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        jPanel2.add(m_jbutStart, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));
        jPanel2.add(m_jbutStop, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        getContentPane().add(jPanel3, new GridBagConstraints(0, 5, 3, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));
        jPanel3.add(m_jbutApply, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        // OK has a large weightx and an EAST anchor, so it takes the spare width and pushes the
        // four dialog buttons to the right edge.
        jPanel3.add(m_jbutOK, new GridBagConstraints(0, 0, 1, 1, 100.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        jPanel3.add(m_jbutCancel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        jPanel3.add(m_jbutHelp, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        getContentPane().add(m_jlblSessionThrottle, new GridBagConstraints(0, 0, 1, 1, 0.0,
            0.0,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 0), 0, 0));
        getContentPane().add(m_jcmbThrottle, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 5), 5, 0));
        getContentPane().add(m_jlblSessionStatus, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        // The status value shares cell (0,1) with its caption; the value is anchored EAST while
        // the caption is anchored WEST.
        getContentPane().add(m_jlblSessionValue, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        getContentPane().add(m_jbutDetails, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
        getContentPane().add(m_jlblCompleteTime, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
        getContentPane().add(m_jpnlProgress, new GridBagConstraints(0, 3, 3, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));
        // With weightx 1 and horizontal fill, the bar stretches across the whole progress panel.
        m_jpnlProgress.add(m_jpbProgress, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
        getContentPane().add(jPanel2, new GridBagConstraints(0, 4, 3, 1, .25, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));
    }

    private void initOtherComponents()
    {

        // Adds the items "1" through "10". Index 4, selected below, is "5", which matches
        // initValue, so OK and Apply at first see no change.
        for (int cnt = 1; cnt <= 10; cnt++)
            m_jcmbThrottle.addItem(String.valueOf(cnt));

        //disable pause,resume,stop initially
        m_jbutPause.setEnabled(false);
        m_jbutResume.setEnabled(false);
        m_jbutStop.setEnabled(false);
        // Details is disabled as well, and its handler has no body.
        m_jbutDetails.setEnabled(false);
        m_jcmbThrottle.setSelectedIndex(4);
        // The class's own resource URL is the base that CommonUtility.getBaseFilePath uses to
        // locate the icon files.
        url = this.getClass().getResource("NavSanStatus.class");
        setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/tree/nv_sancopysession.gif")));
        // The range 0 to 100 with the string painted lets the bar show the counter as a
        // percentage.
        m_jpbProgress.setMinimum(0);
        m_jpbProgress.setMaximum(100);
        m_jpbProgress.setValue(0);
        m_jpbProgress.setStringPainted(true);
        // The session type picks the first bracketed status for the tree node. If no branch
        // matches, the node name is left unchanged.
        if(type.equals( NAV.getProperty("Navisphere.NAV1405")))
            addNode( NAV.getProperty("Navisphere.NAV1876"));
        else if(type.equals( NAV.getProperty("Navisphere.NAV1412")))
            addNode( NAV.getProperty("Navisphere.NAV0254"));
        else if(type.equals( NAV.getProperty("Navisphere.NAV1275")))
            addNode( NAV.getProperty("Navisphere.NAV1277"));
        else if(type.equals("Navisphere.NAV1319"))
            addNode( NAV.getProperty("Navisphere.NAV1876"));

    }


    /**
     * Stamps the current local time using a day/month/year pattern with a 12-hour clock and an
     * am/pm marker. The "Completion Time:" prefix is a literal, not a localized text.
     */
    private void updateLabel()
    {
        java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat ( "dd/MM/yyyy hh:mm aa");
        String dateString = formatter.format(new java.util.Date());
        m_jlblCompleteTime.setText("Completion Time:"+dateString);
        m_jlblCompleteTime.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
    }
    public void start()
    {
        System.out.println("======== start method ");
        // Both flags are set before the thread is built, so a session that was paused and then
        // stopped begins running rather than idling.
        outer = true;
        inner = true;
        m_jpbProgress.setValue(0);
        // getThread makes a fresh Thread on every call, because a Thread object can be started
        // only once.
        this.getThread().start();
        m_jlblSessionValue.setText("Active");
        m_jlblSessionValue.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        // The throttle is locked while running and unlocked by pause, stop or completion.
        m_jcmbThrottle.setEnabled(false);
        m_jbutStart.setEnabled(false);
        m_jbutStop.setEnabled(true);
        m_jbutPause.setEnabled(true);
        startFlag=false;
        stopFlag=true;
        pauseFlag=true;
    }

    public void stop()
    {
        outer = false;
        inner = false;
        // The interrupt ends the thread's current sleep. The run loop catches the exception,
        // prints it, and exits because outer is now false.
        t.interrupt();
        m_jlblSessionValue.setText( NAV.getProperty("Navisphere.NAV1277"));
        m_jlblSessionValue.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        initial = 1;
        m_jpbProgress.setValue(0);
        m_jcmbThrottle.setEnabled(true);
        // Resets the bar's look after its value goes back to 0.
        m_jpbProgress.updateUI();
        m_jbutStop.setEnabled(false);
        m_jbutStart.setEnabled(true);
        m_jbutPause.setEnabled(false);
        m_jbutResume.setEnabled(false);
        startFlag = true;
        stopFlag = false;
        pauseFlag = false;
        resumeFlag = false;
    }

    /**
     * Only inner is cleared, so the thread keeps running and sleeps half a second per pass. The
     * counter keeps its value, and Stop stays enabled.
     */
    public void pause()
    {
        inner = false;
        m_jlblSessionValue.setText( NAV.getProperty("Navisphere.NAV0406"));
        m_jlblSessionValue.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        // The throttle is unlocked while paused, so a new speed applied here takes effect on the
        // first tick after resume.
        m_jcmbThrottle.setEnabled(true);
        m_jbutPause.setEnabled(false);
        m_jbutResume.setEnabled(true);
        pauseFlag = false;
        resumeFlag = true;
    }

    public void resume()
    {
        // Progress continues from the current counter value, because nothing here resets initial.
        inner = true;
        m_jlblSessionValue.setText("Active");
        m_jlblSessionValue.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        m_jcmbThrottle.setEnabled(false);
        m_jbutResume.setEnabled(false);
        m_jbutPause.setEnabled(true);
        resumeFlag = false;
        pauseFlag = true;
    }

    public void mark()
    {
    }



    public String statusName()
    {
        // Returns the alias name of the tree node this frame controls.
        return dao.getAliasName();
    }

    // create the new thread to progress
    private Thread getThread()
    {

        System.out.println("===============getThread method "); //FOR DEBUGGING

        // Each call builds a new thread and stores it in t, so the loop body and stop() act on the
        // thread made by the latest start(). The loop ends only when outer is false; while inner
        // is false it passes each half second and leaves the progress unchanged.
        t = new Thread()
        {
            public void run()
            {
                while(outer) {
                    if(inner) {
                        System.out.println("------------ outer "+outer);
                        // Worked example: at throttle 5 the increment is 1, so counting from 1
                        // takes 99 ticks, about 49.5 seconds, to reach 100. At throttle 10 the
                        // increment is 6, so 17 ticks reach 103, about 8.5 seconds.
                        initial = initial+increment;
                        System.out.println("------------ outer "+initial );//FOR DEBUGGING
                        System.out.println("------------ outer "+increment );//FOR DEBUGGING
                        m_jpbProgress.setValue(initial); //setting main/outer progress bar
                        // initial can pass 100, for example 97 + 6 = 103; the bar's model pins the
                        // shown value at its maximum of 100. On completion the buttons and flags
                        // go back to the idle state, progress is reset to 1 as stop() does, the
                        // completion time is stamped and the status suffix is cleared from the
                        // tree node.
                        if(initial>=100)
                        {
                            System.out.println("----------------- 100 % progress page ");//FOR DEBUGGING
                            m_jlblSessionValue.setText( NAV.getProperty("Navisphere.NAV0284"));
                            m_jlblSessionValue.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
                            m_jbutStop.setEnabled(false);
                            m_jbutStart.setEnabled(true);
                            m_jbutPause.setEnabled(false);
                            m_jbutResume.setEnabled(false);
                            startFlag = true;
                            stopFlag = false;
                            pauseFlag = false;
                            resumeFlag = false;

                            // The counter is reset here, so the next start() begins again from 1.
                            initial = 1;
                            m_jpbProgress.setValue(0);
                            m_jcmbThrottle.setEnabled(true);
                            updateLabel();
                            // An empty value makes addNode strip the bracketed suffix, leaving the
                            // node's base name.
                            addNode("");
                            // outer is still true at this point, so the loop ends here through
                            // this call rather than through the flag.
                            t.stop();
                        }
                        try {
                            // sleep is static, so it pauses the calling thread, which is this
                            // worker.
                            t.sleep(500); //wait half a second
                        }catch(Exception e)
                        {
                            System.out.println("Thread sleep exception :"+e.getMessage());
                        }

                    }
                    else
                    {
                        try {
                            // The paused branch also sleeps, so the loop re-checks the flags twice
                            // a second instead of spinning.
                            t.sleep(500);
                        }catch(Exception e)
                        {
                            System.out.println("Thread sleep exception :"+e.getMessage());
                        }
                    }
                }
            }
        };

        return t;
    }

    // disabling the Throttle value
    public void disableThrottle()
    {
        // Public so outside code can lock the throttle; start() does the same.
        m_jcmbThrottle.setEnabled(false);
    }

    private void applyThrottle()
    {
        // The combo holds only "1" to "10" and cannot be edited, so parseInt below always receives
        // one of those values.
        String value = (String)(m_jcmbThrottle.getSelectedItem());
        StringBuffer str = new StringBuffer();
        str.append(  NAV.getProperty("Navisphere.NAV0814"));
        NavSanConfirmDialog dialog = new NavSanConfirmDialog(this.dao, NAV.getProperty("Navisphere.NAV1615"),
            CommonUtility.getBaseFilePath(this.getClass().getResource("NavSanStatus.class"),
            "/images/tree/nv_window.gif"), str.toString(), NAV.getProperty("Navisphere.NAV1447"));
        // The dialog is added to the desktop, and changeSpeed runs right after without reading
        // anything back from it, so the new increment applies on the next tick.
        NavMainApplet.desktop.add(dialog);
        changeSpeed(Integer.parseInt(value));
    }

    // maps the throttle value to the progress increment
    private void changeSpeed(int value)
    {
        // Throttle values 1 to 5 all give 1; values 6 to 10 give the value minus 4. For example, 8
        // gives 4 and 10 gives 6.
        if(value==6)
            increment = 2;
        else if(value==7)
            increment = 3;
        else if(value==8)
            increment = 4;
        else if(value==9)
            increment = 5;
        else if(value==10)
            increment = 6;
        else
            increment = 1;
    }
     // Updating the status node name with the given status value

    private void addNode(String value )
    {
        // Any exception from renaming or refreshing is caught and ignored, so callers such as the
        // completion step in the worker thread carry on.
        try
        {
            NavTreeXmlDAO dao = this.dao;
            String name=dao.getName();
            // Everything from the first "[" onward is cut off before the new suffix is added. For
            // example, "X[old]" with value "new" becomes "X[new]", and with an empty value it
            // becomes "X".
            int idx = name.indexOf("[");
            if(idx!=-1)
                name = name.substring(0,name.indexOf("["));
            if(!"".equals(value))
                 dao.setName(name+"["+value+"]");
            else
                 dao.setName(name);
            Object[] obj = null;
            // Collects every desktop frame of type NavInternalFrame and redraws its storage tree,
            // so the renamed node shows its new name.
            JInternalFrame[] frm = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
            if( frm!=null ) {

                for(int i=0; i < frm.length; i++)
                {
                        ((NavInternalFrame)frm[i]).nttp.storageTree.updateUI();
                        ((NavInternalFrame)frm[i]).nttp.storageTree.repaint();
                }

            }
        }
        catch(Exception e)
        {
        }
    }
    private void processHelp()
        {
            Object[] obj = null;
            // Help frames are matched by exact class name. Every match is brought to front, and a
            // new one is created only when none exists.
            JInternalFrame[] frm = NavMainApplet.desktop.getAllFrames();
            boolean fla = false;
            for(int i=0; i < frm.length; i++)
            {

                if( frm[ i ].getClass().getName().equals( "com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame" ))
                {
                    fla=true;
                    ((NavHelpNavigatorFrame)frm[i]).toFront();

                }
            }
            if(!fla)
            {
                NavHelpNavigatorFrame nv = new NavHelpNavigatorFrame( NAV.getProperty("Navisphere.NAV0040"));
                NavMainApplet.desktop.add(nv);
            }
        }
    void m_jbutStart_actionPerformed(ActionEvent e)
    {
        StringBuffer str = new StringBuffer();
        // The confirmation text joins two localized messages around the node's alias name.
        str.append( NAV.getProperty("Navisphere.NAV0841") + dao.getAliasName() + "\n");
        str.append( NAV.getProperty("Navisphere.NAV0872"));
        NavSanConfirmDialog dialog = new NavSanConfirmDialog(this.dao, NAV.getProperty("Navisphere.NAV1614"),
            CommonUtility.getBaseFilePath(this.url, "/images/tree/nv_window.gif"), str.toString(),
            NAV.getProperty("Navisphere.NAV1405"));
        dialog.setSize(new Dimension(360,200));
        NavMainApplet.desktop.add(dialog);

        // start() runs right after the dialog is added, without reading anything back from it. The
        // same order holds for pause, resume and stop below.
        start();
    }

    void m_jbutPause_actionPerformed(ActionEvent e)
    {
        StringBuffer str = new StringBuffer();
        str.append( NAV.getProperty("Navisphere.NAV0844") + dao.getAliasName() + NAV.getProperty("Navisphere.NAV0849"));
        NavSanConfirmDialog dialog = new NavSanConfirmDialog(this.dao, NAV.getProperty("Navisphere.NAV0642"),
            CommonUtility.getBaseFilePath(this.url, "/images/tree/nv_window.gif"), str.toString(),
            NAV.getProperty("Navisphere.NAV0054"));
        dialog.setSize(new Dimension(420,180));
        NavMainApplet.desktop.add(dialog);
        // Shows the confirmation, then stops the counter from advancing while the worker thread
        // keeps polling.
        pause();
    }

    void m_jbutResume_actionPerformed(ActionEvent e)
    {
        StringBuffer str = new StringBuffer();
        str.append( NAV.getProperty("Navisphere.NAV0844") + dao.getAliasName() + NAV.getProperty("Navisphere.NAV0851") + "\n");
        NavSanConfirmDialog dialog = new NavSanConfirmDialog(this.dao, NAV.getProperty("Navisphere.NAV0642"),
            CommonUtility.getBaseFilePath(this.url, "/images/tree/nv_window.gif"), str.toString(),
            NAV.getProperty("Navisphere.NAV0061"));
        dialog.setSize(new Dimension(420,180));
        NavMainApplet.desktop.add(dialog);
        // Shows the confirmation, then lets the counter advance again from where it stopped.
        resume();
    }

    void m_jbutStop_actionPerformed(ActionEvent e)
    {
        StringBuffer str = new StringBuffer();
        str.append( NAV.getProperty("Navisphere.NAV0844") + dao.getAliasName() + NAV.getProperty("Navisphere.NAV0852") + "\n");
        NavSanConfirmDialog dialog = new NavSanConfirmDialog(this.dao, NAV.getProperty("Navisphere.NAV1614"),
            CommonUtility.getBaseFilePath(this.url, "/images/tree/nv_window.gif"), str.toString(),
            NAV.getProperty("Navisphere.NAV0077"));
        dialog.setSize(new Dimension(420,180));
        NavMainApplet.desktop.add(dialog);
        // Shows the confirmation, then ends the worker thread and resets the counter, the bar and
        // the buttons to the idle state.
        stop();
    }

    void m_jbutOK_actionPerformed(ActionEvent e)
    {
        String curVal=(String)m_jcmbThrottle.getSelectedItem();
        // The throttle is applied only when it differs from the last applied value. The frame is
        // then hidden but not disposed, so a running session keeps advancing.
        if(! initValue.equals(curVal))
        {
            this.initValue=curVal;
            applyThrottle();
        }
        this.setVisible(false);
    }

    void m_jbutApply_actionPerformed(ActionEvent e)
    {
        String curVal=(String)m_jcmbThrottle.getSelectedItem();
        // Same check as OK, but the frame stays open. For example, starting from "5", choosing "8"
        // and pressing Apply sets the increment to 4 and initValue to "8". Pressing Apply again
        // then does nothing.
        if(initValue.equals(curVal))
            return;
        else
        {
            this.initValue=curVal;
            applyThrottle();
        }


    }

    void m_jbutCancel_actionPerformed(ActionEvent e)
    {
        // Hides the frame without applying anything. The combo keeps its changed selection, so a
        // later OK compares that selection against initValue.
        this.setVisible(false);
    }

    void m_jbutHelp_actionPerformed(ActionEvent e)
    {
        processHelp();
    }

    void m_jbutDetails_actionPerformed(ActionEvent e)
    {

    }

    /**
     * Has no body; throttle changes act only through OK or Apply.
     */
    void m_jcmbThrottle_actionPerformed(ActionEvent e)
    {

    }

    void m_jcmbThrottle_itemStateChanged(ItemEvent e)
    {

    }
}
