/*
 * Builds and drives a Swing panel for one SAN copy session: a status tab with a simulated progress
 * bar and Start, Pause, Resume and Stop controls, a mark tab for one parent type, and tables of
 * the source and destination LUNs. The session state is read from the bracketed suffix of the
 * DAO's name, and that state decides which worker thread the status tab starts while it is being
 * built. The workers share the volatile inner and outer flags and the initial counter with the
 * session button handlers, and those handlers change them only after a confirm dialog returns a
 * Yes. Throttle changes go through OK or Apply to changeSpeed, which sets the per-tick step. When
 * a run completes, the tree node's bracketed state is rewritten with addNode.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Tabs and widgets are built once, in jbInit. The status widgets are kept as fields so that start,
 * pause, resume, stop, stop1 and the worker threads can update the same objects later.
 */
public class NavSanSessionStatusPanel extends JPanel {

	protected JTabbedPane m_navtab = new JTabbedPane();
	protected JButton m_btnOk = new JButton();
	protected JButton m_btnApply = new JButton();
	protected JButton m_btncancel = new JButton();
	protected JButton m_btnhelp = new JButton();
	protected JLabel m_lblCompletion = new JLabel();
	protected JLabel m_lblCompletionTimeValue = new JLabel();
	protected JLabel m_lblSessionStatus = new JLabel();
	protected JLabel m_lblSessionStatusValue = new JLabel();
	protected JTextArea m_taSessionArea = new JTextArea();
	protected JLabel m_lblEffectiveBW = new JLabel();
	protected JTextField m_txtEffectiveBW = new JTextField();
	protected JLabel m_lblMeasured = new JLabel();
	protected JTextField m_txtMeasured = new JTextField();
	protected JLabel m_lblChangeActive = new JLabel();
	/**
	 * The items "1" to "10" are added in getCopyPanel. The combo is enabled only while no worker
	 * is advancing (after pause, stop, stop1, completion or the paused hand-off), and its
	 * selection feeds OK and Apply.
	 */
	protected JComboBox m_cmbThrottle = new JComboBox();
	protected JButton m_btnStart = new JButton();
	protected JButton m_btnPause = new JButton();
	protected JButton m_btnStop = new JButton();
	protected JButton m_btnResume = new JButton();
	protected Vector m_vecColumn = new Vector();
	protected Vector m_vecRow = new Vector();
	protected NavTreeXmlDAO dao;
	protected NavTableModel selectModel;
	protected NavJTable jSourceTable;
	protected JScrollPane jSourceScrollPane;
	/**
	 * Holds either the counter or a fixed 0, 30 or 100. Nothing here changes JProgressBar's
	 * default range of 0 to 100, so a counter value above 100 is clipped by the bar.
	 */
	JProgressBar m_progressBar = new JProgressBar();
	/**
	 * Set only by the two-argument constructor. CommonUtility.getBaseFilePath resolves the popup
	 * XML, the tree XML and the dialog icon paths against this location.
	 */
	private URL url;
	/**
	 * Progress step per tick in getThread. changeSpeed sets it to 2–6 for throttle 6–10 and to 1
	 * for any other value.
	 */
	private int increment = 1;
	/**
	 * The throttle value treated as already applied. OK and Apply close the frame without a dialog
	 * when the selection equals it, and they replace it only after a Yes. It starts at "5" while
	 * increment starts at 1.
	 */
	private String initValue = "5";
	/**
	 * The gate for progress. It is true while a worker may advance the counter, and it is cleared
	 * by pause, stop, stop1 and the paused hand-off in getThreadvalPaused.
	 */
	private volatile boolean inner = true;
	/**
	 * The loop condition for every worker. stop and stop1 clear it, and start, restart and
	 * restartPaused set it again before launching a new worker. Both flags are volatile so a
	 * worker thread sees writes made on the event thread.
	 */
	private volatile boolean outer = true;
	/**
	 * The most recent worker created by getThread, getThreadval or getThreadvalPaused; each new
	 * one overwrites it. getThreadval and getThreadvalPaused call methods through this field
	 * rather than through this.
	 */
	Thread t;
	/**
	 * These mirror the enabled state chosen for Start, Stop, Pause and Resume at each transition.
	 * getCopyPanel reads stopFlag, pauseFlag and resumeFlag to give the buttons their initial
	 * state.
	 */
	public boolean startFlag = true;
	public boolean stopFlag = false;
	public boolean pauseFlag = false;
	public boolean resumeFlag = false;
	/**
	 * Static, so one value is shared by every panel. Both are set together only when Apply is
	 * confirmed with a Yes; m_sThrottle takes the selected item's text.
	 */
	public static boolean m_bThrottleValue  = false;
	public static String m_sThrottle = "1";
	/**
	 * Progress counter read by the workers. start(), stop() and stop1() reset it to 1.
	 */
	private int initial = 1;
	/**
	 * Target LUN ids separated by '|'. jScrollSourcedetails fills it and destinationDetails splits
	 * it into one row per id, so the source tab must be built before the destination tab, as
	 * jbInit does.
	 */
	protected String m_strTargetLUN = "";
	/**
	 * The array's storage alias, with "CX2" and "CX1" replaced by display names. It is shown in
	 * the source table.
	 */
	protected String m_seriesName = "";
	/**
	 * The two-argument constructor stores the same frame here, in m_jifrmContainer and in frame.
	 */
	NavSanSessionStatusFrame m_navSanSessionStatusFrame = null;
	JInternalFrame m_jifrmContainer = null;
	/**
	 * The Layouter of the status box. It is created in getCopyPanel and reused by updateLabel to
	 * add the completion-time row, so updateLabel needs getCopyPanel to have run.
	 */
	protected Layouter statusLayout;
	protected CommonUtility cu;
	/**
	 * sanID and strStorageId are copied from the DAO's object id and storage id. Together they key
	 * the CommonUtility lookups of the source and destination LUN ids and of the destination
	 * store.
	 */
	protected String sanID;
	protected String strStorageId;
	NAVLanguage NAV = new NAVLanguage();


	/**
	 * Selects the mark tab content: 0 builds the unmarked table through getHTMLMarkText, and any
	 * other value builds the marked one. Only mark() changes it, setting 1 when the popup file
	 * reports Yes.
	 */
	int g_flag = 0;
	/**
	 * Counts calls to start(), restart() and restartPaused(). Each of them rebuilds tab 1 from
	 * getMarkStartPanel only when this is exactly 1 on entry, that is, on the second call (start()
	 * only when tab 1 is the mark tab).
	 */
	int g_statusflag = 0;
	String ls_dateTime = "";
 	JInternalFrame frame = null;

	/**
	 * Order matters here: dao, url, sanID and strStorageId must be set and the language resources
	 * loaded before jbInit, because building the tabs reads all of them. Any exception is printed,
	 * and the panel keeps whatever jbInit had added up to that point.
	 */
	public NavSanSessionStatusPanel(NavTreeXmlDAO navDao, NavSanSessionStatusFrame navSanSessionStatusFrame) {
		try {
			dao = navDao;
			m_navSanSessionStatusFrame = navSanSessionStatusFrame;
			m_jifrmContainer = m_navSanSessionStatusFrame;
			url = this.getClass().getResource("NavSanSessionStatusPanel.class");
			frame = navSanSessionStatusFrame;
			cu = new CommonUtility();
			sanID = navDao.getObjectId();
			strStorageId = navDao.getStorageId();
			NAV.initResources();
			jbInit();

			
  		} catch (Exception e) {
			e.printStackTrace();
  		}
	}

	/**
	 * Sets no DAO, frame or url. Exceptions from jbInit are dropped without any output.
	 */
	public NavSanSessionStatusPanel() {
			try {

			NAV.initResources();
			jbInit();
  		} catch (Exception e) {
  		}
	}

	/**
	 * Builds the footer buttons, the tabs and the outer layout. The copy tab comes first, and
	 * building it may already start a worker based on the session state. The optional mark tab
	 * follows, then source before destination, because destinationDetails reads the target ids
	 * that the source table stores.
	 */
	private void jbInit() throws Exception {
        setLayout(null);
		m_btnOk.setMnemonic('O');
		m_btnOk.setText(NAV.getProperty("Navisphere.NAV0052"));
		m_btnOk.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12));
		m_btnOk.addActionListener(new NavSanSessionStatusPanel_m_btnOK_actionAdapter(this));
		m_btnApply.setMnemonic('A');
		m_btnApply.setText(NAV.getProperty("Navisphere.NAV0015"));
		m_btnApply.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12));
		m_btnApply.addActionListener(new NavSanSessionStatusPanel_m_btnApply_actionAdapter(this));
		m_btncancel.setText(NAV.getProperty("Navisphere.NAV0020"));
		m_btncancel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12));
		m_btncancel.setMnemonic('C');
		m_btncancel.addActionListener(new NavSanSessionStatusPanel_m_btncancel_actionAdapter(this));
		m_btnhelp.setText(NAV.getProperty("Navisphere.NAV0040"));
		m_btnhelp.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12));
		m_btnhelp.setMnemonic('H');
		m_btnhelp.addActionListener(new NavSanSessionStatusPanel_m_btnhelp_actionAdapter(this));
        this.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT5"), java.awt.Font.PLAIN, 11));
        m_vecColumn.add(NAV.getProperty("Navisphere.NAV1523"));
        m_vecColumn.add(NAV.getProperty("Navisphere.NAV1548"));
        m_vecColumn.add(NAV.getProperty("Navisphere.NAV0771"));
        m_vecColumn.add(NAV.getProperty("Navisphere.NAV1410"));
        m_vecColumn.add(NAV.getProperty("Navisphere.NAV1545"));
        m_vecColumn.add(NAV.getProperty("Navisphere.NAV1543"));
		// getCopyPanel runs while g_statusflag is still 0, so the start, restart or restartPaused
		// it calls skips its tab-1 rebuild. At that point the tabbed pane has no tab 1 yet. The
		// call then raises g_statusflag to 1, so the next start rebuilds the mark tab.
		m_navtab.add(getCopyPanel(),NAV.getProperty("Navisphere.NAV1499"));
		// The DAO's parent decides which tabs and widgets appear. Its name is trimmed and compared
		// case-insensitively with localized strings, here and in getCopyPanel.
		NavTreeXmlDAO parentdao = (NavTreeXmlDAO)dao.getParent();

		if(parentdao.getName().trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1176")))
		{
		// The mark tab sits at index 1 only when this branch runs. start() rebuilds tab 1 only when
		// it is the mark tab; mark(), restart() and restartPaused() remove and re-add whatever tab
		// is at index 1.
		m_navtab.add(getMarkPanel(),NAV.getProperty("Navisphere.NAV1501"));
		}
		m_navtab.add(getSourcePanel(),NAV.getProperty("Navisphere.NAV1388"));
		m_navtab.add(getDestnPanel(),NAV.getProperty("Navisphere.NAV1500"));

		m_navtab.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12));
        // These use the same 0–1000 coordinates as every other Layouter call here. The tab pane
        // spans 0 to 850 vertically, and OK, Apply, Cancel and Help share the band from 875 to
        // 950.
        Layouter statuslayout = new Layouter(this);
        this.setPreferredSize(new Dimension(520, 405));
        statuslayout.add(m_navtab, 0, 0, 1000, 850, true, 0, 0, 0, 0, 0);
        statuslayout.add(m_btnOk, 290, 875, 410, 950, true, 0, 0, 0, 0, 0);
        statuslayout.add(m_btnApply, 410, 875, 580, 950, true, 0, 0, 0, 0, 0);
        statuslayout.add(m_btncancel, 580, 875, 765, 950, true, 0, 0, 0, 0, 0);
        statuslayout.add(m_btnhelp, 765, 875, 900, 950, true, 0, 0, 0, 0, 0);

        NavTreeXmlDAO l_navremotedao = (NavTreeXmlDAO) dao.getParent();
        // Hides the effective and measured bandwidth rows when the parent matches this second
        // name. getCopyPanel lays those rows out only for the parent that also gets the mark tab.
        if (l_navremotedao.getName().trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1148"))) {
            m_lblEffectiveBW.setVisible(false);
            m_txtEffectiveBW.setVisible(false);
            m_lblMeasured.setVisible(false);
            m_txtMeasured.setVisible(false);
            this.getMarkPanel().setVisible(false);
        }


	}


	/**
	 * Builds the status tab and, as a side effect, starts the simulation that matches the state in
	 * the DAO name. The completed, Active and paused states each start a different worker, and any
	 * other state starts none. The widgets it configures are fields, so later calls reuse the same
	 * objects.
	 */
	private JPanel getCopyPanel() {
		JPanel jPanel = new JPanel();
		jPanel.setLayout(null);
		JPanel jPanelStatus = new JPanel();
		TitledBorder tb = new TitledBorder(BorderFactory.createEtchedBorder(Color.
				white, new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1752"));
		tb.setTitleFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12));
		jPanelStatus.setBorder(tb);

		jPanelStatus.setBounds(new Rectangle(0, 2, 507, 212));
		jPanelStatus.setPreferredSize(new Dimension(510, 210));
		jPanelStatus.setLayout(null);
		statusLayout = new Layouter(jPanelStatus);

		m_lblCompletion.setText(NAV.getProperty("Navisphere.NAV0285"));
		m_lblCompletion.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
		m_lblCompletion.setBounds(new Rectangle(14, 14, 142, 25));
		m_lblCompletionTimeValue.setBounds(new Rectangle(168, 16, 198, 21));
		m_lblSessionStatus.setText(NAV.getProperty("Navisphere.NAV0458"));
		m_lblSessionStatus.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
		m_lblSessionStatus.setBounds(new Rectangle(14, 36, 135, 15));

        String val = "";
        // The state is the text between the first '[' and the last character, so
        // "Session1[Active]" gives "Active". A name without '[' leaves val empty, and none of the
        // state branches below match.
        if (dao.getName().indexOf("[") != -1) {
                val = dao.getName().substring(dao.getName().indexOf("[") + 1, dao.getName().length() - 1);
                m_lblSessionStatusValue.setText(val);
                m_lblSessionStatusValue.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
        }
		m_lblSessionStatusValue.setBounds(new Rectangle(166, 38, 73, 15));

		// Completed state: shows a completion time taken from the current clock. stop1 then sets
		// the bar to 100, resets the counter to 1 and puts the buttons in their finished state.
		if(val != "" && val.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0284"))){
			String m_sValue = new SimpleDateFormat("dd/MM/yyyy hh:mm aa").format(new Date());
			m_lblCompletionTimeValue.setText(m_sValue);
			statusLayout.add(m_lblCompletion, 5, 10, 180, 100, true, 0, 0, 0, 0, 0);
			statusLayout.add(m_lblCompletionTimeValue, 180, 10, 1000, 100, true, 0, 0, 0, 0, 0);
			statusLayout.add(m_lblSessionStatus, 5, 100, 180, 200, true, 0, 0, 0, 0, 0);
			statusLayout.add(m_lblSessionStatusValue, 180, 120, 1000, 200, true, 0, 0, 0, 0, 0);
			statusLayout.add(m_lblSessionStatusValue, 160, 120, 1000, 200, true, 0, 0, 0, 0, 0);
			stop1();
		}else{
			statusLayout.add(m_lblSessionStatus, 5, 10, 180, 200, true, 0, 0, 0, 0, 0);
			statusLayout.add(m_lblSessionStatusValue, 180, 10, 1000, 200, true, 0, 0, 0, 0, 0);
		}
		JPanel jPanelSession = new JPanel();
		jPanelSession.setLayout(null);
		TitledBorder tb1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.
				white, new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1759"));
		tb1.setTitleFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12));
		jPanelSession.setBorder(tb1);
		jPanelSession.setPreferredSize(new Dimension(494, 220));
		Layouter sessionLayout = new Layouter(jPanelSession);


		System.out.println("The val value is @@@@@@@@@@@@@@@@@@@@ +"+val+"+GGGGGG");
		if(val != "" && val.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0284"))){

			m_taSessionArea.setText(NAV.getProperty("Navisphere.NAV0805"));
			m_taSessionArea.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
			System.out.println("==================================compelted");
			// stop1 above reset initial to 1, so the getThreadval worker started here reaches the
			// completed state on its second pass.
			restart();
		}else if(val != "" && val.equalsIgnoreCase("Active")){
			System.out.println("==================================ACTIVE ");
			m_taSessionArea.setText("The session has Active State");
			start();
		}else if(val != "" && val.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0406"))){
			System.out.println("==========Paused");
			restartPaused();
		}
		else{

		// Any other or missing state starts no worker; only the message depends on the parent
		// type.
		NavTreeXmlDAO l_navremotedao = (NavTreeXmlDAO) dao.getParent();
		    if (l_navremotedao.getName().trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1148"))) {
                m_taSessionArea.setText(NAV.getProperty("Navisphere.NAV1266"));
            }else{
		m_taSessionArea.setText(NAV.getProperty("Navisphere.NAV0803"));
	    }
		     m_taSessionArea.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
		}
		m_taSessionArea.setEditable(false);
		sessionLayout.add(m_taSessionArea, 0, 0, 1000, 1000, true, 0, 0, 0, 0, 0);
		statusLayout.add(jPanelSession, 0, 200, 1000, 540, true, 0, 0, 0, 0, 0);


		m_lblEffectiveBW.setText(NAV.getProperty("Navisphere.NAV0309"));
		m_lblEffectiveBW.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
		// The bandwidth fields show fixed values and are disabled, so they are for display only.
		m_txtEffectiveBW.setEnabled(false);
		m_txtEffectiveBW.setText("1.043");
		m_txtEffectiveBW.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
		m_lblMeasured.setText(NAV.getProperty("Navisphere.NAV0373"));
		m_lblMeasured.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
		m_txtMeasured.setText("0.297");
		m_txtMeasured.setEnabled(false);
		m_lblChangeActive.setText(NAV.getProperty("Navisphere.NAV0277"));
		m_lblChangeActive.setEnabled(false);
		m_lblChangeActive.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
		m_cmbThrottle.setEnabled(false);
		// Throttle choices run from "1" to "10". changeSpeed gives a step larger than 1 only for 6
		// to 10.
		for (int cnt = 1; cnt <= 10; cnt++)
			m_cmbThrottle.addItem(String.valueOf(cnt));
		m_cmbThrottle.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 11));
		m_cmbThrottle.setEditable(false);

		NavTreeXmlDAO l_navremotedao = (NavTreeXmlDAO) dao.getParent();

		// Bandwidth rows are laid out only for the parent that also gets the mark tab; the
		// throttle row is always added.
		if(l_navremotedao.getName().trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1176")))
		{

		statusLayout.add(m_lblEffectiveBW, 5, 560, 400, 660, true, 0, 0, 0, 0,0);
		statusLayout.add(m_txtEffectiveBW, 405, 560, 1000, 660, true, 0, 0, 0, 0, 0);
		statusLayout.add(m_lblMeasured, 5, 680, 400, 780, true, 0, 0, 0, 0, 0);
		statusLayout.add(m_txtMeasured, 405, 680, 1000, 780, true, 0, 0, 0, 0, 0);
		}

		statusLayout.add(m_lblChangeActive, 5, 800, 400, 900, true, 0, 0, 0, 0, 0);
		statusLayout.add(m_cmbThrottle, 405, 800, 1000, 900, true, 0, 0, 0, 0, 0);

        m_btnStart.setBounds(new Rectangle(17, 56, 116, 28));
		m_btnStart.setText(NAV.getProperty("Navisphere.NAV0076"));
        m_btnStart.setText(NAV.getProperty("Navisphere.NAV0076"));
		m_btnStart.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
        m_btnStart.addActionListener(new NavSanSessionStatusPanel_m_btnStart_actionAdapter(this));
		m_btnPause.setText(NAV.getProperty("Navisphere.NAV0054"));
		m_btnPause.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
		// These lines run after any start(), restart() or restartPaused() call made earlier in
		// this method, so Pause, Stop and Resume take the states those methods left in the flags;
		// with none of them run the flags keep their initial false and the buttons begin disabled.
		m_btnPause.setEnabled(pauseFlag);
        m_btnPause.addActionListener(new NavSanSessionStatusPanel_m_btnPause_actionAdapter(this));
        m_btnPause.setBounds(new Rectangle(135, 57, 116, 28));
        m_btnStop.setBounds(new Rectangle(371, 56, 116, 28));
		m_btnStop.setText(NAV.getProperty("Navisphere.NAV0077"));
		m_btnStop.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
		m_btnStop.setEnabled(stopFlag);
        m_btnStop.addActionListener(new NavSanSessionStatusPanel_m_btnStop_actionAdapter(this));
        m_btnResume.setText(NAV.getProperty("Navisphere.NAV0061"));
		m_btnResume.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
		m_btnResume.setEnabled(resumeFlag);
        m_btnResume.addActionListener(new NavSanSessionStatusPanel_m_btnResume_actionAdapter(this));
        m_btnResume.setBounds(new Rectangle(253, 57, 116, 28));

		JPanel jPanelprogress = new JPanel();
		jPanelprogress.setLayout(null);
		TitledBorder tb3 = new TitledBorder(new EtchedBorder(EtchedBorder.
				RAISED, Color.white, new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1751"));
		tb3.setTitleFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12));
		jPanelprogress.setBorder(tb3);
		jPanelprogress.setPreferredSize(new Dimension(506, 100));
		Layouter progressLayout = new Layouter(jPanelprogress);

		progressLayout.add(m_progressBar, 0, 0, 1000, 400, true, 0, 0, 0, 0, 0);

		progressLayout.add(m_btnStart, 100, 600, 300, 1000, true, 0, 0, 0, 0, 0);
		progressLayout.add(m_btnPause, 300, 600, 500, 1000, true, 0, 0, 0, 0, 0);
		progressLayout.add(m_btnResume, 500, 600, 700, 1000, true, 0, 0, 0, 0, 0);
		progressLayout.add(m_btnStop, 700, 600, 900, 1000, true, 0, 0, 0, 0, 0);



		jPanel.setPreferredSize(new Dimension(1000, 1000));
		Layouter layout = new Layouter(jPanel);
		layout.add(jPanelStatus, 0, 0, 1000, 700, true, 0, 0, 0, 0, 0);
		layout.add(jPanelprogress, 0, 700, 1000, 1000, true, 0, 0, 0, 0, 0);
		m_progressBar.setValue(0);
		m_progressBar.setStringPainted(true);

		return jPanel;
	}


	/**
	 * Returns a new panel on each call, holding a read-only HTML table. When g_flag is 0 the text
	 * comes from getHTMLMarkText. Otherwise the table uses the current clock for the mark time and
	 * getMarkStatus for the Session Marked cell. The block counts are fixed literals.
	 */
	private JPanel getMarkPanel(){

		JPanel mPanel = new JPanel();
		String m_sValue = new SimpleDateFormat("dd/MM/yyyy hh:mm aa").format(new Date());

		if(g_flag == 0){

			StringBuffer sb =new StringBuffer();
			mPanel.setLayout(null);
			mPanel.setPreferredSize(new Dimension(1000, 1000));
			Layouter layout = new Layouter(mPanel);
			JEditorPane m_jep = new JEditorPane();
			layout.add(m_jep, 0, 20, 1000, 1000, true, 0, 0, 0, 0, 0);
			m_jep.setContentType("text/html");
			m_jep.setEditable(false);
			m_jep.setText(getHTMLMarkText());
			return mPanel;
		}else{

			StringBuffer sbBuffer =new StringBuffer();
			mPanel.setLayout(null);
			mPanel.setPreferredSize(new Dimension(1000, 1000));
			Layouter layout = new Layouter(mPanel);
			JEditorPane jep = new JEditorPane();
			layout.add(jep, 0, 20, 1000, 1000, true, 0, 0, 0, 0, 0);
			jep.setContentType("text/html");
			jep.setEditable(false);
			sbBuffer.append("<html><font FACE=\"Arial\"><table border=\"0\" cellpadding=\"0\" cellspacing=\"0\"  width=\"100%\"> ");
			sbBuffer.append("<tr>");
			sbBuffer.append("<td width=\"50%\">Total Source LUN Capacity (Blocks) :</td>");
			sbBuffer.append("<td width=\"50%\">104857600</td>");
			sbBuffer.append("</tr>");
			sbBuffer.append("<tr>");
			sbBuffer.append("<td width=\"50%\">Number of Blocks changed to be Copied :</td>");
			sbBuffer.append("<td width=\"50%\">2097152</td>");
			sbBuffer.append("</tr>");
			sbBuffer.append("<tr>");
			sbBuffer.append("<td width=\"50%\">Session Marked:</td>");
			// The popup file is re-read on every build, so the cell shows "Yes", "No" or nothing,
			// according to what that file says now.
			String strStatus = getMarkStatus();
			System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&    " + strStatus);
			sbBuffer.append("<td width=\"50%\">"+strStatus+"</td>");
			sbBuffer.append("</tr>");
			sbBuffer.append("<tr>");
			sbBuffer.append("<td width=\"50%\">Time Session Marked:</td>");
			sbBuffer.append("<td width=\"50%\">"+m_sValue+" </td>");
			sbBuffer.append("</tr>");
			sbBuffer.append("<tr>");
			sbBuffer.append("<td width=\"50%\">Number of Blocks changed since Mark:</td>");
			sbBuffer.append("<td width=\"50%\">768</td>");
			sbBuffer.append("</tr>");
			sbBuffer.append("</table></font>");
			sbBuffer.append("</html>");
			System.out.println("else part is printed for sbbuffer:: "+sbBuffer.toString());
			jep.setText(sbBuffer.toString());
			return mPanel;
		}
	}

	// Reads the popup definition file and reports whether the session is marked.
	private String getMarkStatus() {
		// Stays empty when the file is missing or cannot be parsed, or when no matching alias is
		// found; every exception is swallowed below.
		String strStatus = "";
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			// External general and parameter entities are not resolved while parsing.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder docBuilder = dbf.newDocumentBuilder();
			org.w3c.dom.Document doc = docBuilder.parse(new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE27"))));
			NodeList node = doc.getElementsByTagName("navpopup");
			// Walks exactly four levels: each navpopup element, its children, their children, and
			// their element children. The alias attribute is read only at the fourth level. Each
			// match overwrites strStatus, so the last match in document order wins.
			for (int i = 0; i <  node.getLength(); i++) {
					Node le = node.item(i);
					NamedNodeMap map = le.getAttributes();
					if(le.hasChildNodes()){
						NodeList node1 = le.getChildNodes();
						int noofstatus = node1.getLength();
						for (int j = 0; j <  noofstatus; j++) {
							Node le1 = node1.item(j);
							NamedNodeMap map1 = le1.getAttributes();
							if(le1.hasChildNodes()){
								NodeList node2 = le1.getChildNodes();
								int noofstatus2 = node2.getLength();
								for (int k = 0; k <  noofstatus2; k++) {
									Node le2 = node2.item(k);
									NamedNodeMap map2 = le2.getAttributes();
									if(le2.hasChildNodes()){
										NodeList node3 = le2.getChildNodes();
										int noofstatus3 = node3.getLength();
										for (int l = 0; l <  noofstatus3; l++) {
											Node le3 = node3.item(l);
											NamedNodeMap map3 = le3.getAttributes();
											if(le3.getNodeType() == Node.ELEMENT_NODE){
												// An element at this depth without an alias
												// attribute throws here. The catch then returns
												// whatever status earlier elements had set.
												String alias = map3.getNamedItem("alias").getNodeValue();
												if(alias.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1502"))){
													strStatus = "No";
												}else if(alias.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2249"))){
													strStatus = "Yes";
												}
											}
									}
									}
								}
							}
						}
					}
			}
		}
		catch(Exception e) {

		}
		return strStatus;

	}

	/**
	 * Returns a filled table only when g_statusflag is 1, and its shown callers call it only then;
	 * for any other value it returns an empty panel. The Session Marked cell is re-read from the
	 * popup file, and the time is the current clock.
	 */
	public JPanel getMarkStartPanel(){
		JPanel mPanel = new JPanel();
		StringBuffer sbBuffer2 = new StringBuffer();
		mPanel.setLayout(null);
		mPanel.setPreferredSize(new Dimension(1000, 1000));
		Layouter layout1 = new Layouter(mPanel);
		JEditorPane jep1 = new JEditorPane();
		String m_sValue = new SimpleDateFormat("dd/MM/yyyy hh:mm aa").format(new Date());
		if(g_statusflag == 1){
			StringBuffer sbBuffer =new StringBuffer();
			mPanel.setLayout(null);
			mPanel.setPreferredSize(new Dimension(1000, 1000));
			Layouter layout = new Layouter(mPanel);
			JEditorPane jep = new JEditorPane();
			layout.add(jep, 0, 20, 1000, 1000, true, 0, 0, 0, 0, 0);
			jep.setContentType("text/html");
			jep.setEditable(false);
			sbBuffer.append("<html><font FACE=\"Arial\"><table border=\"0\" cellpadding=\"0\" cellspacing=\"0\"  width=\"100%\"> ");
			sbBuffer.append("<tr>");
			sbBuffer.append("<td width=\"50%\">Total Source LUN Capacity (Blocks) :</td>");
			sbBuffer.append("<td width=\"50%\">104857600</td>");
			sbBuffer.append("</tr>");
			sbBuffer.append("<tr>");
			sbBuffer.append("<td width=\"50%\">Number of Blocks changed to be Copied :</td>");
			sbBuffer.append("<td width=\"50%\">0</td>");
			sbBuffer.append("</tr>");
			sbBuffer.append("<tr>");
			sbBuffer.append("<td width=\"50%\">Session Marked:</td>");
			String strStatus1 = "";
			strStatus1 = getMarkStatus();
			System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&    " + strStatus1);
			sbBuffer.append("<td width=\"50%\">"+strStatus1+"</td>");
			sbBuffer.append("</tr>");
			sbBuffer.append("<tr>");
			sbBuffer.append("<td width=\"50%\">Time Session Marked:</td>");
			sbBuffer.append("<td width=\"50%\">"+m_sValue+" </td>");
			sbBuffer.append("</tr>");
			sbBuffer.append("<tr>");
			sbBuffer.append("<td width=\"50%\">Number of Blocks changed since Mark:</td>");
			sbBuffer.append("<td width=\"50%\">13824</td>");
			sbBuffer.append("</tr>");
			sbBuffer.append("</table></font>");
			sbBuffer.append("</html>");
			System.out.println("else part is printed for sbbuffer:: "+sbBuffer.toString());
			jep.setText(sbBuffer.toString());
			return mPanel;
		}else{
		return mPanel;
		}

}
	/**
	 * Wraps the source table in a titled box. Calling it runs jScrollSourcedetails, which also
	 * sets m_strTargetLUN, m_seriesName, jSourceTable and selectModel.
	 */
	private JPanel getSourcePanel(){
	JPanel sPanel = new JPanel();
	sPanel.setLayout(null);
	sPanel.setPreferredSize(new Dimension(1000, 1000));
	Layouter layout = new Layouter(sPanel);
	JPanel SourcePanel = new JPanel();
		SourcePanel.setLayout(null);
		SourcePanel.setPreferredSize(new Dimension(506, 301));
		Layouter Sourcelayout = new Layouter(SourcePanel);
		TitledBorder tb2 = new TitledBorder(new EtchedBorder(EtchedBorder.
										RAISED, Color.white, new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1754"));
		tb2.setTitleFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12));
		SourcePanel.setBorder(tb2);
	Sourcelayout.add(this.jScrollSourcedetails(), 0, 0, 1000, 1000, true, 0, 0, 0, 0, 0);
	layout.add(SourcePanel, 0, 0, 1000, 1000, true, 0, 0, 0, 0, 0);
	return sPanel;
}
	/**
	 * Uses the same frame as getSourcePanel, around destinationDetails. That method reads
	 * m_strTargetLUN, so the table has no rows until getSourcePanel has run.
	 */
	private JPanel getDestnPanel(){

			JPanel dPanel = new JPanel();
			dPanel.setLayout(null);
			dPanel.setPreferredSize(new Dimension(1000, 1000));
			Layouter layout = new Layouter(dPanel);
			JPanel DestnPanel = new JPanel();
				DestnPanel.setLayout(null);
				DestnPanel.setPreferredSize(new Dimension(506, 301));
				Layouter Destnlayout = new Layouter(DestnPanel);
				TitledBorder tb2 = new TitledBorder(new EtchedBorder(EtchedBorder.
												RAISED, Color.white, new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1734"));
				tb2.setTitleFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12));
				DestnPanel.setBorder(tb2);
			Destnlayout.add(this.destinationDetails(), 0, 0, 1000, 1000, true, 0, 0, 0, 0, 0);
			layout.add(DestnPanel, 0, 0, 1000, 1000, true, 0, 0, 0, 0, 0);
			return dPanel;
	}

	/**
	 * Builds the mark table as HTML. When g_flag is 0 the Session Marked cell comes from
	 * getMarkStatus; otherwise it is the fixed word "Mark". The time and block counts are literals
	 * in both branches.
	 */
	private String getHTMLMarkText() {
		StringBuffer sbBuffer = new StringBuffer();
		if(g_flag == 0){
		sbBuffer.append("<html><font FACE=\"Arial\"><table border=\"0\" cellpadding=\"0\" cellspacing=\"0\"  width=\"100%\"> ");
		sbBuffer.append("<tr>");
		sbBuffer.append("<td width=\"50%\">Total Source LUN Capacity (Blocks) :</td>");
		sbBuffer.append("<td width=\"50%\">104857600</td>");
		sbBuffer.append("</tr>");
		sbBuffer.append("<tr>");
		sbBuffer.append("<td width=\"50%\">Number of Blocks changed to be Copied :</td>");
		sbBuffer.append("<td width=\"50%\">0</td>");
		sbBuffer.append("</tr>");
		sbBuffer.append("<tr>");
		sbBuffer.append("<td width=\"50%\">Session Marked:</td>");
		String str = getMarkStatus();
		System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&    " + str);
		sbBuffer.append("<td width=\"50%\">"+str+"</td>");
		sbBuffer.append("</tr>");
		sbBuffer.append("<tr>");
		sbBuffer.append("<td width=\"50%\">Time Session Marked:</td>");
		sbBuffer.append("<td width=\"50%\">12 ::34 123 344</td>");
		sbBuffer.append("</tr>");
		sbBuffer.append("<tr>");
		sbBuffer.append("<td width=\"50%\">Number of Blocks changed since Mark:</td>");
		sbBuffer.append("<td width=\"50%\">45</td>");
		sbBuffer.append("</tr>");
		sbBuffer.append("</table></font>");
		sbBuffer.append("</html>");
		return sbBuffer.toString();
	}else{
			sbBuffer.append("<html><font FACE=\"Arial\"><table border=\"0\" cellpadding=\"0\" cellspacing=\"0\"  width=\"100%\"> ");
			sbBuffer.append("<tr>");
			sbBuffer.append("<td width=\"50%\">Total Source LUN Capacity (Blocks) :</td>");
			sbBuffer.append("<td width=\"50%\">104857600</td>");
			sbBuffer.append("</tr>");
			sbBuffer.append("<tr>");
			sbBuffer.append("<td width=\"50%\">Number of Blocks changed to be Copied :</td>");
			sbBuffer.append("<td width=\"50%\">2097152</td>");
			sbBuffer.append("</tr>");
			sbBuffer.append("<tr>");
			sbBuffer.append("<td width=\"50%\">Session Marked:</td>");
			sbBuffer.append("<td width=\"50%\">Mark</td>");
			sbBuffer.append("</tr>");
			sbBuffer.append("<tr>");
			sbBuffer.append("<td width=\"50%\">Time Session Marked:</td>");
			sbBuffer.append("<td width=\"50%\">12 ::34 123 344</td>");
			sbBuffer.append("</tr>");
			sbBuffer.append("<tr>");
			sbBuffer.append("<td width=\"50%\">Number of Blocks changed since Mark:</td>");
			sbBuffer.append("<td width=\"50%\">45</td>");
			sbBuffer.append("</tr>");
			sbBuffer.append("</table></font>");
			sbBuffer.append("</html>");
			return sbBuffer.toString();
		}
	}
	/**
	 * Builds the one-row source table: the LUN id with an icon, the volume text, the series name
	 * and two localized status cells, under five headers. Along the way it stores the target LUN
	 * ids that destinationDetails needs.
	 */
	public JScrollPane jScrollSourcedetails() {
		String lunId = dao.getName();

		// The alias of the storage array becomes the series name. "CX2" and "CX1", compared after
		// trimming and case-insensitively, are replaced by display names.
		m_seriesName  = CommonUtility.getObjectById(strStorageId).getAliasName();

		if(m_seriesName.trim().equalsIgnoreCase("CX2")){
			m_seriesName = "cx4-Top-90";
		}else if(m_seriesName.trim().equalsIgnoreCase("CX1")){
			m_seriesName = "cx4-Bott-92";
		}

		// Source and target ids come from the same storage and SAN ids. The target value may hold
		// several ids joined by '|', which destinationDetails expects.
		String sLunSourceID = cu.getSANSourceLunId(strStorageId, sanID);
		m_strTargetLUN = cu.getSANDesLunId(strStorageId, sanID);

		System.out.println("NavSaNsESSIONsTATUSANEL :3: "+sLunSourceID);
		System.out.println("NavSaNsESSIONsTATUSANEL :4: "+m_strTargetLUN);
		NavTreeXmlDAO l_sourcedao = new NavTreeXmlDAO();

		// The LUN object is looked up by "LUN_" plus the source id, and its name supplies the
		// volume text below.
		l_sourcedao = CommonUtility.getObjectById("LUN_"+sLunSourceID);
		String l_sourceName = l_sourcedao.getName();
		String lunVolume ="";
		int w3 = l_sourceName.indexOf("w3");
		if(w3 != -1 && l_sourceName.indexOf("-", w3) != -1){
			// Volume text runs from "w3" to three characters past the first '-' after it, so
			// "xw3ab-1234" gives "w3ab-123", and ends with the name when fewer follow. A name
			// without "w3" followed by a '-' shows "Unknown".
			lunVolume = l_sourceName.substring(w3, Math.min(l_sourceName.indexOf("-", w3)+4, l_sourceName.length()));
		}else{
			lunVolume = "Unknown" ;
		}


		System.out.println("l_sourceNamel_sourceNamel_sourceName  " + sLunSourceID);
		System.out.println("l_sourceNamel_sourceNamel_sourceName  " + l_sourceName);
		System.out.println("lunVoluem is EEEEEEEEEEEee " + lunVolume);

		// v1 below carries one cell per header, in header order.
		Vector vecColumn = new Vector();
		vecColumn.add(NAV.getProperty("Navisphere.NAV1165"));
        vecColumn.add(NAV.getProperty("Navisphere.NAV1950"));
        vecColumn.add(NAV.getProperty("Navisphere.NAV1548"));
        vecColumn.add(NAV.getProperty("Navisphere.NAV1410"));
        vecColumn.add(NAV.getProperty("Navisphere.NAV1543"));
		Vector vecRows = new Vector();
		Vector v1 = new Vector();
		NavTableDAO TdaoImage1 = new NavTableDAO();
		TdaoImage1.setDisplayString(sLunSourceID);
		TdaoImage1.setImageUrl("images\\general\\nv_sc.gif");
		v1.addElement(TdaoImage1);

		NavTableDAO TdaoImage2 = new NavTableDAO();
		TdaoImage2.setDisplayString(lunVolume);
		TdaoImage2.setImageUrl("");
		v1.addElement(TdaoImage2);


		NavTableDAO TdaoImage3 = new NavTableDAO();
		TdaoImage3.setDisplayString(m_seriesName);
		TdaoImage3.setImageUrl("");
		v1.addElement(TdaoImage3);

		NavTableDAO Tdaoimage6 = new NavTableDAO();
		Tdaoimage6.setDisplayString(NAV.getProperty("Navisphere.NAV1259"));
		Tdaoimage6.setImageUrl("");
		v1.addElement(Tdaoimage6);
		NavTableDAO Tdaoimage7 = new NavTableDAO();
		Tdaoimage7.setDisplayString(NAV.getProperty("Navisphere.NAV0384"));
		Tdaoimage7.setImageUrl("");
		v1.addElement(Tdaoimage7);
		vecRows.add(v1);
		jSourceTable = new NavJTable();
		jSourceTable.getTableHeader().setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12));
		// To Disable Complete Cell Selection in a JTable Component.
		jSourceTable.setCellSelectionEnabled(false);
		jSourceTable.setShowHorizontalLines(false);
		jSourceTable.setShowVerticalLines(false);
		jSourceScrollPane = new JScrollPane();
		selectModel = new NavTableModel(vecRows,vecColumn);
		jSourceTable.setModel(selectModel);
		// Every column gets its own NavTableCellRenderer instance; both branches do the same
		// thing.
		for (int i = 0; i < vecColumn.size(); i++)
		{
			TableColumn column = jSourceTable.getColumnModel().getColumn(i);
			if (i == 0)
			{
				column.setCellRenderer(new NavTableCellRenderer());
			}
			else
			{
				column.setCellRenderer(new NavTableCellRenderer());
			}
		}
		jSourceTable.revalidate();
		jSourceTable.repaint();
		jSourceScrollPane.getViewport().add(jSourceTable);
		jSourceScrollPane.getViewport().setBackground(Color.white);

		return jSourceScrollPane;
	}

	/**
	 * Builds one row per '|'-separated id in m_strTargetLUN; for example, "12|15" gives rows "12"
	 * and "15". An empty m_strTargetLUN gives a table with headers and no rows. The volume text is
	 * computed once, before the loop, from the whole destination id, and it repeats in every row.
	 */
	public JScrollPane destinationDetails(){

		Vector vecColumn = new Vector();
		vecColumn.add(NAV.getProperty("Navisphere.NAV1165"));
        vecColumn.add(NAV.getProperty("Navisphere.NAV1950"));
        vecColumn.add(NAV.getProperty("Navisphere.NAV1548"));
        vecColumn.add(NAV.getProperty("Navisphere.NAV1410"));
        vecColumn.add(NAV.getProperty("Navisphere.NAV1545"));
        vecColumn.add(NAV.getProperty("Navisphere.NAV1543"));
		Vector vecRows = new Vector();

		String lunVolume = "";
		String m_sDesLunId = cu.getSANDesLunId(strStorageId, sanID);
		NavTreeXmlDAO l_desdao = new NavTreeXmlDAO();
		l_desdao = CommonUtility.getObjectById("LUN_"+m_sDesLunId);

		String l_sDesName = l_desdao.getName();
		int w3 = l_sDesName.indexOf("w3");
		// Uses the same "w3" volume rule as jScrollSourcedetails.
		if(w3 != -1 && l_sDesName.indexOf("-", w3) != -1){
			lunVolume = l_sDesName.substring(w3, Math.min(l_sDesName.indexOf("-", w3)+4, l_sDesName.length()));
		}else{
			lunVolume = "Unknown" ;
		}

		System.out.println("m_strTargetLUNm_strTargetLUNm_strTargetLUN " + l_sDesName);
		System.out.println("lunVoluem is EEEEEEEEEEEee " + lunVolume);

		java.util.StringTokenizer stringtoken = new java.util.StringTokenizer(m_strTargetLUN,"|");
		while(stringtoken.hasMoreTokens()) {
		Vector l_vecTemp = null;


		l_vecTemp = new Vector();

			// Looked up on every pass with the same arguments, so every row shows the same storage
			// name, with the same CX2 and CX1 renaming as the series name.
			String storeId = cu.getSANDesStoreId(strStorageId, sanID);

			NavTreeXmlDAO navStoreDAO = CommonUtility.getObjectById(storeId);
			String str = navStoreDAO.getAliasName();
			if(str.trim().equalsIgnoreCase("CX2")){
				str = "cx4-Top-90";
			}else if(str.trim().equalsIgnoreCase("CX1")){
				str = "cx4-Bott-92";
			}

			NavTableDAO Tdaoimage1 = new NavTableDAO();
			// nextToken is the only call that advances the tokenizer, so it must happen exactly
			// once per pass or the loop will not end after the last id.
			Tdaoimage1.setDisplayString(stringtoken.nextToken());
			Tdaoimage1.setImageUrl("images\\general\\nv_dc.gif");
			l_vecTemp.add(Tdaoimage1);

			NavTableDAO Tdaoimage2 = new NavTableDAO();
			Tdaoimage2.setDisplayString(lunVolume);
			Tdaoimage2.setImageUrl("");
			l_vecTemp.add(Tdaoimage2);

			NavTableDAO Tdaoimage3 = new NavTableDAO();
			Tdaoimage3.setDisplayString(str);
			Tdaoimage3.setImageUrl("");
			l_vecTemp.add(Tdaoimage3);
			NavTableDAO Tdaoimage6 = new NavTableDAO();
			Tdaoimage6.setDisplayString(NAV.getProperty("Navisphere.NAV1259"));
			Tdaoimage6.setImageUrl("");
			l_vecTemp.addElement(Tdaoimage6);
			NavTableDAO Tdaoimage7 = new NavTableDAO();
			Tdaoimage7.setDisplayString(NAV.getProperty("Navisphere.NAV0384"));
			Tdaoimage7.setImageUrl("");
			l_vecTemp.add(Tdaoimage7);
			// Six cells match the six headers; the last two share the same localized text.
			NavTableDAO Tdaoimage8 = new NavTableDAO();
			Tdaoimage8.setDisplayString(NAV.getProperty("Navisphere.NAV0384"));
			Tdaoimage8.setImageUrl("");
			l_vecTemp.add(Tdaoimage8);

			vecRows.add(l_vecTemp);
		}
		NavJTable jDestTable = new NavJTable();
		jDestTable.getTableHeader().setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12));
		// To Disable Complete Cell Selection in a JTable Component.
		jDestTable.setCellSelectionEnabled(false);
		jDestTable.setShowHorizontalLines(false);
		jDestTable.setShowVerticalLines(false);
		JScrollPane jDestScrollPane = new JScrollPane();
		jDestTable.setModel(new NavTableModel(vecRows,vecColumn));
		for (int i = 0; i < vecColumn.size(); i++)
		{
			TableColumn column = jDestTable.getColumnModel().getColumn(i);
			if (i == 0)
			{
				column.setCellRenderer(new NavTableCellRenderer());
			}
			else
			{
				column.setCellRenderer(new NavTableCellRenderer());
			}
		}
		jDestTable.revalidate();
		jDestTable.repaint();
		jDestScrollPane.getViewport().add(jDestTable);
		jDestScrollPane.getViewport().setBackground(Color.white);
		return jDestScrollPane;
	}

	/**
	 * Rewrites the in-memory DAO name. Any "[...]" suffix is cut at the first '['. Passing the ""
	 * literal keeps only the base name; any other id goes in brackets, so "Session1[Active]" with
	 * P gives "Session1[P]". Every exception is swallowed.
	 */
	private void addNode(String popupid) {
		try {
			NavTreeXmlDAO treexmldao = dao;
			String val = treexmldao.getName();
			if(val.indexOf("[") != -1){

				val = val.substring(0, val.indexOf("["));


			}

			if(popupid != ""){
				treexmldao.setName(val +"[" + popupid + "]");
			}else{
				treexmldao.setName(val);

				}

				// CommonUtility.getInternalFrame picks frames by the class name given. Each frame
				// returned repaints its storage tree so the new name shows, and a null result
				// skips the refresh.
				JInternalFrame internalFrame[] = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
				if (internalFrame != null) {
					for (int i = 0; i < internalFrame.length; i++){

						((NavInternalFrame)internalFrame[i]).nttp.storageTree.updateUI();
						((NavInternalFrame)internalFrame[i]).nttp.storageTree.repaint();

					}
				}
	} catch (Exception e) {
		}
	}

	/**
	 * Creates the standard worker, stores it in t and returns it; the caller must start it. Each
	 * active pass adds increment to initial, shows the count, sleeps 500 ms and then checks for
	 * 100. At step 1 from a count of 1, the bar fills after 99 passes, about 49.5 s.
	 */
	private Thread getThread() {
		 t = new Thread() {
			public void run() {
			// The loop lives while outer is true, and inner only gates progress. After pause() the
			// thread keeps looping without advancing, a pass each 500 ms, until resume() sets inner
			// again or a stop clears outer.
			while (outer) {
				if (inner) {


				            initial += increment; //An artificial gain

				            m_progressBar.setValue(initial);
				          	try {
				                sleep(500);
				                // Completion: puts labels, buttons and flags in the finished
				                // state, adds the completion-time row, and sets the tree node's
				                // bracketed state with addNode.
				                if(initial >= 100){

				                	m_taSessionArea.setText(NAV.getProperty("Navisphere.NAV0805"));
				                	m_lblSessionStatusValue.setText(NAV.getProperty("Navisphere.NAV0284"));

				                	m_btnStop.setEnabled(false);
				                	m_btnStart.setEnabled(true);
				                	m_btnPause.setEnabled(false);
				                	m_btnResume.setEnabled(false);
				                	startFlag = true;
									stopFlag = false;
									pauseFlag = false;
									resumeFlag = false;
									m_cmbThrottle.setEnabled(true);

									updateLabel();
									addNode(NAV.getProperty("Navisphere.NAV0628"));
			                		// Inside this anonymous Thread subclass, stop() binds to the
			                		// inherited Thread.stop on the worker itself, not to the
			                		// panel's stop(). The panel's stopped text and counter reset
			                		// are therefore not applied here.
			                		stop();
				                	m_progressBar.setValue(100);

							}
				                }
				                catch (Exception e) {
				                  System.out.println("Thread sleep exception :" + e.getMessage());
				                }

				} else {
				                try {
				                	sleep(500);
				                }
				                catch (Exception e) {
				                  System.out.println("Thread sleep exception :" + e.getMessage());
				                }
				}
			}
		}
      };
		return t;
	}

	/**
	 * The worker for a session that is already completed. Each active pass adds 90 to the counter
	 * and pins the bar at 100, so from a count of 1 it reaches 91 and then 181, completing on its
	 * second pass about 500 ms after it starts.
	 */
	private Thread getThreadval() {

		 t = new Thread() {
			public void run() {
			while (outer) {
				if (inner) {
				            initial += 90; //An artificial gain
				            m_progressBar.setValue(100);
				                if(initial >= 100){

				                	m_taSessionArea.setText(NAV.getProperty("Navisphere.NAV0805"));
				                	m_lblSessionStatusValue.setText(NAV.getProperty("Navisphere.NAV0284"));

				                	m_btnStop.setEnabled(false);
				                	m_btnStart.setEnabled(true);
				                	m_btnPause.setEnabled(false);
				                	m_btnResume.setEnabled(false);

				                	startFlag = true;
									stopFlag = false;
									pauseFlag = false;
									resumeFlag = false;
									m_cmbThrottle.setEnabled(true);

									updateLabel();
									addNode(NAV.getProperty("Navisphere.NAV0628"));
									// Calls stop through the field t, so it acts on whichever
									// worker was created last, which is this one unless another
									// worker has been created since.
									t.stop();
				                	m_progressBar.setValue(100);

							}
				                try {

				                	t.sleep(500);
				                }
				                catch (Exception e) {
				                  System.out.println("Thread sleep exception :" + e.getMessage());
				                }

				}
			}
		}
      };
		return t;
	}
	/**
	 * Shows the current clock in the dd/MM/yyyy hh:mm aa pattern (12-hour time with an AM/PM
	 * marker). It adds the completion rows to statusLayout again, with the session status row
	 * placed below them.
	 */
	private void updateLabel(){
		String cputtime = "";
		cputtime = new SimpleDateFormat("dd/MM/yyyy hh:mm aa").format(new Date());
		m_lblCompletionTimeValue.setText(cputtime);

		statusLayout.add(m_lblCompletion, 5, 10, 180, 100, true, 0, 0, 0, 0, 0);
		statusLayout.add(m_lblCompletionTimeValue, 180, 10, 1000, 100, true, 0, 0, 0, 0, 0);
		statusLayout.add(m_lblSessionStatus, 5, 120, 180, 220, true, 0, 0, 0, 0, 0);
		statusLayout.add(m_lblSessionStatusValue, 180, 120, 1000, 220, true, 0, 0, 0, 0, 0);
	}

	/**
	 * Tab 1 is rebuilt from getMarkStartPanel first when g_statusflag is 1 on entry and tab 1 is
	 * the mark tab. Then the flags are set, getThread is started, and the counter is incremented
	 * last.
	 */
	public void start() {
	if(g_statusflag == 1 && m_navtab.indexOfTab(NAV.getProperty("Navisphere.NAV1501")) == 1){
			System.out.println("Session 2nd Time Started");
			m_navtab.removeTabAt(1);
			m_navtab.add(getMarkStartPanel(),NAV.getProperty("Navisphere.NAV1501"),1);
	}
System.out.println("Session Start in NavSanSessionpanel =========");
		outer = true;
        inner = true; //Start animation
		// A run starts from 1 here, not on completion: the first Start starts the panel twice
		// (its frame's constructor and the popup), and the second worker ends only on a count of 100.
		initial = 1;
		// The bar is cleared to 0 here and first shows the count after the new worker's first
		// pass.
		m_progressBar.setValue(0);
System.out.println("Before Thread Session in NavSanSessionpanel ");
		getThread().start();
		m_taSessionArea.setText(NAV.getProperty("Navisphere.NAV0807"));
		m_taSessionArea.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
		m_lblSessionStatusValue.setText("Active");
		m_lblSessionStatusValue.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));

		// Only Stop and Pause are enabled; the Resume button is left as it was.
		m_cmbThrottle.setEnabled(false);
		m_btnStart.setEnabled(false);
		m_btnStop.setEnabled(true);
		m_btnPause.setEnabled(true);

		startFlag = false;
		stopFlag = true;
		pauseFlag = true;
		g_statusflag++;
      }


      /**
       * Only clears inner, so the worker keeps looping with its count kept and outer still true.
       * The throttle becomes editable. m_btnStop is not touched, and stopFlag is set true.
       */
      public void pause() {
		System.out.println("---------pause method ");
                inner = false; //Stop animation
                
                
                m_taSessionArea.setText(NAV.getProperty("Navisphere.NAV0806"));
                m_taSessionArea.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));

                m_lblSessionStatusValue.setText(NAV.getProperty("Navisphere.NAV0406"));
                m_lblSessionStatusValue.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));

        m_cmbThrottle.setEnabled(true);
        m_btnPause.setEnabled(false);
		m_btnResume.setEnabled(true);
		pauseFlag = false;
		resumeFlag = true;
		startFlag = true;
		stopFlag = true;
      }

      /**
       * Sets inner again, so the waiting worker goes on from its kept count. Because the worker
       * reads increment on every pass, a throttle applied while paused takes effect from here.
       */
      public void resume() {

		inner = true;
		m_taSessionArea.setText(NAV.getProperty("Navisphere.NAV0807"));
		m_taSessionArea.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
		m_lblSessionStatusValue.setText("Active");
		m_lblSessionStatusValue.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
		m_cmbThrottle.setEnabled(false);
		m_btnResume.setEnabled(false);
		m_btnPause.setEnabled(true);
		resumeFlag = false;
		pauseFlag = true;
      }

      /**
       * Shows the finished state without a worker. It clears both loop flags, so any running
       * worker leaves its loop at its next check. It then sets the bar to 100 and resets the
       * counter to 1 for the next run. The first setText is replaced at once by the localized
       * text.
       */
      public void stop1() {
		outer = false;
		inner = false;
		m_taSessionArea.setText("The session has Completed successfully");
		m_taSessionArea.setText(NAV.getProperty("Navisphere.NAV0805"));
		m_lblSessionStatusValue.setText(NAV.getProperty("Navisphere.NAV0284"));
		m_lblSessionStatusValue.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));

		initial = 1;
		m_progressBar.setValue(100);
		m_cmbThrottle.setEnabled(true);
		m_btnStop.setEnabled(false);
		m_btnStart.setEnabled(true);
		m_btnPause.setEnabled(false);
		m_btnResume.setEnabled(false);
		startFlag = true;
		stopFlag = false;
		pauseFlag = false;
		resumeFlag = false;
      }

	/**
	 * Edits the tree XML on disk. For each item whose storageId, id and name attributes match the
	 * DAO case-insensitively, target "true" sets popupid, "false" sets name and "icon" sets icon
	 * to flag; any other target changes nothing.
	 */
	private void updateNode(NavTreeXmlDAO navTreeDAO,String flag, String target) {
 		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder docBuilder = dbf.newDocumentBuilder();

			System.out.println("mfile vaoeu susdfd l_navremotedao"+navTreeDAO.getName());
			File mfile = new File(CommonUtility.getBaseFilePath(url,"/xmlfiles/storeTree/storeTree.xml"));

			System.out.println("mfile vaoeu susdfd "+mfile.getAbsolutePath());

			org.w3c.dom.Document  docs = docBuilder.parse(mfile);

			NodeList nl = docs.getElementsByTagName("item");
			NodeList nlmainroot = docs.getElementsByTagName("navisphere");
			for (int y = 0; y <  nl.getLength(); y++) {
				Node le = nl.item(y);
				if(le != null){
					NamedNodeMap itemAttrs = le.getAttributes();
					Node nameAttr = itemAttrs.getNamedItem("name");
					// This local t shadows the worker field t inside this method.
					Node t = itemAttrs.getNamedItem("id");

					// An item without storageId, or a candidate without id or name, throws before
					// the write. The file is then left unchanged and the stack trace printed.
					if(itemAttrs.getNamedItem("storageId").getNodeValue().equalsIgnoreCase(navTreeDAO.getStorageId())
							&& navTreeDAO.getObjectId().equalsIgnoreCase(t.getNodeValue())
							&& (navTreeDAO.getName().equalsIgnoreCase(nameAttr.getNodeValue()))){
						if(target.equalsIgnoreCase("true")){
							itemAttrs.getNamedItem("popupid").setNodeValue(flag);
						}else if(target.equalsIgnoreCase("false")){
							itemAttrs.getNamedItem("name").setNodeValue(flag);
						}else if(target.equalsIgnoreCase("icon")){
							itemAttrs.getNamedItem("icon").setNodeValue(flag);
						}
					}
				}
			}
			// The whole navisphere node list is written back even when no item matched.
			CommonUtility.updateXML(nlmainroot,CommonUtility.getBaseFilePath(url,"/xmlfiles/storeTree/storeTree.xml"));
		}catch(Exception e){
			e.printStackTrace();

		}

	}




	  /**
	   * Used for the completed state. It works like start, but with the getThreadval worker, and
	   * Start stays enabled with startFlag true while that worker runs. It does not reset initial,
	   * so it relies on the count already being reset, as getCopyPanel does through stop1.
	   */
	  public void restart() {
		if(g_statusflag == 1){
				System.out.println("Session 2nd Time Started");
				m_navtab.removeTabAt(1);
				m_navtab.add(getMarkStartPanel(),NAV.getProperty("Navisphere.NAV1501"),1);
		}
	System.out.println("Session Start in NavSanSessionpanel =========");
			outer = true;
			inner = true; //Start animation
			m_progressBar.setValue(0);
	System.out.println("Before Thread Session in NavSanSessionpanel ");
			getThreadval().start();
			m_taSessionArea.setText(NAV.getProperty("Navisphere.NAV0807"));
			m_taSessionArea.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
			m_lblSessionStatusValue.setText("Active");
			m_lblSessionStatusValue.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));

			m_cmbThrottle.setEnabled(false);
			m_btnStart.setEnabled(true);
			m_btnStop.setEnabled(true);
			m_btnPause.setEnabled(true);

			startFlag = true;
			stopFlag = true;
			pauseFlag = true;
			g_statusflag++;
	  }
	  /**
	   * Used for the paused state. It shows Active and enables Stop and Pause at first, and the
	   * getThreadvalPaused worker switches to the paused layout once its count reaches 30. The
	   * counter is not reset here.
	   */
	  public void restartPaused() {
		  System.out.println("========== inside the restartPaused method ");
			if(g_statusflag == 1){
					System.out.println("Session 2nd Time Started");
					m_navtab.removeTabAt(1);
					m_navtab.add(getMarkStartPanel(),NAV.getProperty("Navisphere.NAV1501"),1);
			}
		System.out.println("Session Start in NavSanSessionpanel =========");
				outer = true;
				inner = true; //Start animation
				m_progressBar.setValue(0);
		System.out.println("Before Thread Session in NavSanSessionpanel ");
				getThreadvalPaused().start();
				m_taSessionArea.setText(NAV.getProperty("Navisphere.NAV0807"));
				m_taSessionArea.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
				m_lblSessionStatusValue.setText("Active");
				m_lblSessionStatusValue.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));

				m_cmbThrottle.setEnabled(false);
				m_btnStart.setEnabled(false);
				m_btnStop.setEnabled(true);
				m_btnPause.setEnabled(true);

				startFlag = true;
				stopFlag = true;
				pauseFlag = true;
				g_statusflag++;
		  }

	/**
	 * Creates and stores the paused-state worker; the caller must start it. The worker ends with
	 * break after starting its getThread successor, which replaces it in t.
	 */
	private Thread getThreadvalPaused() {
		System.out.println("==== inside the getthreadvalPaused method ");
		 t = new Thread() {
			public void run() {
			while (outer) {
				if (inner) {
				            // The bar is held at 30. From initial 1 the counter passes 30 on the
				            // third pass, about 1 s in. That pass applies the paused text and button
				            // states once and hands the session to a getThread worker, which waits
				            // paused until Resume and then runs on from there to completion.
				            initial+=10; //An artificial gain
				            m_progressBar.setValue(30);
				            if(initial >= 30){
				                	m_taSessionArea.setText(NAV.getProperty("Navisphere.NAV0806"));
				                	m_taSessionArea.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
				                	m_lblSessionStatusValue.setText(NAV.getProperty("Navisphere.NAV0406"));
				                	m_lblSessionStatusValue.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
				                	m_cmbThrottle.setEnabled(true);
				                	m_btnPause.setEnabled(false);
				        			m_btnResume.setEnabled(true);
				        			pauseFlag = false;
				        			resumeFlag = true;
				      				startFlag = true;
				      				stopFlag = true;
				      				// inner is cleared before the successor starts, so that worker
				      				// begins idling instead of advancing from 31.
				      				inner = false;
				      				getThread().start();
				      				break;

							}
				                try {

				                	t.sleep(500);
				                }
				                catch (Exception e) {
				                  System.out.println("Thread sleep exception :" + e.getMessage());
				                }

				} else {
				                try {
				                	sleep(500);
				                }
				                catch (Exception e) {
				                  System.out.println("Thread sleep exception :" + e.getMessage());
				                }
				}
			}
		}
      };
		return t;
	}
	/**
	 * Ends the session on request. It clears both loop flags so the worker leaves its loop at its
	 * next check, after at most one 500 ms sleep. It resets the counter to 1 and the bar to 0, and
	 * of the session controls it enables only Start and the throttle.
	 */
	public void stop() {
		outer = false;
		inner = false;
		m_taSessionArea.setText(NAV.getProperty("Navisphere.NAV0804"));
		m_taSessionArea.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
		m_lblSessionStatusValue.setText(NAV.getProperty("Navisphere.NAV1277"));
		m_lblSessionStatusValue.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 11));
		initial = 1;
		m_progressBar.setValue(0);
		m_cmbThrottle.setEnabled(true);
		m_btnStop.setEnabled(false);
		m_btnStart.setEnabled(true);
		m_btnPause.setEnabled(false);
		m_btnResume.setEnabled(false);
		startFlag = true;
		stopFlag = false;
		pauseFlag = false;
		resumeFlag = false;
	}

	/**
	 * g_flag must be set before getMarkPanel runs so the marked table is built. It follows the popup
	 * file, which the Yes of Mark or Unmark has just switched. The new panel replaces whatever tab
	 * is at index 1.
	 */
	public void mark() {
		m_taSessionArea.setText(NAV.getProperty("Navisphere.NAV2244"));
			g_flag = getMarkStatus().equals("Yes") ? 1 : 0;
			m_navtab.removeTabAt(1);
			m_navtab.add(getMarkPanel(),NAV.getProperty("Navisphere.NAV1501"),1);
	}

	/**
	 * Builds the confirmation text by placing the DAO alias between two localized strings. Only a
	 * Yes leads to start(), which does the tab rebuild and the worker launch.
	 */
	void m_btnStart_actionPerformed(ActionEvent actionEvent) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(NAV.getProperty("Navisphere.NAV0841") + dao.getAliasName());
		buffer.append(NAV.getProperty("Navisphere.NAV0870"));
		NavSanConfirmDialog dialog =
			new NavSanConfirmDialog(dao, NAV.getProperty("Navisphere.NAV1636"), CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), buffer.toString(), NAV.getProperty("Navisphere.NAV1405"));
		NavMainApplet.desktop.add(dialog);

		// The static flag is read once the (modal) dialog has closed: start() runs only after a
		// Yes. Pause, Resume and Stop below do the same.
		if (NavSanConfirmDialog.m_sbool)
		{
			this.start();
		}
	}

	/**
	 * Asks with the alias between two localized strings; a Yes calls pause(), which keeps the
	 * worker alive but idle.
	 */
	void m_btnPause_actionPerformed(ActionEvent e) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(NAV.getProperty("Navisphere.NAV0844") + dao.getAliasName() + NAV.getProperty("Navisphere.NAV0849"));
		NavSanConfirmDialog dialog =
			new NavSanConfirmDialog(dao, NAV.getProperty("Navisphere.NAV1636"), CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), buffer.toString(), NAV.getProperty("Navisphere.NAV0054"));
		NavMainApplet.desktop.add(dialog);
		if (NavSanConfirmDialog.m_sbool)
			this.pause();
	}
  /**
   * Adds a newline to its message, as Stop does. A Yes calls resume(), which lets the waiting
   * worker advance again.
   */
  void m_btnResume_actionPerformed(ActionEvent e) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(NAV.getProperty("Navisphere.NAV0844") + dao.getAliasName() + NAV.getProperty("Navisphere.NAV0850") + "\n");
		NavSanConfirmDialog dialog =
			new NavSanConfirmDialog(dao, NAV.getProperty("Navisphere.NAV0642"), CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), buffer.toString(), NAV.getProperty("Navisphere.NAV0061"));
		NavMainApplet.desktop.add(dialog);
		if (NavSanConfirmDialog.m_sbool)
			this.resume();
	}
	/**
	 * A Yes calls stop(), which ends the worker's loop and resets the counter and the bar.
	 */
	void m_btnStop_actionPerformed(ActionEvent e) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(NAV.getProperty("Navisphere.NAV0844") + dao.getAliasName() + NAV.getProperty("Navisphere.NAV0852") + "\n");
		NavSanConfirmDialog dialog =
			new NavSanConfirmDialog(dao, NAV.getProperty("Navisphere.NAV1693"), CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), buffer.toString(), NAV.getProperty("Navisphere.NAV0077"));
		NavMainApplet.desktop.add(dialog);
		if (NavSanConfirmDialog.m_sbool)
			this.stop();
	}




	/**
	 * Closes without a dialog when the selection is "1" or equals initValue; otherwise it asks
	 * through applyThrottle and stays open. For example, choosing "8" first differs from "5", so a
	 * Yes sets increment to 4 and initValue to "8". Unlike Apply, it leaves the two static
	 * throttle fields alone.
	 */
	void m_btnOK_actionPerformed(ActionEvent e) {
		String strCmbValue = (String) m_cmbThrottle.getSelectedItem();
		System.out.println("---------- apply button change value "+strCmbValue);
		System.out.println("---------- apply button inti value "+initValue);
		if(strCmbValue.trim().equalsIgnoreCase("1")){
			closeFrame();
		}else{
			if(initValue.equals(strCmbValue)){
				System.out.println("---------- if 1 apply button change value "+strCmbValue);
				closeFrame();
			}else{
				System.out.println("---------- else apply button change value "+strCmbValue);
				applyThrottle();
				// Recorded as applied only after a Yes, as the speed is.
				if (NavSanConfirmDialog.m_sbool)
					initValue = strCmbValue;
			}
		}
	}

/**
 * Follows the same rules as OK, but a Yes also sets the static m_bThrottleValue and m_sThrottle,
 * which every panel shares.
 */
void m_btnApply_actionPerformed(ActionEvent e) {
	String strCmbValue = (String) m_cmbThrottle.getSelectedItem();
	System.out.println("---------- apply button change value "+strCmbValue);
	System.out.println("---------- apply button inti value "+initValue);
	if(strCmbValue.trim().equalsIgnoreCase("1")){
		closeFrame();
	}else{
		if(initValue.equals(strCmbValue)){
			System.out.println("---------- if 1 apply button change value "+strCmbValue);
			closeFrame();
		}else{
			System.out.println("---------- else apply button change value "+strCmbValue);
			applyThrottle();
			// Set only after applyThrottle returns, and only after a Yes, so a parse failure or a
			// No leaves the last applied value and the statics unchanged.
			if (NavSanConfirmDialog.m_sbool) {
				initValue = strCmbValue;
				m_bThrottleValue = true;
				m_sThrottle = m_cmbThrottle.getSelectedItem().toString();
			}
		}
	}
}


/**
 * Closes every NavSanSessionStatusFrame on the desktop, matched by exact class name, not only the
 * one holding this panel. Each match is disposed when it is a NavStandardInternalFrame, then
 * removed, and the desktop is revalidated and repainted once per match.
 */
void closeFrame(){

	JInternalFrame obj[] = null;
	obj = NavMainApplet.desktop.getAllFrames();

	for(int i=0; i<obj.length;i++){

	 	 if (obj[i].getClass().getName().equals("com.lorriria.navisphere.client.customUI.sancopy.NavSanSessionStatusFrame")){

		   			JInternalFrame structure = obj[i];
		   			if (structure instanceof NavStandardInternalFrame) {
		   				((NavStandardInternalFrame)structure).dispose();
		   			}
		     		NavMainApplet.desktop.remove(obj[i]);
		     		NavMainApplet.desktop.revalidate();
		     		NavMainApplet.desktop.repaint();

			 }
	}
}

	/**
	 * Cancel only closes the frame; throttle and session state are left as they are.
	 */
	void m_btnCancel_actionPerformed(ActionEvent e) {
		closeFrame();
}
/**
 * Opens or raises the help navigator first, then closes the session frames.
 */
void m_btnHelp_actionPerformed(ActionEvent e) {
	processHelp();
	closeFrame();
}

/**
 * Raises every open NavHelpNavigatorFrame, matched by exact class name. It creates a new one,
 * titled with the help label, only when none is open.
 */
private void processHelp(){
	JInternalFrame frames[] = null;
	frames = NavMainApplet.desktop.getAllFrames();

	int openNavigatorcount = 0;
	for(int i=0;i<frames.length;i++){
		if(frames[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame")){
			openNavigatorcount = 1;
			((NavHelpNavigatorFrame)frames[i]).toFront();
		}
	}
	if(openNavigatorcount == 0){
		NavHelpNavigatorFrame helpNaviFrame= new	NavHelpNavigatorFrame(NAV.getProperty("Navisphere.NAV0040"));
		NavMainApplet.desktop.add(helpNaviFrame);
	}

}
/**
 * Reads the selection before the dialog, so the value parsed is the one shown when Yes was
 * pressed. With the combo's items "1" to "10", the parse succeeds.
 */
private void applyThrottle(){

	String strApply = (String) m_cmbThrottle.getSelectedItem();
	StringBuffer buffer = new StringBuffer();
	buffer.append(NAV.getProperty("Navisphere.NAV0814"));
	NavSanConfirmDialog dialog =
		new NavSanConfirmDialog(dao, NAV.getProperty("Navisphere.NAV1615"), CommonUtility.getBaseFilePath(this.getClass().getResource("NavSanSessionStatusPanel.class"), "/images/tree/nv_window.gif"), buffer.toString(), NAV.getProperty("Navisphere.NAV1447"));
	NavMainApplet.desktop.add(dialog);

	// As for Start, Pause, Resume and Stop, the speed changes only after a Yes. Throws
	// NumberFormatException for non-numeric items, after the dialog has already been added.
	if (NavSanConfirmDialog.m_sbool)
		changeSpeed(Integer.parseInt(strApply));
}

// Higher throttle levels make the simulated progress advance in bigger steps.
private void changeSpeed(int speed){

			// Maps throttle 6–10 to steps 2–6 (step = speed − 4) and any lower one to step 1. At 8
			// the step is 4, so from 1 the bar reaches 100 after ceil(99/4) = 25 ticks, about 12.5 s.
			if(speed == 6){
				increment = 2;
			}else if(speed == 7){
				increment = 3;
			}else if(speed == 8){
				increment = 4;
			}else if(speed == 9){
				increment = 5;
			}else if(speed == 10){
				increment = 6;
			}else{
				// Throttle values 1 to 5 all give step 1, the same as the starting speed.
				increment = 1;
			}
}
}
