package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.xml.ParseMenuXML;
import com.lorriria.navisphere.client.xml.TaskbarDataObject;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;

import org.w3c.dom.Node;

/**
 * Logs the user out: closes every window, puts back the logged-out menu bar (FILE16, whose
 * File menu offers the login again), hides the toolbar and side panel and shows the locked
 * status in the bottom bar, as the applet looks before the first login.
 */
public class NavLogout
{
	NAVLanguage NAV = new NAVLanguage();

	public NavLogout(NavMainApplet applet)
	{
		NAV.initResources();
		URL url = this.getClass().getResource("NavLogout.class");

		NavMainApplet.LOGIN_MODE = "";
		NavMainApplet.desktop.removeAll();
		NavMainApplet.desktop.repaint();

		try
		{
			applet.setJMenuBar(null);
			ParseMenuXML parser = new ParseMenuXML(applet);
			parser.setMainApplet(applet);
			parser.setXMLFile(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE16")));
			Node parsedDoc = parser.parseXml();
			Vector taskBarData = parser.createTaskBar(parsedDoc);
			TaskbarDataObject data = (TaskbarDataObject) taskBarData.elementAt(0);
			NavMainApplet.menuBar = data.getMenuBar();
			NavMainApplet.menuBar.setBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)));
			NavMainApplet.menuBar.setBackground(NavMainApplet.systemBGColor);
			applet.setJMenuBar(NavMainApplet.menuBar);
		}
		catch (Exception ex)
		{
			System.out.println("NavLogout : menu bar < " + ex + " >");
		}

		applet.tbPanel.setVisible(false);
		applet.getContentPane().remove(applet.SmainPanel);

		// Bottom bar as before the first login: disabled status text and the lock icon.
		applet.bbPanel.jLabel1.setText(NAV.getProperty("Navisphere.NAV0393"));
		applet.bbPanel.jLabel1.setEnabled(false);
		applet.bbPanel.jLabel1.setBounds(new Rectangle(190, 2, 130, 27));
		applet.bbPanel.jLabel1.setMinimumSize(new Dimension(90, 25));
		applet.bbPanel.jLabel1.setPreferredSize(new Dimension(90, 25));
		applet.bbPanel.jLabel2.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/login/nv_lockLogin.gif")));
		applet.bbPanel.revalidate();
		applet.bbPanel.repaint();

		applet.getContentPane().validate();
		applet.repaint();
	}
}
