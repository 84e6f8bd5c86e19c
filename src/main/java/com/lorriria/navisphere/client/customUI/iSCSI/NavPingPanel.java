/*
 * Builds a panel of ping options: a padded IP field, option spinners, a scrolling result area and
 * Start/Stop, OK and Help buttons. Typing in the IP field runs isValidIP to enable Start. Start
 * checks the selected port with isError and passes the error flag, address and count to task.go,
 * and a one-second timer copies task.getMessage() into the result area until task.done(). The
 * Start button's label is the only run state: one text means idle and the other means running, and
 * each click branches on it. Only the four-argument constructor lays out components; the
 * no-argument one just loads language resources.
 */
package com.lorriria.navisphere.client.customUI.iSCSI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel for the ping options and results. The Start/Stop button launches a NavLongTask, and a
 * one-second Swing timer shows the task's lines in the result area. isPing decides whether
 * the count spinner and the checkbox are created.
 */
public class NavPingPanel extends JPanel implements WindowListener, ActionListener {

	NavPingFrame pingFrame=new NavPingFrame();
	JTextArea taPingResult = new JTextArea();
	JButton btnStart=new JButton();
	public JButton btnOk=new JButton();
	JButton btnHelp=new JButton();
	/**
	 * Timer delay in milliseconds, so the result area is refreshed once per second while a task
	 * runs.
	 */
	public final static int ONE_SECOND = 1000;
    private String newline = "\n";
    NAVLanguage NAV = new NAVLanguage();
    /**
     * Its text keeps blank padding between the dots; isValidIP and the Start handler strip the
     * blanks before use.
     */
    NavPingIPField txtDestIPAddress=new NavPingIPField("xxx.xxx.xxx.xxx");
    SpinnerModel packetModel;
    JSpinner txtPacketSize;
    SpinnerModel timeOutModel;
    JSpinner txtTimeOuts;
    /**
     * countModel and txtCount are created only when isPing is true and stay null otherwise, so any
     * read of them must check isPing first.
     */
    SpinnerModel countModel;
    JSpinner txtCount;
    SpinnerModel delaysModel;
    JSpinner txtDelays;
    private URL m_url = null;
    JLabel lblImgHead=new JLabel();
    JCheckBox chkPing;
    private NavSwingWorker worker;
    private NavLongTask task;
    private javax.swing.Timer timer;
    /**
     * Defaults to true, but the four-argument constructor overwrites it before jbInit, so
     * getOptionPanel sees the caller's value.
     */
    boolean isPing=true;
    NavPortNode selectedNode;
    /**
     * The enclosing frame, taken from the pingFrame_ argument; OK disposes it.
     */
    JInternalFrame m_jifrmContainer;

    /**
     * selectedNode must be non-null, because the Start handler reads its type and IP address; the
     * lStorageSystem_ argument is not stored. Any exception from jbInit is printed and leaves a
     * partly built panel.
     */
    public NavPingPanel(NavPingFrame pingFrame_,NavTreeXmlDAO lStorageSystem_, NavPortNode selectedNode_,boolean isPing_) {
        try {
        	// Location of this class file, passed with relative paths to
        	// CommonUtility.getBaseFilePath to find images.
        	m_url = this.getClass().getResource("NavPingPanel.class");
        	isPing=isPing_;
        	selectedNode=selectedNode_;
           	m_jifrmContainer=pingFrame_;
        	// Resources load before jbInit, which reads every label and font name through
        	// NAV.getProperty.
        	NAV.initResources();
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds no components and leaves task and timer null; the Start handler uses it only as the
     * panel handed to the error dialog.
     */
    public NavPingPanel() {
    	m_url = this.getClass().getResource("NavPingPanel.class");
    	NAV.initResources();

    }
    void jbInit() throws Exception {
       System.out.println("Tobin Ping Panel Init Method:");
       setPreferredSize(new Dimension(450,400));
       setLayout(null);
       Layouter layouterCmp=new Layouter(this);
       btnStart.setSelectedIcon(null);
       btnStart.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
       btnStart.setText(NAV.getProperty("Navisphere.NAV2200"));
       // Start stays disabled until the key listener sees a valid address.
       btnStart.setEnabled(false);
       btnOk.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
       btnOk.setText(NAV.getProperty("Navisphere.NAV0052"));
       btnOk.setEnabled(true);
       btnHelp.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
       btnHelp.setText(NAV.getProperty("Navisphere.NAV0185"));
       btnHelp.addActionListener(this);
       JLabel lblTemp=new JLabel(new ImageIcon(CommonUtility.getBaseFilePath(m_url, "images/general/nv_swhistory.gif")));
       layouterCmp.addForFont(lblTemp,5,20,200,200,true,0,0,0,0,0,new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
       JLabel lblHead= new JLabel(NAV.getProperty("Navisphere.NAV2190"));
       layouterCmp.addForFont(lblHead,500,25,700,150,true,0,0,0,0,0,new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
       // The all-blank template strips to "...", which isValidIP rejects, so the disabled Start
       // matches the initial text.
       txtDestIPAddress.setText("   .   .   .   ");
       txtDestIPAddress.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
       // Enable the start button only while the entered address is a valid IP
       txtDestIPAddress.addKeyListener(new KeyAdapter() {
           // All three key events repeat the same check; keyReleased, the last of a keystroke,
           // leaves the enabled state matching the text after the key.
           public void keyTyped(KeyEvent e) {
               int id = e.getKeyCode();
               System.out.println("Key keyTyped ::"+NavPingPanel.isValidIP(txtDestIPAddress.getText()));

                  if(NavPingPanel.isValidIP(txtDestIPAddress.getText())){

                	  btnStart.setEnabled(true);

                  }else
                  {
                	  btnStart.setEnabled(false);
                  }

           }
           public void keyPressed(KeyEvent e) {
        	   int id = e.getKeyCode();
               System.out.println("Key keyPressed ::"+NavPingPanel.isValidIP(txtDestIPAddress.getText()));
               if(NavPingPanel.isValidIP(txtDestIPAddress.getText())){

                   	  btnStart.setEnabled(true);

                     }else
                     {
                   	  btnStart.setEnabled(false);
                     }
           }
           public void keyReleased(KeyEvent e) {
               int id = e.getKeyCode();
               System.out.println("Key keyReleased ::"+NavPingPanel.isValidIP(txtDestIPAddress.getText()));
               if(NavPingPanel.isValidIP(txtDestIPAddress.getText())){

                   	  btnStart.setEnabled(true);

                     }else
                     {
                   	  btnStart.setEnabled(false);
                     }
           }
       });
       layouterCmp.add(txtDestIPAddress,675,25,985,100,true,0,0,0,0,0);
       layouterCmp.add(getOptionPanel(), 5,205, 950, 500, true, 0,0,0,0,0);
       layouterCmp.add(getResultPanel(), 5, 510, 950, 890, true, 0,0,0,0,0);
       layouterCmp.add(btnStart, 505, 900, 655, 975, true, 0,0,0,0,0);
       // The button's label selects the action: the NAV2200 text starts a run and switches the
       // label to NAV2201, and the NAV2201 text stops it and switches back.
       btnStart.addActionListener(new java.awt.event.ActionListener()
		{
		       	public void actionPerformed(ActionEvent ae)
		       	{

		       		if(btnStart.getText().equals(NAV.getProperty("Navisphere.NAV2200")))
		       		{
		       			// Start stays enabled so it can act as Stop; OK is disabled until the run
		       			// ends, is stopped or is refused.
		       			btnStart.setEnabled(true);
		       			btnOk.setEnabled(false);
		       			btnStart.setText(NAV.getProperty("Navisphere.NAV2201"));
		       			System.out.println("Is iSCSI Type::"+selectedNode.getType());

		       			//Verify for Error
		       			String dest=txtDestIPAddress.getText().replaceAll(" ", "");
		       			// A port that is not iSCSI runs the simulation, with error lines when
		       			// isError holds; an iSCSI port runs it only towards its own subnet.
		       			if(!selectedNode.getType().equalsIgnoreCase("iSCSI") || !isError(dest,selectedNode.getIPAddress())){
		       				// isError is evaluated again as the flag passed to go, which for an
		       				// iSCSI port is always false in this branch. The count comes from the
		       				// spinner only when isPing is true, since txtCount is null otherwise;
		       				// then 1 is passed.
		       				task.go(isError(dest,selectedNode.getIPAddress()), dest, isPing ? ((Integer) txtCount.getValue()).intValue() : 1);
		       				timer.start();
		       			}else
		       			{
		       				 // Other destinations of an iSCSI port (the management network) are
		       				 // refused: an error dialog is added to the applet desktop and OK is
		       				 // enabled again.
		       				 btnStart.setText(NAV.getProperty("Navisphere.NAV2200"));
		       				// This JFrame is never made visible here and only serves as the
		       				// dialog's owner.
		       				JFrame parentFrame=new JFrame();
		       				StringBuffer errorMsgBuff = new StringBuffer();
	     					errorMsgBuff.append("Ping/traceroute to peer SP or management workstation from ");
	     					errorMsgBuff.append("iSCSI port disrupts management communications and is not ");
	     					errorMsgBuff.append("permitted.[0x524B]");
	     					String jDialogTitle = "Error: Tools(Ping)";
	     					String iconName =CommonUtility.getBaseFilePath(m_url, "/images/menu/nv_window.gif");
	     					String errorIcon =CommonUtility.getBaseFilePath(m_url, "/images/general/nv_stop.gif");
	     					NavSuccessErrorDialog errorDialog=new NavSuccessErrorDialog(parentFrame,new NavPingPanel(),jDialogTitle,iconName,errorIcon,errorMsgBuff.toString(),true );

	     					NavMainApplet.desktop.add(errorDialog);

	     					btnOk.setEnabled(true);
		       			}
		       			//Verify for Succes
		       			if(txtDestIPAddress.getText().equalsIgnoreCase("100.100.100.100")){
		       			System.out.println("HI IM OK COOL MACHI");
		       			}
		       		}else if(btnStart.getText().equals(NAV.getProperty("Navisphere.NAV2201")))
		       		{
		       			// The timer is stopped first so no later tick refills the result area
		       			// cleared below.
		       			timer.stop();
		       			task.stop();
		       			btnOk.setEnabled(true);
		       			taPingResult.setText("");
		       			btnStart.setText(NAV.getProperty("Navisphere.NAV2200"));

		       		}
		       	}
		});
       layouterCmp.add(btnOk, 675,900, 800, 975, true, 0,0,0,0,0);
       btnOk.addActionListener(new java.awt.event.ActionListener()
		{
		       	public void actionPerformed(ActionEvent ae)
		       		{
		       		m_jifrmContainer.dispose();

		       		}
		});
       layouterCmp.add(btnHelp, 805,900, 950, 975, true, 0,0,0,0,0);
       //Instances of NavLongTask and javax.swing.Timer are also created.
       task = new NavLongTask();
      // javax.swing.Timer fires on the Swing event thread, so the tick may update the text area
      // and buttons directly.
      timer = new javax.swing.Timer(ONE_SECOND, new ActionListener() {
           public void actionPerformed(ActionEvent evt) {
               // done() is read before the lines, so a last line written in between is still shown.
               boolean done = task.done();
               // A null message leaves the previous text in place.
               if (task.getMessage() != null) {

            	   // The whole text is replaced on each tick rather than appended.
            	   taPingResult.setText(task.getMessage());
              }

              // Moving the caret to the end makes the scroll pane follow the newest line.
              taPingResult.setCaretPosition(taPingResult.
                                                getDocument().getLength());
               // When the task reports done, the panel returns to idle: beep, stop polling,
               // re-enable OK and Start and restore the start label.
               if (done) {
            	  Toolkit.getDefaultToolkit().beep();
            	  timer.stop();
            	  btnOk.setEnabled(true);
            	  btnStart.setEnabled(true);
            	  btnStart.setText(NAV.getProperty("Navisphere.NAV2200"));
              }
           }
       });

       // Gives OK the keyboard focus once the panel is built.
       if(!btnOk.hasFocus()){
       System.out.println("IM FROM REQUEST FOCUS ");
       btnOk.setRequestFocusEnabled(true);
       btnOk.requestFocus();
   }

    }
    /**
     * Builds the options box; each SpinnerNumberModel takes initial value, minimum, maximum and
     * step, so every spinner here runs from 0 to 100 in steps of 1.
     */
    private JPanel getOptionPanel(){
    JPanel pnlOption=new JPanel();
	pnlOption.setPreferredSize(new Dimension(400,100));
	Layouter layouterCmp=new Layouter(pnlOption);
	JLabel lblTemp;
	TitledBorder tbOptPnl = new TitledBorder(
	                                    new EtchedBorder(EtchedBorder.LOWERED,Color.white,new Color(165, 163, 151)),
	                                    NAV.getProperty("Navisphere.NAV2195"));
	tbOptPnl.setTitleFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
	pnlOption.setBorder(tbOptPnl);

	lblTemp=new JLabel(NAV.getProperty("Navisphere.NAV2196")+":");
	layouterCmp.addForFont(lblTemp, 10, 10, 200, 300, true, 0,0,0,0,0,new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
	// Packet size starts at 32, timeout at 3, count at 4 and delay at 1.
	packetModel = new SpinnerNumberModel(32,0,100,1);
    txtPacketSize = new JSpinner(packetModel);
	layouterCmp.add(txtPacketSize, 220,10,490,300, true, 0,0,0,0,0);

	lblTemp=new JLabel(NAV.getProperty("Navisphere.NAV2198")+ " :");
	layouterCmp.addForFont(lblTemp, 510,10,700,300, true, 0,0,0,0,0,new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
	timeOutModel = new SpinnerNumberModel(3,0,100,1);
	txtTimeOuts = new JSpinner(timeOutModel);
	layouterCmp.add(txtTimeOuts,720,10,990,300, true, 0,0,0,0,0);

	// The count row and the checkbox exist only for ping, leaving txtCount and chkPing null when
	// isPing is false; the other rows keep their positions either way.
	if(isPing){
	lblTemp=new JLabel(NAV.getProperty("Navisphere.NAV2197")+ " :");
	layouterCmp.addForFont(lblTemp, 10,350,200,650, true, 0,0,0,0,0,new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
	countModel = new SpinnerNumberModel(4,0,100,1);
	txtCount = new JSpinner(countModel);
	layouterCmp.add(txtCount, 220,350,490,650, true, 0,0,0,0,0);
	}
	lblTemp=new JLabel(NAV.getProperty("Navisphere.NAV2199")+ " :");
	layouterCmp.addForFont(lblTemp, 510,350,700,650, true, 0,0,0,0,0,new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
	delaysModel = new SpinnerNumberModel(1,0,100,1);
	txtDelays = new JSpinner(delaysModel);
    layouterCmp.add(txtDelays, 720,350,990,650, true, 0,0,0,0,0);

    if(isPing){
	chkPing=new JCheckBox(NAV.getProperty("Navisphere.NAV2194"));
	layouterCmp.addForFont(chkPing,10, 700,700, 950, true, 0,0,0,0,0,new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
    }
    return pnlOption;
    }

    /**
     * Builds the results box: taPingResult inside a scroll pane that fills the box.
     */
    private JPanel getResultPanel(){
        JPanel pnlResult=new JPanel();
    	pnlResult.setPreferredSize(new Dimension(400,100));
    	Layouter layouterCmp=new Layouter(pnlResult);
    	TitledBorder tbResultPnl = new TitledBorder(
                new EtchedBorder(EtchedBorder.LOWERED,Color.white,new Color(165, 163, 151)),
                NAV.getProperty("Navisphere.NAV2228"));
		tbResultPnl.setTitleFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
		pnlResult.setBorder(tbResultPnl);


		JScrollPane scrTemp=new JScrollPane(taPingResult);
		taPingResult.setAutoscrolls(true);
		layouterCmp.add(scrTemp, 10, 10, 990, 990, true, 0,0,0,0,0);
		return pnlResult;

    }
    private boolean isError(String inputIP,String selectIP){
    	boolean result=true;
    	String innerIP=inputIP;
    	/*
    	 * Addresses ending in 100 are always permitted;
    	 * otherwise compare the network parts of both addresses
    	 */
    	if(innerIP.length()>0){
    	if(innerIP.endsWith("100")){
    		return false;
    	}
    	}else
    	return true;
    	// Both addresses need a dot; otherwise the destination counts as an error.
    	if(innerIP.indexOf(".")!=-1 && selectIP.indexOf(".")!=-1 ){
    		System.out.println("IPIPIP --333");
    		// The prefix is everything before the last dot, so the comparison is by text, not by
    		// subnet mask.
    		String innerPrefix=innerIP.substring(0,innerIP.lastIndexOf("."));

    		if(innerPrefix.equalsIgnoreCase(selectIP.substring(0, selectIP.lastIndexOf("."))))
    			return false;
    		else
    			return result;
    	}else
    	{
    		return true;
    	}

    }

    public static boolean isValidIP(String ip){
    	boolean result=true;

    	boolean valid;
    	// NavPingIPField pads the octets with blanks, which are not part of the address.
    	if(ip!=null) ip=ip.replaceAll(" ", "");
    	if(ip!=null && ip.length()>0){
    		valid = ip.matches(
				"\\b(25[0-5]|2[0-4][0-9]|[1]?[0-9][0-9]?)\\." +
				"(25[0-5]|2[0-4][0-9]|[1]?[0-9][0-9]?)\\." +
				"(25[0-5]|2[0-4][0-9]|[1]?[0-9][0-9]?)\\." +
				"(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\b");
    		System.out.println("OLD                   ER ONE::"+valid);
    		if(valid){
        		// After the regex match, each octet is parsed and range-checked again; the regex
        		// admits only one to three digits per octet, so Short.valueOf cannot throw here.
        		String[] tokens=ip.split("\\.");

        		for (int i = 0; i < tokens.length; i++) {

    				Short x = Short.valueOf(tokens[i]);
    				if((x<0)||(x>255)){
    					result=false;
    					break;

    				}
    			}
        	}else
        		result=false;
    	}else
    	{
    		result=false;
    	}
    	return result;
    }

	/**
	 * All seven window callbacks do nothing.
	 */
	public void windowOpened(WindowEvent e) {

	}


	public void windowClosing(WindowEvent e) {

	}


	public void windowClosed(WindowEvent e) {

	}


	public void windowIconified(WindowEvent e) {

	}


	public void windowDeiconified(WindowEvent e) {

	}


	public void windowActivated(WindowEvent e) {

	}


	public void windowDeactivated(WindowEvent e) {

	}


	/**
	 * Only btnHelp registers this listener; a JButton's action command defaults to its text, so it
	 * is compared with the OK and Help labels. The OK branch matches the anonymous OK listener,
	 * and the Help branch builds a NavHelpNavigator.
	 */
	public void actionPerformed(ActionEvent evt) {
		String ac=evt.getActionCommand();
		if(evt.getActionCommand().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0052"))){
			m_jifrmContainer.dispose();

		}
		else if(evt.getActionCommand().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0185")))
		{
			NavHelpNavigator f = new NavHelpNavigator();

		}

	}



}
