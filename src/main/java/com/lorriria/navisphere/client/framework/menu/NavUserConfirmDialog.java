/*
 * Shows a Yes/No internal frame on the applet desktop that, on Yes, flips the connection state of
 * one storage entry in two XML tree files and in their in-memory trees. The constructor fixes the
 * direction: the one taking text4 wires Yes to enabling through getConfirmMssg1, and the other two
 * wire it to disabling through getConfirmMssg. A Yes handler disposes the frame, runs
 * updateEnableDisablePort once per file with that file's tree DAO, and opens a success dialog
 * unless either run set updateFailed. The show and setVisible overrides, with startModal and
 * stopModal, make a modal frame block its caller until it is hidden.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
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
import java.io.File;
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
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Internal-frame confirmation with Yes/No buttons. Yes writes "Disable" or "Enable" to the
 * connection attribute of matching storage items in storeTree.xml and in the security tree's file,
 * and to their nodes in both trees. By default it behaves modally:
 * show/setVisible(true) block the caller until the frame is hidden.
 */
public class NavUserConfirmDialog extends JInternalFrame {
	/**
	 * Location of this class file, used as the base against which CommonUtility.getBaseFilePath
	 * resolves the icon images and the XML tree file paths.
	 */
	URL url = null;
	Border border1;
	JButton jButton1 = new JButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JFrame frame = null;
	String titleURL = "";
	String innerImageURL = "";
	String text1 = "";
	String text2 = "";
	JPanel panel = null;
	JPanel jCompoentPanel = new JPanel();
	JLabel jInnerImageLabel = new JLabel();
	JLabel jText2Label = new JLabel();
	JButton jYesButton = new JButton();
	JButton jNoButton = new JButton();
	Border border3;
	public static boolean m_bConfirm = false;
	/**
	 * Supplies the storageId that selects which items are updated; the six-argument constructor
	 * leaves it null.
	 */
	protected NavTreeXmlDAO EnableClassicDAO;
	protected String storageName = "";
	/**
	 * Set to "yes" only when a constructor placed the frame from the desktop bounds because no
	 * panel was given; otherwise it stays empty.
	 */
	public String warning = "";
	JTextArea jTextArea = new JTextArea();
	NAVLanguage NAV = new NAVLanguage();
	/**
	 * Read at each show or setVisible call, so setModal must be called before showing to change
	 * whether the caller blocks.
	 */
	boolean modal = true;
	/**
	 * Shared between the Yes handlers, which reset it, and updateEnableDisablePort, which sets it
	 * when a run throws.
	 */
	private boolean updateFailed = false;

	/**
	 * Yes disables. text2 fills the bordered text area and text3 the label under it. With a null
	 * DAO, Yes only closes the frame.
	 */
	public NavUserConfirmDialog(
			JFrame frame,
			JPanel panel,
			String title,
			String text1,
			String imagefileStr,
			String text2,
			String text3,
			NavTreeXmlDAO l_navremotedao) {
		try {
			NAV.initResources();
			this.panel = panel;
			this.EnableClassicDAO = l_navremotedao;
			jTextArea.setText(text2);
			this.text2 = text3;
			jText2Label.setText(this.text2);
			this.innerImageURL = imagefileStr;
			this.setSize(new Dimension(360, 200));
			url = this.getClass().getResource("NavUserConfirmDialog.class");
			setFrameIcon(
					new ImageIcon(
							CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif")));
			this.title = title;
			setTitle(title);
			setClosable(true);
			// getLocationOnScreen throws when the panel is not showing; that exception lands in
			// the catch below and skips the remaining setup, including the buttons.
			if (panel != null)
				this.setLocation(panel.getLocationOnScreen());
			else {
				// For a 1000 by 800 visible area and this 360 by 200 frame, x is 500 - 180 = 320
				// and y is 400 + 100 = 500, so the top edge sits half a frame height below the
				// middle.
				Rectangle l_currentdeskbound =
					NavMainApplet.desktop.getRootPane().getVisibleRect();
				double l_dx = l_currentdeskbound.getWidth();
				double l_dy = l_currentdeskbound.getHeight();
				double l_leftx = (l_dx / 2) - this.getWidth() / 2;
				double l_lefty = (l_dy / 2) + this.getHeight() / 2;
				this.setLocation(new Point((int) l_leftx, (int) l_lefty));
				warning = "yes";
			}
			setBackground(NavMainApplet.systemBGColor);
			// Runs last because it builds and lays out the components and wires Yes to the
			// disabling handler.
			getConfirmMssg();
		} 
		catch (Exception ex) {
                        // A failure is only printed; the object is still constructed, possibly
                        // without its components.
                        System.out.println("Error in confirm Dialog"+ex.getMessage());
		}
	}
	
	/**
	 * Same setup as the first constructor, except that getConfirmMssg1 wires Yes to enabling
	 * instead of disabling.
	 */
	public NavUserConfirmDialog(
			JFrame frame,
			JPanel panel,
			String title,
			String text1,
			String imagefileStr,
			String text2,
			String text3,
			String text4,
			NavTreeXmlDAO l_navremotedao) {
		try {
			NAV.initResources();
			this.EnableClassicDAO = l_navremotedao;
			this.panel = panel;
			jTextArea.setText(text2);
			this.text2 = text3;
			jText2Label.setText(this.text2);
			this.innerImageURL = imagefileStr;
			this.setSize(new Dimension(360, 200));
			url = this.getClass().getResource("NavUserConfirmDialog.class");
			setFrameIcon(
					new ImageIcon(
							CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif")));
			this.title = title;
			setTitle(title);
			setClosable(true);
			if (panel != null)
				this.setLocation(panel.getLocationOnScreen());
			else {
				Rectangle l_currentdeskbound =
					NavMainApplet.desktop.getRootPane().getVisibleRect();
				double l_dx = l_currentdeskbound.getWidth();
				double l_dy = l_currentdeskbound.getHeight();
				double l_leftx = (l_dx / 2) - this.getWidth() / 2;
				double l_lefty = (l_dy / 2) + this.getHeight() / 2;
				this.setLocation(new Point((int) l_leftx, (int) l_lefty));
				warning = "yes";
			}
			setBackground(NavMainApplet.systemBGColor);
			getConfirmMssg1();
		} 
		catch (Exception ex) {
                        System.out.println("Error in confirm Dialog"+ex.getMessage());
		}
	}

	/**
	 * Builds a disabling dialog with no panel and no DAO, so Yes only closes the frame.
	 */
	public NavUserConfirmDialog(
			JFrame frame,
			String title,
			String text1,
			String imagefileStr,
			String text2,
			String text3) {
		try {
			NAV.initResources();
			jTextArea.setText(text2);
			this.text2 = text3;
			jText2Label.setText(this.text2);
			this.innerImageURL = imagefileStr;
			this.setSize(new Dimension(360, 200));
			url = this.getClass().getResource("NavUserConfirmDialog.class");
			setFrameIcon(
					new ImageIcon(
							CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif")));
			this.title = title;
			setTitle(title);
			setClosable(true);
			// panel here is the field, which this constructor never assigns, so it is null and the
			// desktop-based placement always runs.
			if (panel != null)
				this.setLocation(panel.getLocationOnScreen());
			else {
				Rectangle l_currentdeskbound =
					NavMainApplet.desktop.getRootPane().getVisibleRect();
				double l_dx = l_currentdeskbound.getWidth();
				double l_dy = l_currentdeskbound.getHeight();
				double l_leftx = (l_dx / 2) - this.getWidth() / 2;
				double l_lefty = (l_dy / 2) + this.getHeight() / 2;
				this.setLocation(new Point((int) l_leftx, (int) l_lefty));
				warning = "yes";
			}
			setBackground(NavMainApplet.systemBGColor);
			getConfirmMssg();
		} 
		catch (Exception ex) {
                        System.out.println("Error in confirm Dialog"+ex.getMessage());
		}
	}

	/**
	 * Styles the labels, buttons and text area with the localized font, wires Yes to disabling and
	 * No to closing, and places everything through Layouter on a panel with no layout manager,
	 * which then fills the content pane.
	 */
	public void getConfirmMssg() {

		//Border cmp Initialization declared Here
		border3 = BorderFactory.createLineBorder(Color.gray, 1);

		//Creating Components
		jCompoentPanel.setLayout(null);
		// The font name comes from NAV, so initResources must already have run, as each
		// constructor does first.
		jInnerImageLabel.setFont(new Font(NAV.getProperty("Navisphere.FONT4") , Font.PLAIN, 12));
		jInnerImageLabel.setForeground(Color.black);
		jInnerImageLabel.setHorizontalAlignment(SwingConstants.LEFT);
		// innerImageURL goes straight to ImageIcon as a file name, unlike the frame icon, which is
		// resolved against url.
		jInnerImageLabel.setIcon(new ImageIcon(innerImageURL));

		jText2Label.setFont(new Font(NAV.getProperty("Navisphere.FONT4") , Font.PLAIN, 12));
		jText2Label.setForeground(Color.black);

		jYesButton.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
		jYesButton.setMnemonic('Y');
		jYesButton.setText(NAV.getProperty("Navisphere.NAV0085")); //yes
		// Each call adds another listener, so this method must run only once per dialog.
		jYesButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jYesButton_actionPerformed(e);
			}
		});

		jNoButton.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
		jNoButton.setMnemonic('N');
		jNoButton.setText(NAV.getProperty("Navisphere.NAV0051")); //No
		jNoButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jNoButton_actionPerformed(e);
			}
		});

		jTextArea.setBorder(border3);
		// The message is read-only but still gets the gray line border set above.
		jTextArea.setEditable(false);
		jTextArea.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 11));


		//apply XY Constraints to Components
		Layouter cmp = new Layouter(jCompoentPanel);
		cmp.add(jInnerImageLabel, 10, 30, 80, 150, true, 0, 0, 0, 0, 0);
		cmp.add(jTextArea, 100, 5, 950, 600, true, 0, 0, 0, 0, 0);
		cmp.add(jText2Label, 100, 602, 995, 750, true, 0, 0, 0, 0, 0);
		cmp.add(jNoButton, 805, 840, 950, 980, true, 0, 0, 0, 0, 0);
		cmp.add(jYesButton, 620, 840, 795, 980, true, 0, 0, 0, 0, 0);

		//Adding component to the content pane
		new Layouter(getContentPane()).add(
			jCompoentPanel,
			1,
			1,
			999,
			999,
			true,
			0,
			0,
			0,
			0,
			0);

	}
	
	/**
	 * Identical to getConfirmMssg except that Yes runs jYesButton_actionPerformed1, which enables
	 * instead of disables.
	 */
	public void getConfirmMssg1() {

		//Border cmp Initialization declared Here
		border3 = BorderFactory.createLineBorder(Color.gray, 1);

		//Creating Components
		jCompoentPanel.setLayout(null);
		jInnerImageLabel.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
		jInnerImageLabel.setForeground(Color.black);
		jInnerImageLabel.setHorizontalAlignment(SwingConstants.LEFT);
		jInnerImageLabel.setIcon(new ImageIcon(innerImageURL));

		jText2Label.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
		jText2Label.setForeground(Color.black);

		jYesButton.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
		jYesButton.setMnemonic('Y');
		jYesButton.setText(NAV.getProperty("Navisphere.NAV0085")); //yes
		jYesButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jYesButton_actionPerformed1(e);
			}
		});

		jNoButton.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
		jNoButton.setMnemonic('N');
		jNoButton.setText(NAV.getProperty("Navisphere.NAV0051")); //No
		jNoButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jNoButton_actionPerformed(e);
			}
		});

		jTextArea.setBorder(border3);
		jTextArea.setEditable(false);
		jTextArea.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 11));


		//apply XY Constraints to Components
		Layouter cmp = new Layouter(jCompoentPanel);
		cmp.add(jInnerImageLabel, 10, 30, 80, 150, true, 0, 0, 0, 0, 0);
		cmp.add(jTextArea, 100, 5, 950, 600, true, 0, 0, 0, 0, 0);
		cmp.add(jText2Label, 100, 602, 995, 750, true, 0, 0, 0, 0, 0);
		cmp.add(jNoButton, 805, 840, 950, 980, true, 0, 0, 0, 0, 0);
		cmp.add(jYesButton, 620, 840, 795, 980, true, 0, 0, 0, 0, 0);

		//Adding component to the content pane
		new Layouter(getContentPane()).add(
			jCompoentPanel,
			1,
			1,
			999,
			999,
			true,
			0,
			0,
			0,
			0,
			0);

	}

	void jYesButton_actionPerformed(ActionEvent e) {
		// This handler runs inside an event that the modal loop dispatched; dispose hides the
		// frame through setVisible(false), so startModal's isVisible check fails and the loop ends
		// once the handler returns.
		dispose();
		if (EnableClassicDAO == null)
			return;
		// For storage ids F3 and F4 the passed DAO object itself is also marked, besides the tree
		// nodes that updateEnableDisablePort finds by id.
		if ( "F3".equals(EnableClassicDAO.getStorageId()) || "F4".equals(EnableClassicDAO.getStorageId()) )
			EnableClassicDAO.setConnection("Disable");
		updateFailed = false;
		// storeTree.xml pairs with the storage root tree and the FILE32 file with the security
		// storage tree; the second update still runs after the first one fails.
		updateEnableDisablePort(EnableClassicDAO,"Disable","/xmlfiles/storeTree/storeTree.xml",NavMainApplet.storageRootDAO);
		updateEnableDisablePort(EnableClassicDAO,"Disable",NAV.getProperty("Navisphere.FILE32"),NavMainApplet.navTreeSecurityStorageDAO);
		// Shown only when both updates completed without an exception.
		if (!updateFailed)
			showSuccesDialog();
		
	}
	
	void jYesButton_actionPerformed1(ActionEvent e) {
		dispose();
		if (EnableClassicDAO == null)
			return;
		if ( "F3".equals(EnableClassicDAO.getStorageId()) || "F4".equals(EnableClassicDAO.getStorageId()) )
			EnableClassicDAO.setConnection("Enable");
		updateFailed = false;
		updateEnableDisablePort(EnableClassicDAO,"Enable","/xmlfiles/storeTree/storeTree.xml",NavMainApplet.storageRootDAO);
		updateEnableDisablePort(EnableClassicDAO,"Enable",NAV.getProperty("Navisphere.FILE32"),NavMainApplet.navTreeSecurityStorageDAO);
		if (!updateFailed)
			showSuccesDialog1();
		
	}

	/**
	 * Adds a NavSuccessErrorDialog to the desktop, titled from NAV2467 and showing the NAV1714
	 * message with the window and confirm images resolved against url, then moves focus onward
	 * from the desktop.
	 */
	public void showSuccesDialog() {
		JFrame frame = new JFrame();
		String port_success = NAV.getProperty("Navisphere.NAV1714");
		String port_Title = NAV.getProperty("Navisphere.NAV2467"); //disable
		String imgUrl[] = new String[2];
		imgUrl[0] =
			CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
		imgUrl[1] =
			CommonUtility.getBaseFilePath(url, "/images/general/nv_confirm.gif");
		NavSuccessErrorDialog l_SucessErrorDialog =
			new NavSuccessErrorDialog(
				frame,
				panel,
				port_Title,
				imgUrl[0],
				imgUrl[1],
				port_success);
		NavMainApplet.desktop.add(l_SucessErrorDialog);
		NavMainApplet.desktop.transferFocus();
	}
	
	/**
	 * Same as showSuccesDialog, but titled from NAV2470.
	 */
	public void showSuccesDialog1() {
			JFrame frame = new JFrame();
			String port_success = NAV.getProperty("Navisphere.NAV1714");
			String port_Title = NAV.getProperty("Navisphere.NAV2470"); //enable
			String imgUrl[] = new String[2];
			imgUrl[0] =
				CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
			imgUrl[1] =
				CommonUtility.getBaseFilePath(url, "/images/general/nv_confirm.gif");
			NavSuccessErrorDialog l_SucessErrorDialog =
				new NavSuccessErrorDialog(
					frame,
					panel,
					port_Title,
					imgUrl[0],
					imgUrl[1],
					port_success);
			NavMainApplet.desktop.add(l_SucessErrorDialog);
			NavMainApplet.desktop.transferFocus();
		}

	void jNoButton_actionPerformed(ActionEvent e) {
		// Hiding through dispose also ends any modal wait, and no file is changed.
		dispose();
	}

	/**
	 * When modal, blocks in startModal after showing; on the event thread that loop keeps
	 * processing other events while the caller waits.
	 */
	public void show() {
		super.show();
		if (modal) {
			startModal();
		}
	}

	/**
	 * Hiding a modal frame wakes threads waiting in startModal; showing one blocks the same way
	 * show does.
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (modal) {
			if (visible) {
				startModal();
			}
			else {
				stopModal();
			}
		}
	}

	/**
	 * Returns at once if the frame is already hidden, because both branches test isVisible before
	 * looping.
	 */
	private synchronized void startModal() {
		try {
			// A plain wait on the event dispatch thread would stop all event processing, so this
			// branch pulls and dispatches events itself until the frame is hidden.
			if (SwingUtilities.isEventDispatchThread()) {
				EventQueue theQueue =
					getToolkit().getSystemEventQueue();
				while (isVisible()) {
					AWTEvent event = theQueue.getNextEvent();
					Object source = event.getSource();
					boolean dispatchThisEvent = true;
					// mouse events outside the frame are dropped, except MOUSE_DRAGGED (506)
					if (event instanceof MouseEvent) {
						MouseEvent me = (MouseEvent) event;
						MouseEvent newME =
							SwingUtilities.convertMouseEvent(
								(Component) me.getSource(),
								me,
								this);
						// contains expects frame-relative coordinates, hence the conversion: in a
						// 360 by 200 frame, a press converted to (400, 50) is dropped and one at
						// (100, 50) is delivered.
						if (!this.contains(newME.getPoint())
							&& me.getID() != MouseEvent.MOUSE_DRAGGED) {
							dispatchThisEvent = false;
						}
					}
					if (dispatchThisEvent) {
						// ActiveEvents such as invocation events dispatch themselves; other events
						// go to their source.
						if (event instanceof ActiveEvent) {
							((ActiveEvent) event).dispatch();
						}
						else if (source instanceof Component) {
							((Component) source).dispatchEvent(event);
						}
						else if (source instanceof MenuComponent) {
							((MenuComponent) source).dispatchEvent(event);
						}
						else {
							// Events from any other kind of source are logged and dropped.
							System.err.println("Unable to dispatch: " + event);
						}
					}
				}
			}
			else {
				// Off the event thread the caller waits on this object's monitor until stopModal's
				// notifyAll wakes it and isVisible is false; an interrupt ends the wait early,
				// even while the frame is visible.
				while (isVisible()) {
					wait();
				}
			}
		}
		catch (InterruptedException ignored) {
		}
	}

	private synchronized void stopModal() {
		notifyAll();
	}

	/**
	 * Takes effect at the next show or setVisible call; it does not release a caller that is
	 * already blocked.
	 */
	public void setModal(boolean modal) {
		this.modal = modal;
	}

	public boolean isModal() {
		return modal;
	}
	 /**
	  * Sets the connection attribute of every item of the tree file whose storageId matches the DAO,
	  * case-insensitively, saves the file and sets the same connection on that item's node of the
	  * tree. Any exception, such as an item without a storageId attribute, ends the loop, is
	  * printed and marks the update as failed.
	  */
	 private void updateEnableDisablePort(NavTreeXmlDAO l_navremotedao,String l_disablestr,String l_file,NavTreeXmlDAO l_tree)
	    {
	        try
	        {
	            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	            factory.setIgnoringComments(true);
	            factory.setCoalescing( true );
	            factory.setIgnoringElementContentWhitespace(true);
	            factory.setValidating(false);
	            DocumentBuilder builder = factory.newDocumentBuilder();
	            // The path is resolved against url; a missing or unreadable file throws here, so
	            // no tree is touched and updateFailed is set.
	            Document doc = builder.parse( new File( CommonUtility.getBaseFilePath(url, l_file) ) );
	            // getElementsByTagName searches the whole document, so nested items are visited
	            // too, in document order.
	            NodeList l_navisphereNode = doc.getElementsByTagName("item");
	            // These navisphere elements are what updateXML writes back to the file.
	            NodeList roots = doc.getElementsByTagName("navisphere");
	            System.out.println("****************** UPDATE NODE ****************** ");
	            for(int i = 0;i < l_navisphereNode.getLength();i++)
	             {
	                Node l_navnode = l_navisphereNode.item(i);
	                if(l_navnode != null)
	                {
	                    NamedNodeMap l_namedNodeMap = l_navnode.getAttributes();
	                    Node l_node_Name = l_namedNodeMap.getNamedItem("name");
	                    Node l_node_id = l_namedNodeMap.getNamedItem("id");
	                    Node l_node_type = l_namedNodeMap.getNamedItem("storageId");
	                    // When the DAO has no storageId, nothing is changed or refreshed and
	                    // updateFailed stays false.
	                    if(l_navremotedao.getStorageId()!=null)
	                    {
	                        // Throws NullPointerException for an item that has no storageId
	                        // attribute. Only the storage item carries connection; the items
	                        // under it are skipped.
	                        if(l_node_type.getNodeValue().equalsIgnoreCase(l_navremotedao.getStorageId()) && l_namedNodeMap.getNamedItem("connection") != null)
	                        {
	                                System.out.println("****************** l_node_Name.getNodeValue() ::: "+l_node_Name.getNodeValue()+" ****************** l_navremotedao.getName() ::: "+l_navremotedao.getName());
	                                Node l_localnavigationNode = l_namedNodeMap.getNamedItem("connection");
	                                System.out.println("****************** l_namedNodeMap.getNodeValue() ::: "+l_localnavigationNode);
	                               l_localnavigationNode.setNodeValue(l_disablestr);
	                                // Save the document to the disk file
	                                CommonUtility.updateXML( roots, CommonUtility.getBaseFilePath(url, l_file) );
	                                // The tree object is looked up by the item's id attribute, so
	                                // a matching item without an id throws here.
	                                CommonUtility.getObjectById(l_tree, l_node_id.getNodeValue()).setConnection(l_disablestr);
	                        }
	                        // Runs for every visited item, matched or not, so the trees are
	                        // repainted once per item.
	                        refreshTree();
	                    }
	                }
	            }
	        }
	        catch(Exception ex)
	        {
	            updateFailed = true;
	            ex.printStackTrace();
	        }
	    }
	 /**
	  * Repaints the security storage tree of every open NavInternalFrame, whichever tree file
	  * changed; when getInternalFrame returns null, nothing happens.
	  */
	 private void refreshTree() {
	         JInternalFrame[] l_frames = CommonUtility.getInternalFrame( NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
	        if(l_frames != null) {
	            for(int i=0;i<l_frames.length;i++) {
	                ((NavInternalFrame)l_frames[i]).nttp.securityStorageTree.updateUI();
	                ((NavInternalFrame)l_frames[i]).nttp.securityStorageTree.repaint();
	            }
	        }
			
	    }
}
