/*
 * Shows an internal frame with a read-only, wrapped message built from localized text around the
 * given tree object, plus an OK button that disposes the frame. It imitates a modal dialog: show
 * and setVisible call startModal, which runs until the frame is hidden. On the event dispatch
 * thread it pumps the system event queue itself and drops mouse events outside the frame. On any
 * other thread it waits on the frame's monitor until stopModal calls notifyAll.
 */
package com.lorriria.navisphere.client.framework.popup.host;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.MenuComponent;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class NavHostPropertiesDlg extends JInternalFrame {

	private JTextArea m_jtxtareaMessage = null;

	private JButton m_jbtnOK = null;

	private JScrollPane m_jscrlPaneMessage = null;

	private URL m_url = null;
	NavTreeXmlDAO m_navTreeXmlDAO = null;
	/**
	 * Defaults to true; show and setVisible read it at the moment they are called, so setModal
	 * must come before showing.
	 */
	boolean m_isModal = true;
    NAVLanguage NAV= new NAVLanguage();
	
	public void show() {
		super.show();
		if (m_isModal) {
			startModal();
		}
	}
	
	public void setVisible(boolean visible) {
		
		super.setVisible(visible);
		if (m_isModal) {
			if (visible)
				startModal();
			else
				stopModal();
		}
	}
	
	/**
	 * Synchronized because wait() needs the frame's lock. An interrupt ends the wait silently.
	 */
	private synchronized void startModal() {
		try {
			if (SwingUtilities.isEventDispatchThread()) {
				EventQueue theQueue = getToolkit().getSystemEventQueue();
				// The caller does not return until the frame hides, so events must be dispatched
				// here or the whole interface would stop responding.
				while (this.isVisible()) {
					AWTEvent event = theQueue.getNextEvent();
					Object sourceObject = event.getSource();
					boolean dispatch = true;
					if (event instanceof MouseEvent) {
						MouseEvent mouseEvent = (MouseEvent) event;
						// Converts the coordinates into this frame's space so contains can test
						// them. Drag events pass even when outside, so a drag that leaves the
						// frame keeps receiving events.
						MouseEvent neMouseEvent = SwingUtilities
								.convertMouseEvent((Component) mouseEvent
										.getSource(),
										mouseEvent,
										(Component) this);
						if (!this.contains(neMouseEvent.getPoint())
								&&
								mouseEvent.getID() != MouseEvent.MOUSE_DRAGGED)
							dispatch = false;
					}
					if (dispatch) {
						// Self-dispatching events, such as those posted by invokeLater, run
						// themselves; the others go to their source component or menu component.
						if (event instanceof ActiveEvent) {
							((ActiveEvent) event).dispatch();
						} else if (sourceObject instanceof Component) {
							((Component) sourceObject).dispatchEvent(event);
						} else if (sourceObject instanceof MenuComponent) {
							((MenuComponent) sourceObject).dispatchEvent(event);
						} else {
							System.err.println("Unable to dispatch: " + event);
						}
					}
				}
			} else {
				while (this.isVisible()) {
					wait();
				}
			}
		} catch (InterruptedException ignoredException) {
		}
	}
	private synchronized void stopModal() {
		notifyAll();
	}
	/**
	 *  To set modal property of the dialog. true will cause modal dialog
	 *  and false will cause non-modal dialog. Default is true.
	 *  @param isModal
	 */
	public void setModal(boolean isModal) {
		m_isModal = isModal;
	}
	/** 
	 * To know if the dialog is in modal state 
	 * @return boolean true if modal 
	 */
	public boolean isModal() {
		return m_isModal;
	}

	public NavHostPropertiesDlg(NavTreeXmlDAO navTreeXmlDAO) {
        
        NAV.initResources();
        
		// Must be assigned before getPanel, because getMessage reads it; NAV.initResources
		// likewise has to precede every getProperty call.
		m_navTreeXmlDAO = navTreeXmlDAO;
		this.setTitle(NAV.getProperty("Navisphere.NAV1686"));
		
		m_url = this.getClass().getResource("NavHostPropertiesDlg.class");
		this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url,"/images/tree/nv_window.gif")));
		this.getPanel();

		Rectangle dimension = NavMainApplet.desktop.getRootPane().getVisibleRect();
		double screenw = dimension.getWidth();
		double screenh = dimension.getHeight();
		double w = screenw / 2;
		double h = screenh / 2;
		// Centres horizontally and puts the top edge half a frame height below the middle. For an
		// 800 by 600 area and a 400 by 300 frame, x = 400 - 200 = 200 and y = 300 + 150 = 450.
		double x = w - this.getWidth() / 2;
		double y = h + this.getHeight() / 2;
		Point p = new Point((int) x, (int) y);
		this.setLocation(p);
		this.setClosable(true);
	}

	public void getPanel(){
		m_jscrlPaneMessage = new JScrollPane(getMessage());
		m_jscrlPaneMessage.setHorizontalScrollBarPolicy(
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		m_jscrlPaneMessage.setVerticalScrollBarPolicy(
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

		Layouter contentLayouter=new Layouter(this.getContentPane());
		contentLayouter.add(m_jscrlPaneMessage,30,30,950,650,true,0,0,0,0,0);
		contentLayouter.add(getOKButton(),790,800,950,950,true,0,0,0,0,0);

	}

	private JTextArea getMessage(){
		m_jtxtareaMessage = new JTextArea(7,342);
		m_jtxtareaMessage.setEditable(false);
		m_jtxtareaMessage.setFont(new Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
		// With word wrap off, lines break at any character, so no line outgrows the width and the
		// horizontal bar can stay off.
		m_jtxtareaMessage.setWrapStyleWord(false);
		m_jtxtareaMessage.setLineWrap(true);
		m_jtxtareaMessage.append(NAV.getProperty("Navisphere.NAV0842"));
		// Puts the tree object's toString text in quotes between the two localized fragments.
		m_jtxtareaMessage.append( " "+"\""+m_navTreeXmlDAO+"\" ");
		m_jtxtareaMessage.append(NAV.getProperty("Navisphere.NAV08421")+"\n");
		m_jtxtareaMessage.setCaretPosition(0);
		return m_jtxtareaMessage;
	}  

	private JButton getOKButton(){
		m_jbtnOK = new JButton();
		m_jbtnOK.setName("ok_button");
		m_jbtnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
		m_jbtnOK.setMnemonic('o');
		
		m_jbtnOK.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				dispose();
			}
		});
		return m_jbtnOK;
	}
}
