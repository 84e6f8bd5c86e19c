/*
 * Opens a small internal frame reporting a fault for the storage system above the node selected in
 * the tree. It shows a read-only text area with that system's name and a localized message, plus a
 * Cancel button that hides the frame. The constructor loads language resources and the font before
 * init, since the title, button, text area and message all read them. Any exception from init is
 * printed and leaves the frame partly built.
 */
package com.lorriria.navisphere.client.framework.popup.host;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 *  To show fault details report.
 */
public class NavHostsFaultsIview extends NavStandardInternalFrame implements ActionListener {

	private JButton m_jbtnCancel=null;
	private JTextArea m_jtxtareaReport=null;
	private URL m_url=null;
	 NAVLanguage NAV=new NAVLanguage();
 Font f;
 
	public NavHostsFaultsIview(){
	    NAV.initResources();
        f = new Font(NAV.getProperty("Navisphere.FONT4"),Font.PLAIN,11);
		m_url = this.getClass().getResource("NavHostsFaultsIview.class");
		try{
			init();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private JButton getCancelButton(){
		m_jbtnCancel=new JButton(NAV.getProperty("Navisphere.NAV0020"));
		m_jbtnCancel.setName("Cancel");
		m_jbtnCancel.setFont(f);
		m_jbtnCancel.setMnemonic('c');
		m_jbtnCancel.setBounds(new Rectangle(270,140,70,26));
		m_jbtnCancel.addActionListener(this);
		return m_jbtnCancel;
	}

	private  JTextArea getTextArea(){
		m_jtxtareaReport=new javax.swing.JTextArea(5,8);
		m_jtxtareaReport.setName(NAV.getProperty("Navisphere.NAV1552"));
		m_jtxtareaReport.setFont(f);
		m_jtxtareaReport.setEditable(false);
		m_jtxtareaReport.setBounds(new Rectangle(10,7,330,115));
		m_jtxtareaReport.setBorder(BorderFactory.createLoweredBevelBorder());
		return m_jtxtareaReport;
	}

	public void actionPerformed(ActionEvent e){
		// Hides rather than disposes, so the frame is kept and can be shown again.
		if(e.getSource()== m_jbtnCancel){
			this.setVisible(false);
		}
	}

	public void init() throws Exception
	{
		this.setTitle(NAV.getProperty("Navisphere.NAV0200"));
		// Casts the selected node's grandparent; a selection with fewer ancestors or of another
		// type throws here and stops init.
		NavTreeXmlDAO vContainerObject = (NavTreeXmlDAO)CommonUtility.getSelectedObjFromTree().getParent().getParent();
		String string = vContainerObject.getName();
		// Keeps the text before the first "[", e.g. "ARRAY1 [SPA]" gives "ARRAY1 ". A name without
		// "[" (a storage group) is kept whole, followed by a blank.
		String StorageSystem=string.indexOf("[")!=-1?string.substring(0,string.indexOf("[")):string+" ";
		System.out.println("fffffffffffff"+StorageSystem);
		
		
		// With no layout manager, the components keep the bounds set in getTextArea and
		// getCancelButton. Both fit the 360 by 200 size below; the button spans x 270 to 340 and y
		// 140 to 166.
		this.getContentPane().setLayout(null);
		this.getContentPane().add(getTextArea());
		this.getContentPane().add(getCancelButton());
		// Relies on getTextArea having just created m_jtxtareaReport.
		m_jtxtareaReport.setText(StorageSystem);
		m_jtxtareaReport.append(NAV.getProperty("Navisphere.NAV0969"));
		// Changes the look and feel for the whole application, but updateComponentTreeUI refreshes
		// only this frame.
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		SwingUtilities.updateComponentTreeUI(this);
		this.setResizable(true);
		this.setSize(360,200);
		this.setMinimumSize(new Dimension(360,200));
		this.setIconifiable(true);
		this.setPreferredSize(new Dimension(360,200));
		this.setMaximizable(false);
		this.setClosable(true);
		this.setIconifiable(true);
		this.setResizable(true);
		this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url,"/images/menu/nv_window.gif")));
	}
}
