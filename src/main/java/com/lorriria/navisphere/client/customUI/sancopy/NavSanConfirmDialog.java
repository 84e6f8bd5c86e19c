/*
 * Shows a confirmation frame for a copy operation on a tree node and carries out the confirmed
 * step. The constructor fills the message area, places the frame and builds a fixed layout, then
 * initOtherComponents picks the title and message for a follow-up dialog by operation type and
 * prepares the runner thread. Yes acts on every NavSanStatus frame on the desktop, or adds a tree
 * node, and then starts runner. The runner hides and disposes this frame and opens a
 * NavSanMessageDialog. Modality comes from show and setVisible, which block the caller until the
 * frame is hidden.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.customUI.NavTree;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.MenuComponent;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.tree.DefaultTreeModel;

/**
 * This class is the dialog interface for confrm the san copy functionality
 * 
 */
public class NavSanConfirmDialog extends JInternalFrame
{
    Border border1;

    JButton jButton1 = new JButton();

    Border border2;

    JPanel jCompoentPanel = new JPanel();

    JLabel m_jlblIcon = new JLabel();

    JLabel m_jlblMessage = new JLabel();

    JButton jYesButton = new JButton();

    JButton jNoButton = new JButton();

    Border border3;

    JTextArea m_jtxtArea = new JTextArea();

    Border border4;

    JScrollPane jTextAreaScrollPane = new JScrollPane();

    Border border5;

    String titleURL;

    URL url = null;

    String type;

    /**
     * Built in initOtherComponents and started by actionYes to run cleanUP; a Thread can be
     * started only once, so each dialog runs cleanUP at most one time.
     */
    Thread runner = null;

    /**
     * Text for the follow-up dialog that cleanUP opens; it stays null when initOtherComponents
     * matches no type.
     */
    String message;

    /**
     * Starts as the constructor's title, and initOtherComponents replaces it for each type it
     * recognises.
     */
    String title;

    NavTreeXmlDAO dao;

    /**
     * Alias of the grandparent of dao, read in the constructor; both tree-adding paths in
     * actionYes and addToTree build on it.
     */
    String arrayName = "";

    JPopupMenu popup = null;

    NAVLanguage NAV = new NAVLanguage();
    
    NavTree tree = new NavTree();
    
    public static boolean m_sbool = false;
    
    /**
     * Passed to NavSanConnection.addToTree on the Yes path; it starts empty.
     */
    String selectedDropDownValue ="";

    /**
     * When true, show and setVisible(true) block until the frame is hidden again, and
     * setVisible(false) wakes waiting threads.
     */
    boolean modal = true; // default is modal

    /**
     * After the frame is shown, startModal does not return until it is hidden, so code after
     * show() runs only once the user has answered.
     */
    public void show()
    {
        super.show();
        if (modal)
            startModal();
    }

    public void setVisible(boolean visible)
    {
        super.setVisible(visible);
        // Showing blocks in startModal, while hiding calls stopModal so that threads parked in
        // wait() re-check isVisible and leave their loop.
        if (modal)
        {
            if (visible)
                startModal();
            else
                stopModal();
        }
    }

    /**
     * Holds this object's monitor for the whole loop. On the event thread it cannot block, so it
     * pumps events itself. Other threads release the monitor inside wait() until stopModal
     * notifies them.
     */
    private synchronized void startModal()
    {
        try
        {
            if (SwingUtilities.isEventDispatchThread())
            {
                // invoke from EDT: spawn a new cascading event pump

                EventQueue theQueue = getToolkit().getSystemEventQueue();

                // The loop ends only when a dispatched event, such as a Yes or No click, hides the
                // frame, so this nested pump keeps the rest of the interface responsive meanwhile.
                while (isVisible())
                {
                    AWTEvent event = theQueue.getNextEvent();
                    Object source = event.getSource();
                    boolean dispatchThisEvent = true;
                    if (event instanceof MouseEvent)
                    {
                        MouseEvent me = (MouseEvent) event;
                        //check mouse click on other frame, prevent it from activating
                        MouseEvent pme = SwingUtilities.convertMouseEvent ((Component) me.getSource(), me, this);
                        Point pt = pme.getPoint ();
                        // The point is in this frame's coordinates, so a press at (400, 50) on a
                        // 360x200 frame is dropped. Drags still pass so that a drag that leaves
                        // the frame keeps working.
                        if ( !contains(pt) && (me.getID( ) != MouseEvent.MOUSE_DRAGGED))
                            dispatchThisEvent = false;
                    }
                    if (dispatchThisEvent)
                    {
                        // Events are sent the way the system queue would send them: active events
                        // run themselves, and others go to their Component or MenuComponent
                        // source.
                        if (event instanceof ActiveEvent)
                            ((ActiveEvent) event).dispatch();
                        else if (source instanceof Component)
                            ((Component) source).dispatchEvent(event);
                        else if (source instanceof MenuComponent)
                            ((MenuComponent) source).dispatchEvent(event);
                        else
                            System.err.println("Unable to dispatch: " + event);
                    }
                }
            }
            else
            {
                // invoke from non-EDT: use wait/notify

                while (isVisible())
                {
                    // Each wake-up from stopModal re-checks isVisible, so a notify while the frame
                    // is still shown just waits again.
                    wait();
                }

            }
        }
        catch (InterruptedException ie)
        {}
    }

    /**
     * Synchronized because notifyAll needs the monitor that startModal's waiters hold.
     */
    public synchronized void stopModal()
    {
        notifyAll();
    }

    public void setModal(boolean modal)
    {
        this.modal = modal;
    }

    public boolean isModal()
    {
        return modal;
    }

    /**
     * Constructor for the main form
     * 
     * @param dao the selected tree node
     * @param titleURL the frame title
     * @param imageURL the frame icon path
     * @param strMessage the text shown in the text area
     * @param enteredString the type of operation to confirm
     */
    public NavSanConfirmDialog(NavTreeXmlDAO dao, String titleURL, String imageURL,
            String strMessage, String enteredString)
    {
        System.out.println("NavSanConfirmDialog"+enteredString);
    	
        try
        {
        	
        	NAV.initResources();
            m_sbool = false;
            this.dao = dao;
            setTitle(titleURL);
            type = enteredString;
            title = titleURL;
            // Requires dao to have a grandparent that is a NavTreeXmlDAO; otherwise the exception
            // ends the setup here.
            this.arrayName = ((NavTreeXmlDAO) dao.getParent().getParent()).getAliasName();
            System.out.println("------------- arrayName "+arrayName);
            System.out.println("------------- dao getaliasname "+dao.getAliasName());
            System.out.println("------------- dao getname "+dao.getName());
            m_jtxtArea.setText(strMessage);
            // jbInit runs later and sets the text area font again from FONT2, so that setting
            // wins.
            m_jtxtArea.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 11));
            
           m_jlblMessage.setText(NAV.getProperty("Navisphere.NAV1641"));
            
            // The URL of this class file, used later by addToTree as the base for the icon path.
            url = this.getClass().getResource("NavSanConfirmDialog.class");
            
            
            
            setFrameIcon(new ImageIcon(imageURL));
            
            
            this.setSize(new java.awt.Dimension(360, 200));
            setClosable(true);

            Rectangle rect = NavMainApplet.desktop.getRootPane().getVisibleRect();
            
            double dwidth = rect.getWidth();
            double dHeight = rect.getHeight();
            
            // Centres horizontally: with a visible width of 1000, x = 500 - 180 = 320. The y value
            // adds half the frame height, so with a height of 600, y = 300 + 100 = 400.
            double x =  (dwidth/2 - getWidth()/2);
            double y =  (dHeight/2 + getHeight()/2);
            
            setLocation(new Point((int)x, (int)y));
            setBackground(NavMainApplet.systemBGColor);
            
            jbInit();
        }
        catch (Exception e)
        {
            
            
        }
        initOtherComponents();

    }

    /**
     * This method intialize the local components.
     */
    private void initOtherComponents()
    {

        // Compares type with localized property values, so the caller must pass the same resource
        // string. Only the NAV1501 case ignores case. The chosen title and message are used only
        // by cleanUP.
        if (type.equals(NAV.getProperty("Navisphere.NAV1405")))
        {
             message = NAV.getProperty("Navisphere.NAV0746");
             title = NAV.getProperty("Navisphere.NAV1693");
        }
        else if (type.equals(NAV.getProperty("Navisphere.NAV2201")))
        {
             title = NAV.getProperty("Navisphere.NAV1694");
             message = NAV.getProperty("Navisphere.NAV0747");
        }
        else if (type.equals(NAV.getProperty("Navisphere.NAV0054")))
        {
             title = NAV.getProperty("Navisphere.NAV1723");
             message = NAV.getProperty("Navisphere.NAV0736");
        }
        else if (type.equals(NAV.getProperty("Navisphere.NAV0061")))
        {
             title = NAV.getProperty("Navisphere.NAV1724");
            message = NAV.getProperty("Navisphere.NAV0741");
        }
        else if (type.equals(NAV.getProperty("Navisphere.NAV1447")))
        {
            // This message is two resource strings joined by a newline.
            StringBuffer sb = new StringBuffer();
            sb.append(NAV.getProperty("Navisphere.NAV0733") + "\n");
            sb.append(NAV.getProperty("Navisphere.NAV07331"));
             title = NAV.getProperty("Navisphere.NAV1704");
             message = sb.toString();
        }

        else if (type.equals(NAV.getProperty("Navisphere.NAV1970")))
        {
            StringBuffer sb = new StringBuffer();
            sb.append(NAV.getProperty("Navisphere.NAV0742") + "\n");
            message = sb.toString();
          title = NAV.getProperty("Navisphere.NAV1691");
        }
        // mark and unmark operation
        else if(type.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1501")))
        {
			System.out.println("ConfirmDialog");
			StringBuffer sb = new StringBuffer();
			sb.append(NAV.getProperty("Navisphere.NAV2245"));		
			message = sb.toString();
			title = NAV.getProperty("Navisphere.NAV2244");
			
			}
        // cleanUP runs on this thread and not on the event thread, so the Yes handler returns at
        // once while the hiding and the follow-up dialog happen later.
        runner = new Thread()
        {
            public void run()
            {
                cleanUP();
            }
        };

    }

    /**
     * This method hides this dialog and shows the result message dialog.
     *  
     */

    private void cleanUP()
    {

        // Hiding first also calls stopModal, which releases any thread blocked in show or
        // setVisible before the pause.
        setVisible(false);

        try
        {
            // sleep is static, so it pauses the current thread, the runner, for 500 ms between
            // hiding this frame and opening the result dialog.
            runner.sleep(500);
        }
        catch (Exception ex)
        {
        }
        setVisible(false);
        dispose();
        // The result dialog gets the title and message that initOtherComponents chose, plus the
        // original type.
        NavSanMessageDialog smd = new NavSanMessageDialog(title, message, type);
        NavMainApplet.desktop.add(smd);
    }

    /**
     * This method intialise the component of the form
     */
    private void jbInit() throws Exception
    {
        // Builds the frame from absolute bounds: the scroll pane at (10, 7) is 330x105, the label
        // is at y 108, and the Yes and No buttons are 60 wide at x 215 and 280 on row y 140.
        border2 = BorderFactory.createLineBorder(Color.darkGray, 1);
        border3 = BorderFactory.createLineBorder(Color.gray, 1);
        border4 = BorderFactory.createEmptyBorder();
        border5 = new EtchedBorder(EtchedBorder.LOWERED, Color.white, new Color(142, 142, 142));
        jCompoentPanel.setMinimumSize(new Dimension(360, 200));
        jCompoentPanel.setPreferredSize(new Dimension(360, 200));
        jCompoentPanel.setBounds(new Rectangle(3, 4, 360, 198));
        // With a null layout, each child must get explicit bounds or it will not be visible.
        jCompoentPanel.setLayout(null);
        m_jlblMessage.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
        m_jlblMessage.setForeground(Color.black);
        m_jlblMessage.setBounds(new Rectangle(10, 108, 229, 19));
        jYesButton.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
        jYesButton.setMnemonic('Y');
        jYesButton.setText(NAV.getProperty("Navisphere.NAV0085"));
        jYesButton.setBounds(new Rectangle(215, 140, 60, 23));
        jYesButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jYesButton_actionPerformed(e);
            }
        });
        jNoButton.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
        jNoButton.setMnemonic('N');
        jNoButton.setText(NAV.getProperty("Navisphere.NAV0051"));
        jNoButton.setBounds(new Rectangle(280, 140, 60, 23));
        jNoButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jNoButton_actionPerformed(e);
            }
        });
        
        m_jtxtArea.setLineWrap(true);
        m_jtxtArea.setWrapStyleWord(true);
        m_jtxtArea.setBorder(border4);
        m_jtxtArea.setEditable(false);
        // This replaces the FONT4 font the constructor set, because jbInit runs after that line.
        m_jtxtArea.setFont(new Font( NAV.getProperty("Navisphere.FONT2"), Font.PLAIN, 11));
        jTextAreaScrollPane.getViewport().setBackground(Color.white);
        jTextAreaScrollPane.setBorder(border5);
        jTextAreaScrollPane.setBounds(new Rectangle(10, 7, 330, 105));
        jCompoentPanel.add(jTextAreaScrollPane, null);
        jCompoentPanel.add(m_jlblMessage, null);
        jCompoentPanel.add(jYesButton, null);
        jCompoentPanel.add(jNoButton, null);
        jTextAreaScrollPane.getViewport().add(m_jtxtArea, null);
        getContentPane().add(jCompoentPanel, null);
        jTextAreaScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jTextAreaScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        jTextAreaScrollPane.setAutoscrolls(false);
        
        // Puts the caret at 0 each time the frame is shown, so a long message opens scrolled to
        // its top.
        this.addComponentListener(new ComponentAdapter()
        {
        	public void componentShown(ComponentEvent e)
        	{
        		m_jtxtArea.setCaretPosition(0);
        	}
        });

    }

    /**
     * This method adds the action listener to the yes and no.
     *  
     */
    public void addYes_No_actionListener(ActionListener ae)
    {
    	
    	// One listener receives clicks from both buttons, in addition to the internal handlers
    	// added in jbInit; it can tell them apart by the event source.
    	jYesButton.addActionListener(ae);
    	jNoButton.addActionListener(ae);
    	
    }

    void jYesButton_actionPerformed(ActionEvent e)
    {

        actionYes();
    }

    void jNoButton_actionPerformed(ActionEvent e)
    {
        actionNo();
    }

    /**
     * This method handles the action listener of the yes button
     *  
     */
    public void actionYes()
    {
    	 System.out.println("================= inside the actionYes option button ");
        // For NAV1970 the frame only adds a connection node, starts cleanUP and returns before
        // m_sbool is set, so that flag stays false from the constructor.
        if (type.equals(NAV.getProperty("Navisphere.NAV1970")))
        {
        	NavSanConnection navSCC=new NavSanConnection(dao,arrayName);
    		navSCC.addToTree(selectedDropDownValue);
        	runner.start();
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            return;
        }
        // This static flag is shared by all instances: it records the Yes of the latest dialog
        // (each dialog clears it when built), and callers act on it once the dialog has closed.
        m_sbool = true;
        NavSanStatus sanStatus = new NavSanStatus(dao, type);

        // NAV2200 starts every NavSanStatus frame on the desktop. If none exists, it creates and
        // starts one and then hides it.
        if (type.equals(NAV.getProperty("Navisphere.NAV2200")))
        {
            NavSanStatus currentPanel = null;
            boolean back = false;
            JInternalFrame frame[] = NavMainApplet.desktop.getAllFrames();
            for (int i = 0; i < frame.length; i++)
            {
                // Matching uses the exact class name, so a subclass frame is not found. Every
                // match is acted on, and none means no action for the branches below.
                if (frame[i].getClass().getName().equals(
                        "com.lorriria.navisphere.client.customUI.sancopy.NavSanStatus"))
                {
                    currentPanel = (NavSanStatus) frame[i];
                    back = true;
                    currentPanel.start();
                }
            }
            if (!back)
            {
                currentPanel = new NavSanStatus(dao, type);
                NavMainApplet.desktop.add(currentPanel);
                currentPanel.start();
                currentPanel.setVisible(false);
            }
        }
        else if (type.equals(NAV.getProperty("Navisphere.NAV2201")))
        {
            NavSanStatus currentPanel = null;
            JInternalFrame frame[] = NavMainApplet.desktop.getAllFrames();
            for (int i = 0; i < frame.length; i++)
            {
                if (frame[i].getClass().getName().equals(
                        "com.lorriria.navisphere.client.customUI.sancopy.NavSanStatus"))
                {
                    currentPanel = (NavSanStatus) frame[i];
                    currentPanel.stop();
                }
            }

        }
        else if (type.equals(NAV.getProperty("Navisphere.NAV0054")))
        {
            NavSanStatus currentPanel = null;
            JInternalFrame frame[] = NavMainApplet.desktop.getAllFrames();
            for (int i = 0; i < frame.length; i++)
            {
                if (frame[i].getClass().getName().equals(
                        "com.lorriria.navisphere.client.customUI.sancopy.NavSanStatus"))
                {
                    currentPanel = (NavSanStatus) frame[i];
                    currentPanel.pause();
                }
            }
        }
        else if (type.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1501")))
		{
			System.out.println("I am mark with in NavSanDiLA");
			System.out.println(" NavSanDiLA dao.toString():"+dao.toString());
			System.out.println("NavSanDiLA dao.getStorageId() "+dao.getStorageId());
			CommonUtility parser = new CommonUtility();
			// Runs markUnmarkParser before the mark() calls on the status frames.
			parser.markUnmarkParser() ;
			NavSanStatus currentPanel = null;
			JInternalFrame frame[] = NavMainApplet.desktop.getAllFrames();
			for (int i = 0; i < frame.length; i++)
			{
				if (frame[i].getClass().getName().equals(
						"com.lorriria.navisphere.client.customUI.sancopy.NavSanStatus"))
				{
					currentPanel = (NavSanStatus) frame[i];
					currentPanel.mark();
				}
			}
		} 

        else if (type.equals(NAV.getProperty("Navisphere.NAV0061")))
        {
            NavSanStatus currentPanel = null;
            JInternalFrame frame[] = NavMainApplet.desktop.getAllFrames();
            for (int i = 0; i < frame.length; i++)
            {
                if (frame[i].getClass().getName().equals(
                        "com.lorriria.navisphere.client.customUI.sancopy.NavSanStatus"))
                {
                    currentPanel = (NavSanStatus) frame[i];
                    currentPanel.resume();
                }
            }
        }
        else if (type.equals(NAV.getProperty("Navisphere.NAV1447")))
        {
            NavSanStatus currentPanel = null;
            JInternalFrame frame[] = NavMainApplet.desktop.getAllFrames();
            for (int i = 0; i < frame.length; i++)
            {
                if (frame[i].getClass().getName().equals(
                        "com.lorriria.navisphere.client.customUI.sancopy.NavSanStatus"))
                {
                    currentPanel = (NavSanStatus) frame[i];
                    currentPanel.disableThrottle();
                }
            }
        }
        // Each Yes path ends by starting runner, which hides and disposes this frame and opens the
        // result dialog.
        runner.start();
    }
    
    /**
     * Creates a connection node named after arrayName with an "-spA" suffix, files it under the
     * child of this frame's dao that matches NAV1327, and inserts it through the tree model of the
     * first NavInternalFrame found.
     */
    public void addToTree()
    {
    	// This local dao shadows the field; the child search below uses this.dao.
    	NavTreeXmlDAO dao = new NavTreeXmlDAO();
    	
    	dao.setObjectId("SCC");
    	
    	dao.setName(arrayName+"-spA");
    	
    	dao.setAliasName(arrayName);
    	
    	
    	dao.setIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_scconnection.gif"));
    	
    	
    	dao.setOpenIcon("\\images\\tree\\nv_scconnection.gif");
		dao.setCloseIcon("\\images\\tree\\nv_scconnection.gif");
		dao.setPopupId("17");
		
		// If several children match, the last one wins. If none match, sanChild stays null and the
		// getStorageId call below throws a NullPointerException.
		Enumeration enu = this.dao.children();
		NavTreeXmlDAO sanChild = null;
		 
		while(enu.hasMoreElements())
		{
			NavTreeXmlDAO curNode = (NavTreeXmlDAO) enu.nextElement();
			
			if(curNode.toString().equals(NAV.getProperty("Navisphere.NAV1327")))
			{
				sanChild = curNode;
			}
		}
		dao.setStorageId(sanChild.getStorageId());
		
		NavInternalFrame intf = null;
		
        JInternalFrame[] jIntFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
        
        if(jIntFrame != null) 
        {
			DefaultTreeModel dTreeModel = null;
			dTreeModel = (DefaultTreeModel) ((NavInternalFrame)jIntFrame[0]).nttp.storageTree.getModel();
			// Inserting through DefaultTreeModel at index getChildCount() appends the node as the
			// last child and notifies the first frame's tree.
			dTreeModel.insertNodeInto(dao,sanChild,sanChild.getChildCount());
			
			intf = (NavInternalFrame)jIntFrame[0];
			
			// Each NavInternalFrame has its own storage tree, so every one is refreshed and
			// repainted.
			for(int i=0;i<jIntFrame.length; i++)
			{
				intf = (NavInternalFrame)jIntFrame[i];
				intf.nttp.storageTree.updateUI();
				intf.nttp.storageTree.repaint();
			}
        }
    }

    /**
     * This method handles the action listener of the No button
     *  
     */
    public void actionNo()
    {
        // Three independent checks. NAV1405 also clears m_sbool before closing, NAV2200 and the
        // listed group only close the frame, and any other type leaves the frame open.
        if (type.equals(NAV.getProperty("Navisphere.NAV1405")))
        {
        	System.out.println("================= inside the actionNo type condition ");
        	m_sbool = false;
        	this.setVisible(false);
        	this.dispose();
        }
        if (type.equals(NAV.getProperty("Navisphere.NAV2200")))
        {
        	System.out.println("================= inside the actionNo type condition start button");
        	this.setVisible(false);
        	this.dispose();
        }
        if (type.equals(NAV.getProperty("Navisphere.NAV1319")) || type.equals(NAV.getProperty("Navisphere.NAV2201")) || type.equals(NAV.getProperty("Navisphere.NAV0054"))
                || type.equals(NAV.getProperty("Navisphere.NAV0061")) || type.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1501"))
                || type.equals(NAV.getProperty("Navisphere.NAV1447")) || type.equals(NAV.getProperty("Navisphere.NAV1970")))
        {
            this.setVisible(false);
            this.dispose();
        }
    }

    void this_windowClosing(WindowEvent e)
    {
        // Closing the window is handled as a No answer, so the same types decide whether the frame
        // goes away.
        actionNo();
    }
}
