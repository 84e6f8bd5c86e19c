package com.lorriria.navisphere.client.common;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.framework.NavMainApplet;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/* 
 * Title :       NavStandardInternalFrame
 *
 * Description :
 * Lets the developer to create his/her own frame with this standard frame as baseline
 * by extending the class and does some standard works automatically.
 *
 */
 
public class NavStandardInternalFrame extends JInternalFrame 
{
	private JMenu 		m_jmnuWindow 	 = null;
	private JMenuItem	m_jmnuItemWindow = null;
	private ImageIcon   m_tickIcon 		 = null;
	NAVLanguage NAV = new NAVLanguage();
	/**
	 * This is the default constructor
	 */
	public NavStandardInternalFrame() 
	{
		this(null);
	}
	
	/**
	 * The title listener is registered and the Window menu (index 4 of the main menu bar) is read
	 * before setTitle, so the first title already creates the menu entry. A failure before
	 * setTitle is only logged and leaves the frame without a Window menu entry.
	 */
	public NavStandardInternalFrame(String sTitle) 
	{
		super();
		NAV.initResources();
		try
		{
			addInternalFrameListener(new NavInternalFrameAdapter());
			
			m_jmnuWindow = NavMainApplet.menuBar.getMenu(4);
			
			addPropertyChangeListener(TITLE_PROPERTY , 
				new PropertyChangeListener()
				{
					public void propertyChange(PropertyChangeEvent evt)
					{
						titlePropertyChanged(evt);
					}
				}
			);
			
			setTitle(sTitle);
			URL m_url = this.getClass().getResource("NavMainApplet.class");
			m_tickIcon = new ImageIcon(CommonUtility.getBaseFilePath(m_url, "images/menu/nv_tick.gif"));
		}
		catch(Exception poExp)
		{
			System.out.println("NavStandardInternalFrame : Exception < " + poExp.getMessage() + " >");	
		}
		
	}

	/** 
	 * This method is for title property changed.
	 * 
	 * @return void
	 */	
	private void titlePropertyChanged(PropertyChangeEvent evt)
	{
		// Nothing to do when the Window menu was not found.
		if(m_jmnuWindow == null)
		return;
		String sNewValue=(String)evt.getNewValue();
		// A null or blank title removes the entry. Otherwise the entry is created once and
		// afterwards only renamed.
		if(sNewValue != null && sNewValue.trim().length() != 0)
		{
			if(m_jmnuItemWindow == null)
			{
				// The frame's title field already holds the new value when this event fires.
				m_jmnuItemWindow = new JMenuItem(title);
				m_jmnuItemWindow.setFont(new Font(NAV.getProperty("Navisphere.FONT4"),Font.PLAIN, 12));
				m_jmnuItemWindow.addActionListener(
				    new ActionListener()
				    {
							public void actionPerformed(ActionEvent ae)
							{
								menuItemWindowSelected();
							}
				    }
				);
				m_jmnuWindow.add(m_jmnuItemWindow);
			}
			else
			{
				m_jmnuItemWindow.setText((String)evt.getNewValue());
			}
		}
		else
		{
			removeWindowMenuItem();	
		}

	}
	
	/** 
	 * This method is for class specific start up.
	 * 
	 * @return void
	 */
	public void triggerProcess()
	{
	
	}

	/** 
	 * This method is for removing the window menu item.
	 * 
	 * @return void
	 */
	public void removeWindowMenuItem()
	{
		if(m_jmnuWindow != null && m_jmnuItemWindow != null)
		{
			m_jmnuWindow.remove(m_jmnuItemWindow);
			m_jmnuItemWindow = null;
		}
	}	

	/** 
	 * If the user selects the title from the Window menu item of the main Navisphere menu.
	 * 
	 * @return void
	 */
	private void menuItemWindowSelected()
	{
		try
		{
			// Brings the frame forward, restores it if iconified, then selects it. A veto from
			// setIcon or setSelected is only logged.
			moveToFront();
			setIcon(false);
			setSelected(true);			
		}
		catch(Exception poExp)
		{
			System.out.println("NavStandardInternalFrame : menuItemWidowSelected : exp < " + poExp.getMessage() + " >");
		}
	}

	private class NavInternalFrameAdapter extends InternalFrameAdapter
	{
		/** 
		 * This method is for internal frame closed.
		 * 
		 * @return void
		 */
		public void internalFrameClosed(InternalFrameEvent evt)
		{
			// Closing removes the entry, so the Window menu lists only frames that are still open.
			removeWindowMenuItem();
		}

		
		/** 
		 * This method is for internal frame de iconified.
		 * 
		 * @return void
		 */
		public void internalFrameDeiconified(InternalFrameEvent evt)
		{
			// The tick marks the selected, non-iconified frame. It is set on deiconify or
			// activation and cleared on deactivation.
			if(m_jmnuItemWindow != null && isSelected())
				m_jmnuItemWindow.setIcon(m_tickIcon);
		}

		/** 
		 * This method is for internal frame activated.
		 * 
		 * @return void
		 */		
		public void internalFrameActivated(InternalFrameEvent evt)
		{
			if(m_jmnuItemWindow != null && !isIcon)
				m_jmnuItemWindow.setIcon(m_tickIcon);
		}
		
		/** 
		 * This method is for internal frame opened.
		 * 
		 * @return void
		 */
		public void internalFrameOpened(InternalFrameEvent evt)
		{
			// Subclasses do their start-up work in triggerProcess, which runs when the frame is
			// first opened.
			triggerProcess();
		}

		/** 
		 * This method is for internal frame de activated.
		 * 
		 * @return void
		 */		
		public void internalFrameDeactivated(InternalFrameEvent evt)
		{
			
			if(m_jmnuItemWindow != null)
				m_jmnuItemWindow.setIcon(null);	
		}
	}
	
}
