/*
 * Builds and shows a properties window for a port, taking its title, icon image path and actual
 * speed from the given NavPortNode. The constructor sizes and shows the internal frame, then
 * jbInit places labels, a speed choice box and four buttons on one panel through Layouter. The
 * frame listens to its own buttons. actionPerformed tells the buttons apart only by comparing the
 * event's command with the same localized texts that jbInit put on them. OK and Cancel both close
 * the window, and Help opens the help navigator.
 */
package com.lorriria.navisphere.client.customUI.iSCSI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class NavFCPropertiesFrame extends JInternalFrame implements ActionListener {

    /**
     * Holds the localized texts; initResources must run in the constructor before jbInit reads any
     * property.
     */
    NAVLanguage NAV = new NAVLanguage();
    URL                       url                = null;
    Border                    border;
    Border                    lineBorder;
    Border                    emptyBorder;
    Border                    etchedBorder;
    JButton                   jOkButton          = new JButton();
    JButton                   applyButton        = new JButton();
    JButton                   cancelButton       = new JButton();
    JButton                   helpButton         = new JButton();
    GridBagLayout             gridBagLayout1     = new GridBagLayout();
    JFrame                    frame              = null;
    String                    titleURL           = "";
    String                    innerImageURL      = "";
    JPanel                    jComponentPanel    = new JPanel();
    JLabel                    jInnerImageLabel   = new JLabel();
    JLabel                    messageLable       = new JLabel();
    
    JLabel                    message2Lable   = new JLabel();
    JLabel                    maxSpeedLable  = new JLabel();
    JLabel                    selectSpeedLable     = new JLabel();
    JLabel                    regInitLable   = new JLabel();
    JLabel                    loginInitLable  = new JLabel();
    JLabel                    logoutInitLable   = new JLabel();
    JLabel actspeedvalLabel = new JLabel();
    JLabel                    curSpeedLable        = new JLabel();
    JLabel                    registeredLabel  = new JLabel();
    JLabel                    loginLable  = new JLabel();
    JLabel                    logoutLable   = new JLabel();
    JButton                   jOKButton          = new JButton();
    JComboBox selectSpeedComboBox;
    
    JInternalFrame jFrame;
    NavTreeXmlDAO selectedNode;
    NavPortNode m_selectedNode;
    public NavFCPropertiesFrame(NavPortNode m_selectedNode, NavTreeXmlDAO selectedNode) {
        // Writes JInternalFrame's protected title field directly; setTitle below sets the same
        // value again through the setter, which also fires the property change.
        title = m_selectedNode.getFrameTitle();

        this.selectedNode = selectedNode;
        this.m_selectedNode = m_selectedNode;
        // Kept as a path string and turned into the image label's icon in jbInit.
        this.innerImageURL = m_selectedNode.getImageUrl();
		NAV.initResources();
        try {
            this.setSize(new Dimension(520, 230));
            // The frame icon path is derived by CommonUtility.getBaseFilePath from this
            // class-resource location plus the relative image path.
            url = this.getClass().getResource("NavPropertiesSPAFrame.class");
            this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_monitor.gif")));
            this.setTitle(title);
            this.setClosable(true);
            this.setIconifiable(true);
            this.setMaximizable(true);
            this.setResizable(true);
            this.setVisible(true);
            // jbInit runs after the frame is already visible, so the panel is added to a shown
            // frame.
            jbInit();
        } catch (Exception e) {
        }

    }


private void jbInit() throws Exception {
	
	
	lineBorder = BorderFactory.createLineBorder(Color.darkGray, 1);
	emptyBorder = BorderFactory.createEmptyBorder();
	etchedBorder = new EtchedBorder(EtchedBorder.RAISED, Color.lightGray, new Color(142, 142, 142));
	// With no layout manager on the panel, every child is placed by the Layouter calls below.
	jComponentPanel.setLayout(null);
	Layouter layouter = new Layouter(jComponentPanel);
	jInnerImageLabel.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));
	jInnerImageLabel.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
	jInnerImageLabel.setForeground(Color.black);
	jInnerImageLabel.setHorizontalAlignment(SwingConstants.LEFT);
	jInnerImageLabel.setIcon(new ImageIcon(innerImageURL)); 
	// In each add call the four leading numbers are corner values in Layouter's own scheme.
	// Captions span 100 to 370 on the first axis and their values start at 380, so each row lines
	// up.
	layouter.add(jInnerImageLabel, 20, 40, 100, 180, true, 0, 0, 0, 0, 0);
	System.out.println("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$"+innerImageURL);
	
	messageLable.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
	messageLable.setText("WWN:");
	layouter.add(messageLable, 100, 60, 370, 130, true, 0, 0, 0, 0, 0);
	message2Lable.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
	message2Lable.setText(NAV.getProperty("Navisphere.NAV2589"));
	layouter.add(message2Lable, 380, 60, 980, 130, true, 0, 0, 0, 0, 0);

	curSpeedLable.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
	curSpeedLable.setText("Actual Speed(Gbps):");
	layouter.add(curSpeedLable, 100, 160, 370, 260, true, 0, 0, 0, 0, 0);
	actspeedvalLabel.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
	// Shows whatever text the node reports; a null here leaves the label empty, since JLabel
	// accepts null text.
	actspeedvalLabel.setText(m_selectedNode.getSpeed());
	layouter.add(actspeedvalLabel, 380, 160, 900, 260, true, 0, 0, 0, 0, 0);
	
	selectSpeedLable.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
	selectSpeedLable.setText("Selected Speed(Gbps): ");
	layouter.add(selectSpeedLable, 100, 290, 370, 390, true, 0, 0, 0, 0, 0);
	// JComboBox built from an array starts with the first entry selected, so the box opens on
	// "Auto" whatever the actual speed is.
	String[] ss = {"Auto","1","2","4"};
	selectSpeedComboBox=new JComboBox( ss );
	layouter.add(selectSpeedComboBox, 380, 290, 560, 410, true, 0, 0, 0, 0, 0);
	regInitLable.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
	regInitLable.setText("Registered Initiators:");
	layouter.add(regInitLable, 100, 420, 370, 520, true, 0, 0, 0, 0, 0);
	registeredLabel.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
	// The registered, logged-in and logged-out counts are fixed literals, not values read from
	// m_selectedNode or selectedNode.
	registeredLabel.setText("9");
	layouter.add(registeredLabel, 380, 420, 900, 520, true, 0, 0, 0, 0, 0);
	loginInitLable.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
	loginInitLable.setText("Logged-In Initiators:");
	layouter.add(loginInitLable, 100, 550, 370, 650, true, 0, 0, 0, 0, 0);
	loginLable.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
	loginLable.setText("8");
	layouter.add(loginLable, 380, 550, 900, 650, true, 0, 0, 0, 0, 0);
	logoutInitLable.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
	logoutInitLable.setText("Logged-Out Initiators:");
	layouter.add(logoutInitLable, 100, 680, 370, 780, true, 0, 0, 0, 0, 0);
	logoutLable.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
	logoutLable.setText("1");
	layouter.add(logoutLable, 380, 680, 900, 780, true, 0, 0, 0, 0, 0);
	 // No action command is set on any button, so Swing uses the button text as the command, and
	 // actionPerformed relies on that.
	 jOKButton.setText(NAV.getProperty("Navisphere.NAV0052"));
     jOKButton.addActionListener(this);
     // Apply starts disabled, and actionPerformed has no branch for its label.
     applyButton.setEnabled(false);
     applyButton.setText(NAV.getProperty("Navisphere.NAV0258"));
     applyButton.addActionListener(this);
     cancelButton.setText(NAV.getProperty("Navisphere.NAV0275"));
     cancelButton.addActionListener(this);
     helpButton.setText(NAV.getProperty("Navisphere.NAV0334"));
     helpButton.addActionListener(this);
	
	// The four buttons share one row, each spanning 135 units with a 10-unit gap, for example 420
	// to 555 and then 565 to 700.
	layouter.add(jOKButton, 420, 850, 555, 980, true, 0, 0, 0, 0, 0);
	layouter.add(applyButton, 565, 850, 700, 980, true, 0, 0, 0, 0, 0);
	layouter.add(cancelButton, 710, 850, 845, 980, true, 0, 0, 0, 0, 0);
	layouter.add(helpButton, 855, 850, 990, 980, true, 0, 0, 0, 0, 0);
	this.add(jComponentPanel);


}


	@Override
	public void actionPerformed(ActionEvent event) {
		event.getActionCommand();
		// Matching ignores case and is tried in order OK, Help, Cancel. If two localized labels
		// were equal, the earlier branch would win.
		if (event.getActionCommand().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0052")))
        {
            // Closes the frame without reading the speed choice box.
            dispose();
        }

        else if (event.getActionCommand().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0334")))
        {
            // Opening help is left entirely to the NavHelpNavigator constructor; the new object is
            // not kept.
            new NavHelpNavigator();
        }
		else if(event.getActionCommand().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0275"))){
			 dispose();
			
		}
		
		
	}

	
}
