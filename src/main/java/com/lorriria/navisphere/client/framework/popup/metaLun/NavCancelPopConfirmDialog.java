/*
 * Shows a Yes/No confirmation as an internal frame on the application desktop, and makes it behave
 * modally by running its own event loop while it is visible. Each constructor stores the message
 * texts and the panel it was opened from, places the frame, then calls getConfirmMssg to build the
 * labels, text area and buttons. The Yes and No handlers look at the runtime class name of that
 * panel to decide which wizard frame to close or which button to re-enable. The overridden show
 * and setVisible start and stop the modal loop, so the caller's show call returns only after a
 * handler hides the dialog.
 */
package com.lorriria.navisphere.client.framework.popup.metaLun;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavAllocateIntentLogFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.MenuComponent;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public class NavCancelPopConfirmDialog extends JInternalFrame
{
	  URL url = null;

  JButton jButton1 = new JButton();
  Border border1;
  GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * Owning frame; only the storage constructor assigns it, and it is used there only to set that
   * frame's icon.
   */
  JFrame frame = null;
  String titleURL = "";
  String innerImageURL = "";
  String text1 = "";
  String text2 = "";
  /**
   * Panel the dialog was opened from; null means no wizard context, and both button handlers test
   * it first.
   */
  JPanel panel = null;

  JPanel jCompoentPanel = new JPanel();
  JLabel jInnerImageLabel = new JLabel();
  JLabel jText2Label = new JLabel();
  JButton jYesButton = new JButton();
  JButton jNoButton = new JButton();

  Border border3;

  public static boolean m_bConfirm = false;

	/**
	 * The storage DAO and storageName are passed unchanged to NavAllocateIntentLogFrame when Yes
	 * opens the intent log.
	 */
	protected NavTreeXmlDAO storageDAO;
  protected String storageName = "";
  /**
   * Set to "yes" by every constructor when no panel was given; the Yes handler's last branch
   * checks it.
   */
  public String warning = "";

	/**
	 * Shows the main message, read-only, with a gray line border once getConfirmMssg has run.
	 */
	JTextArea jTextArea = new JTextArea();

	/**
	 * Localised strings come from here, such as the font name, the button captions and the intent
	 * log title.
	 */
	NAVLanguage NAV = new NAVLanguage();

  /**
   * Wizard-panel constructor. Any exception is caught and printed, which leaves the frame built
   * only up to the failing step.
   */
  public NavCancelPopConfirmDialog(JFrame frame, JPanel panel, String title, String zones, String innerImageURL, String message, String text2) {
      try

      {

      	// Resources are loaded before getConfirmMssg reads font names and captions from NAV.
      	NAV.initResources();
    		this.panel =panel;


    		jTextArea.setText(message);
        this.text2 = text2;

        jText2Label.setText(this.text2);
        this.innerImageURL = innerImageURL;
        setSize(new Dimension(360,200));
        // The URL of this class's own .class file is the base from which CommonUtility builds the
        // window icon path.
        url = this.getClass().getResource("NavCancelPopConfirmDialog.class");
        this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif")));
        this.title = title;
        setTitle(title);
        setClosable(true);
        // With a panel, the dialog's top-left corner is placed at the panel's screen location.
        // getLocationOnScreen requires the panel to be showing.
        if (panel != null)
        {
    	  	Point loc = panel.getLocationOnScreen();
        	this.setLocation(loc);
    		}
    		else
        {
        	// No owning panel: position relative to the desktop's visible area
        	Rectangle rect = NavMainApplet.desktop.getRootPane().getVisibleRect();
        	double width = rect.getWidth();
        	double height = rect.getHeight();
        	double x, y;
        	// The dialog is centred horizontally and offset downwards. For example, with a
        	// 1000x800 visible area and the 360x200 size set above, x = 500 - 180 = 320 and y =
        	// 400 + 100 = 500.
        	x = (width/2) - (this.getWidth()/2);
        	y = (height/2) + this.getHeight()/2;
        	Point loc = new Point((int)x,(int)y);
        	this.setLocation(loc);
        	warning = "yes";
        }
        this.setBackground(NavMainApplet.systemBGColor);
        // Builds the layout last, because it reads innerImageURL and uses the texts set above.
        getConfirmMssg();
      }
      catch(Exception ex)
    			{
       					System.out.println("Error in confirm Dialog" +  ex.getMessage());
    			}

  }

  /**
   * Storage constructor. It also keeps the DAO, the storage name and the frame, sets the owning
   * frame's icon from titleURL, and sets no title on this dialog.
   */
  public NavCancelPopConfirmDialog(JFrame frame, JPanel panel, String title, String titleURL, String innerImageURL, String message, String text2, NavTreeXmlDAO storageDAO, String storageName) {
      try

      {
    		this.panel =panel;


    		jTextArea.setText(message);
        this.text2 = text2;
      	this.storageDAO = storageDAO;
      	this.storageName = storageName;
      	this.frame = frame;
        jText2Label.setText(this.text2);
        this.innerImageURL = innerImageURL;
        url = this.getClass().getResource("NavPopConfirmDialog.class");
      	// The owning frame, not this internal frame, gets an icon loaded directly from the
      	// titleURL path.
      	this.frame.setIconImage((new ImageIcon(titleURL)).getImage());

        this.setSize(new Dimension(360,200));
        setClosable(true);
        if (panel != null)
        {

    	  	Point loc = panel.getLocationOnScreen();
        	this.setLocation(loc);
    		}
    		else
        {
        	// No owning panel: position relative to the desktop's visible area
        	Rectangle rect = NavMainApplet.desktop.getRootPane().getVisibleRect();
        	double width = rect.getWidth();
        	double height = rect.getHeight();
        	double x, y;
        	x = (width/2) - (this.getWidth()/2);
        	// Differs from the other constructors, which add half the height. With the same
        	// 1000x800 area and a 360x200 dialog, y = 400 + 200 - 250 = 350.
        	y = (height/2) + this.getHeight() - 250;
        	Point loc = new Point((int)x,(int)y);
        	this.setLocation(loc);
        	warning = "yes";
        }
        this.setBackground(NavMainApplet.systemBGColor);
        getConfirmMssg();
      }
      catch(Exception ex)
    			{
       					System.out.println("Error in confirm Dialog" +  ex.getMessage());
    			}

  }

  /**
   * Panel-less constructor. It never assigns the panel field, so that field is still null when
   * tested below.
   */
  public NavCancelPopConfirmDialog(JFrame frame, String title, String zones, String innerImageURL, String message, String text2) {
      try

      {


        NAV.initResources();

    		jTextArea.setText(message);
        this.text2 = text2;
        jText2Label.setText(this.text2);
        this.innerImageURL = innerImageURL;
        this.setSize(new Dimension(360,200));
        url = this.getClass().getResource("NavPopConfirmDialog.class");
        this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif")));
        this.title = title;
        setTitle(title);
        setClosable(true);


        // The panel field is still null here, so the desktop-centred branch always runs and
        // warning becomes "yes".
        if (panel != null)
        {

    	  	Point loc = panel.getLocationOnScreen();
        	this.setLocation(loc);
    		}
    		else
        {
        	// No owning panel: position relative to the desktop's visible area
        	Rectangle rect = NavMainApplet.desktop.getRootPane().getVisibleRect();
        	double width = rect.getWidth();
        	double height = rect.getHeight();
        	double x, y;
        	x = (width/2) - (this.getWidth()/2);
        	y = (height/2) + this.getHeight()/2;
        	Point loc = new Point((int)x,(int)y);
        	this.setLocation(loc);
        	warning = "yes";
        }

        this.setBackground(NavMainApplet.systemBGColor);
        getConfirmMssg();
      }
      catch(Exception ex)
    			{
       					System.out.println("Error in confirm Dialog" +  ex.getMessage());
    			}

  }




  /**
   * Builds the whole content. It is called once at the end of each constructor, and each call adds
   * another action listener to both buttons.
   */
  public void getConfirmMssg()
  {
  	border3 = BorderFactory.createLineBorder(Color.gray,1);
  	// A null layout lets Layouter set each child's position itself.
  	jCompoentPanel.setLayout(null);
  	// The font family name is read from the language resources; the message text area alone uses
  	// 11-point instead of 12.
  	jInnerImageLabel.setFont((new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN , 12)));
  	jInnerImageLabel.setForeground(Color.black);
  	jInnerImageLabel.setHorizontalAlignment(SwingConstants.LEFT);
  	jInnerImageLabel.setIcon(new ImageIcon(innerImageURL));
  	jText2Label.setFont((new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN , 12)));
  	jText2Label.setForeground(Color.black);
  	jYesButton.setFont((new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN , 12)));
  	jYesButton.setMnemonic('Y');
  	// The caption is localised, while the mnemonic stays fixed at 'Y' (and 'N' below) whatever the
  	// caption's language.
  	jYesButton.setText(NAV.getProperty("Navisphere.NAV0085"));   //"Yes"
  	jYesButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jYesButton_actionPerformed(e);
      }
    });
  	jNoButton.setFont((new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN , 12)));
  	jNoButton.setMnemonic('N');
  	jNoButton.setText(NAV.getProperty("Navisphere.NAV0051"));   //"No"
  	jNoButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jNoButton_actionPerformed(e);
      }
    });
  	jTextArea.setBorder(border3);
    jTextArea.setEditable(false);
  	jTextArea.setFont((new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN , 11)));


  	// Layouter positions are given as four numbers per child in one shared range: the content
  	// panel gets 1,1,999,999, and every child fits inside that range, with the image on the left,
  	// the text to its right and the buttons at the bottom right.
  	Layouter lay1,lay3;
   	lay1=new Layouter(jCompoentPanel);
   	lay1.add(jInnerImageLabel,10 ,30 ,80 ,150 ,true,0,0,0,0,0);
   	lay1.add(jTextArea,100,5,950,600,true,0,0,0,0,0);
   	lay1.add(jText2Label,100,600+2,995,750,true,0,0,0,0,0);
   	lay1.add(jNoButton,805,840,950,980,true,0,0,0,0,0);
   	lay1.add(jYesButton,620,840,795,980,true,0,0,0,0,0);


   	// The inner panel fills the content pane, so all children are laid out relative to it.
   	lay3 = new Layouter(this.getContentPane());
   	lay3.add(jCompoentPanel,1,1,999,999,true,0,0,0,0,0);


  }

  /**
   * Yes handler. It disposes of the wizard frame that holds the calling panel and of this dialog,
   * or opens the intent log frame when there is no panel.
   */
  void jYesButton_actionPerformed(ActionEvent e) {

  System.out.println("jYesButton_actionPerformed jYesButton_actionPerformed jYesButton_actionPerformed jYesButton_actionPerformed");


  // Yes: close the wizard frame that owns the panel, then this dialog

		if(panel == null)
			{
  			// With no panel, the dialog is closed first, then a new intent log frame is added to
  			// the desktop using the NAV1023 string and the stored DAO and storage name.
  			this.dispose();
  			NavMainApplet.desktop.add(new NavAllocateIntentLogFrame(NAV.getProperty("Navisphere.NAV1023"), storageDAO, storageName));
  			return;
  	}

		// The panel's runtime class is matched by fully qualified name, ignoring case. A subclass
		// of a listed panel does not match, and an unlisted panel falls through to the warning
		// check.
		if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavStartExpandPanel"))
			{
      	System.out.println("In com.lorriria.navisphere.client.framework.popup.NavStartExpandPanel");

      		((NavStartExpandPanel)panel).frame.dispose();

      		this.dispose();
      		this.setVisible(false);
    	}

  	else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavTypeStorageExpandPanel"))
			{
      	System.out.println("In com.lorriria.navisphere.client.framework.popup.NavTypeStorageExpandPanel");

      		((NavTypeStorageExpandPanel)panel).frame.dispose();

      		this.dispose();
      		this.setVisible(false);
    	}


  	else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavStoragesystemExpandPanel"))
			{

			((NavStoragesystemExpandPanel)panel).frame.dispose();

      		this.dispose();
      		this.setVisible(false);
    	}


  	else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavSanLunExpandPanel"))
			{

			((NavSanLunExpandPanel)panel).frame.dispose();

      		this.dispose();
      		this.setVisible(false);
    	}


  	else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavTypeExpandPanel"))
			{

			((NavTypeExpandPanel)panel).frame.dispose();

      		this.dispose();
      		this.setVisible(false);
    	}


  	else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavUnusedLunsPanel"))
			{

			((NavUnusedLunsPanel)panel).frame.dispose();

      		this.dispose();
      		this.setVisible(false);
    	}


  	else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavMLCapacityPanel"))
  	{

			((NavMLCapacityPanel)panel).frame.dispose();

      		this.dispose();
      		this.setVisible(false);
    	}


  	else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavMLSettingsPanel"))
  	{

			((NavMLSettingsPanel)panel).frame.dispose();

  		this.dispose();
      		this.setVisible(false);
    	}


  	else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavSummaryPanel"))
  	{

			((NavSummaryPanel)panel).frame.dispose();

  		this.dispose();
      		this.setVisible(false);
    	}


  	else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavMetaFromTreeSummaryPanel"))
  	{

			((NavMetaFromTreeSummaryPanel)panel).frame.dispose();

  		this.dispose();
      		this.setVisible(false);
    	}

  	else if(warning.equals("yes"))
			{
  			// Not a wizard panel: open the intent log frame
  			this.dispose();

    		// Reached only for a non-null panel that matches no listed class name. The dialog is
    		// disposed and the intent log frame is opened only when warning equals "yes";
    		// otherwise nothing happens and the dialog stays shown.
    		String confirm = NAV.getProperty("Navisphere.NAV1023");

 				NavMainApplet.desktop.add(new NavAllocateIntentLogFrame(confirm, storageDAO, storageName));

  	}


  }


  /**
   * No handler. It gives control back to the calling wizard panel by re-enabling its Next button
   * (Finish on the two summary panels), then closes the dialog.
   */
  void jNoButton_actionPerformed(ActionEvent e) {

  System.out.println("jNOButton_actionPerformed jNOButton_actionPerformed jNOButton_actionPerformed jNOButton_actionPerformed");


  // No: re-enable the owning panel's button and close this dialog

		if(panel == null)
			{
      // Hiding before dispose calls the overridden setVisible, which wakes any modal wait in
      // startModal.
      this.setVisible(false);
      this.dispose();
      return;
    	}

		// Same class-name matching as the Yes handler. Each branch touches only the panel's own
		// navigation button, not the wizard frame.
		if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavStartExpandPanel"))
			{
			((NavStartExpandPanel)panel).isVisible();
			((NavStartExpandPanel)panel).isEnabled();
			((NavStartExpandPanel)panel).isDisplayable();
			((NavStartExpandPanel)panel).btnNext.setEnabled(true);
      ((NavStartExpandPanel)panel).setRequestFocusEnabled(true);
      // Moves keyboard focus away from this dialog before it is hidden.
      this.transferFocus();

      // setVisible(false) ends the modal loop, and dispose then removes the frame.
      this.setVisible(false);
      this.dispose();
    	}

  	else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavTypeStorageExpandPanel"))
			{
			((NavTypeStorageExpandPanel)panel).isVisible();
			((NavTypeStorageExpandPanel)panel).isEnabled();
			((NavTypeStorageExpandPanel)panel).isDisplayable();
			((NavTypeStorageExpandPanel)panel).btnNext.setEnabled(true);
      ((NavTypeStorageExpandPanel)panel).setRequestFocusEnabled(true);
      this.transferFocus();

      this.setVisible(false);
      this.dispose();
    	}

  	else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavStoragesystemExpandPanel"))
			{
			((NavStoragesystemExpandPanel)panel).isVisible();
			((NavStoragesystemExpandPanel)panel).isEnabled();
			((NavStoragesystemExpandPanel)panel).isDisplayable();
			((NavStoragesystemExpandPanel)panel).btnNext.setEnabled(true);
      ((NavStoragesystemExpandPanel)panel).setRequestFocusEnabled(true);
      this.transferFocus();

      this.setVisible(false);
      this.dispose();
    	}

  	else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavSanLunExpandPanel"))
			{
			((NavSanLunExpandPanel)panel).isVisible();
			((NavSanLunExpandPanel)panel).isEnabled();
			((NavSanLunExpandPanel)panel).isDisplayable();
			((NavSanLunExpandPanel)panel).btnNext.setEnabled(true);
      ((NavSanLunExpandPanel)panel).setRequestFocusEnabled(true);
      this.transferFocus();

      this.setVisible(false);
      this.dispose();
    	}

  	else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavTypeExpandPanel"))
			{
			((NavTypeExpandPanel)panel).isVisible();
			((NavTypeExpandPanel)panel).isEnabled();
			((NavTypeExpandPanel)panel).isDisplayable();
			((NavTypeExpandPanel)panel).btnNext.setEnabled(true);
      ((NavTypeExpandPanel)panel).setRequestFocusEnabled(true);
      this.transferFocus();

      this.setVisible(false);
      this.dispose();
    	}

  	else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavUnusedLunsPanel"))
			{
			((NavUnusedLunsPanel)panel).isVisible();
			((NavUnusedLunsPanel)panel).isEnabled();
			((NavUnusedLunsPanel)panel).isDisplayable();
			((NavUnusedLunsPanel)panel).btnNext.setEnabled(true);
      ((NavUnusedLunsPanel)panel).setRequestFocusEnabled(true);
      this.transferFocus();

      this.setVisible(false);
      this.dispose();
    	}

  	else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavMLCapacityPanel"))
			{
			((NavMLCapacityPanel)panel).isVisible();
			((NavMLCapacityPanel)panel).isEnabled();
			((NavMLCapacityPanel)panel).isDisplayable();
			((NavMLCapacityPanel)panel).btnNext.setEnabled(true);
      ((NavMLCapacityPanel)panel).setRequestFocusEnabled(true);
      this.transferFocus();

      this.setVisible(false);
      this.dispose();
    	}

  	else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavMLSettingsPanel"))
			{
			((NavMLSettingsPanel)panel).isVisible();
			((NavMLSettingsPanel)panel).isEnabled();
			((NavMLSettingsPanel)panel).isDisplayable();
			((NavMLSettingsPanel)panel).btnNext.setEnabled(true);
      ((NavMLSettingsPanel)panel).setRequestFocusEnabled(true);
      this.transferFocus();

      this.setVisible(false);
      this.dispose();
    	}

  	else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavSummaryPanel"))
			{
			((NavSummaryPanel)panel).isVisible();
			((NavSummaryPanel)panel).isEnabled();
			((NavSummaryPanel)panel).isDisplayable();
			((NavSummaryPanel)panel).btnFinish.setEnabled(true);
      ((NavSummaryPanel)panel).setRequestFocusEnabled(true);
      this.transferFocus();

      this.setVisible(false);
      this.dispose();
    	}

  	else if(panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.metaLun.NavMetaFromTreeSummaryPanel"))
			{
			((NavMetaFromTreeSummaryPanel)panel).isVisible();
			((NavMetaFromTreeSummaryPanel)panel).isEnabled();
			((NavMetaFromTreeSummaryPanel)panel).isDisplayable();
			((NavMetaFromTreeSummaryPanel)panel).btnFinish.setEnabled(true);
      ((NavMetaFromTreeSummaryPanel)panel).setRequestFocusEnabled(true);
      this.transferFocus();

      this.setVisible(false);
      this.dispose();
    	}

  	else
			{
  			// An unlisted panel class gets only dispose, without a preceding setVisible(false).
  			this.dispose();
  	}

  }


  /** Flag implying whether the component is modal. */
  private boolean modal = true;

  /**
   * Shows the component.
   * If it is modal, this method blocks and will dispatch
   * only modal component events until it is hidden.
   */
  public void show() {
        // Show component
        super.show();
        // Block event dispatching if modal
        if (modal) startModal();
  }
  /**
   * Makes this component visible or invisible.
   * If this is called with param true, and this 
   * component is set as modal, this method blocks 
   * and will dispatch only modal component
   * events until it is hidden.
   */
  public void setVisible(boolean v) {
		// Show/Hide component
		super.setVisible(v);
		// Modality is checked when visibility changes. Showing a modal dialog blocks inside
		// startModal until a later setVisible(false) makes isVisible false.
		if (modal) {
			// Block/Release event dispatching if modal
			if (v) startModal();
			else stopModal();
		  }
  }
  /**
   * Runs an internal event dispatch loop while the component is visible.
   */
  private synchronized void startModal() {
		// An interrupt while waiting off the event thread ends the wait silently.
		try {
			// On the event dispatch thread, blocking would freeze the interface, so events are
			// pumped here instead. On any other thread, the caller simply waits for stopModal's
			// notifyAll.
			if (SwingUtilities.isEventDispatchThread()) {
			 	EventQueue theQueue = getToolkit().getSystemEventQueue();
			 	// The loop exits as soon as a handler, run by the dispatch below, hides the
			 	// dialog.
			 	while (isVisible()) {
		      		// getNextEvent blocks until an event is queued and removes it, so every event
		      		// is handled here while the dialog is visible.
		      		AWTEvent event = theQueue.getNextEvent();
		      		Object src = event.getSource();
		      		boolean dispatch = true;
		      		// Only mouse events are filtered. Key, paint and other events always reach
		      		// their targets.
		      		if (event instanceof MouseEvent) {
				 		MouseEvent me = (MouseEvent)event;
				 		// The event point is converted into this frame's coordinates so it can be
				 		// tested against the frame's bounds.
				 		MouseEvent newME = SwingUtilities.convertMouseEvent((Component)me.getSource(), me, this);
				 		// A click outside the dialog is dropped; for example, converted (400,50)
				 		// on a 360x200 dialog is discarded. Drags pass through, so a drag can
				 		// continue past the edge.
				 		if (!contains(newME.getPoint()) && 
				     		me.getID() != MouseEvent.MOUSE_DRAGGED) {
							dispatch = false;
				 		}
		      		}
		  	// Dispatch follows the event queue's own order: self-dispatching events first, then
		  	// component targets, then menu targets.
		  	if (dispatch) {
				 		// ActiveEvent covers runnables posted with invokeLater, which run
				 		// themselves here.
				 		if (event instanceof ActiveEvent) ((ActiveEvent)event).dispatch();
				 		else if (src instanceof Component) ((Component)src).dispatchEvent(event);
				 		else if (src instanceof MenuComponent) ((MenuComponent)src).dispatchEvent(event);
				 	else System.err.println("Unable to dispatch: "+event);
		      		}
			 	}
			} 
			else {
		      		while (isVisible()) wait();
		 	}
		} 
		catch (InterruptedException ie) {}
  }
  /** Ends event dispatch loop, causing setVisible(true) to return. */
  private synchronized void stopModal() { notifyAll(); }
  /**
   * Sets this component to be modal. This is utilized at
   * the next showing of the component. Note that modality
   * does not affect a showing component.
   * This method does not show the component.
   */
  public void setModal(boolean m) { modal = m; }
  /** Returns whether the component is currently modal. */
  public boolean isModal() { return modal; }
  
  

}
