/*
 * Builds a panel with a name field, a titled, bordered group of three preset text fields with
 * captions, and a check box. The panel and the group both have no layout manager, so every
 * component is placed by absolute bounds. Captions come from NAVLanguage keys loaded at the start
 * of the constructor.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.Layouter;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class NavSpnetworktab extends JPanel{
	
	private JLabel spname;
	/**
	 * Public and static, so all instances share this one field. Each new tab replaces it with its
	 * own text field, and outside code reading it gets the one from the most recently built tab.
	 */
	public static JTextField spnamevalue;
	private JLabel ipaddree;
	private JTextField ipaddreevalue=new JTextField("100.127.154.156");
	private JLabel gateway;
	private JTextField gatewayval=new JTextField("100.127.154.100");
	private JLabel subnetmask;
	private JTextField subnetmaskvalue=new JTextField("255.255.255.0");
	private JPanel tcpip;
	
	NAVLanguage NAV = new NAVLanguage();
	
	Layouter lay;
	
	Font font;
	
	private JCheckBox snmpchk;
	
	public NavSpnetworktab()
	{		
		NAV.initResources();
		
		spname = new JLabel();
		spname.setText(NAV.getProperty("Navisphere.NAV2318"));
		spname.setFont(font);
		
		spnamevalue = new JTextField(20);
		spnamevalue.setFont(font);
		
		
		ipaddree = new JLabel();
		ipaddree.setText(NAV.getProperty("Navisphere.NAV2320"));
		ipaddree.setFont(font);
		
		ipaddreevalue.setFont(font);

		gateway = new JLabel();
		gateway.setText(NAV.getProperty("Navisphere.NAV2321"));
		gateway.setFont(font);
		
		gatewayval.setFont(font);

		subnetmask = new JLabel();
		subnetmask.setText(NAV.getProperty("Navisphere.NAV2322"));
		subnetmask.setFont(font);
		
		subnetmaskvalue.setFont(font);
		
		tcpip = new JPanel();
		
		tcpip.setLayout(null);
		
		// Captions sit at x 5 and fields at x 150, with rows 35 pixels apart at y 20, 55 and 90,
		// all inside the 350 by 130 group.
		ipaddree.setBounds(5,20,100,25);
		tcpip.add(ipaddree);
		
		ipaddreevalue.setBounds(150,20,100,25);
		tcpip.add(ipaddreevalue);
		
		gateway.setBounds(5,55,100,25);
		tcpip.add(gateway);
		
		gatewayval.setBounds(150,55,100,25);
		tcpip.add(gatewayval);
		
		subnetmask.setBounds(5,90,100,25);
		tcpip.add(subnetmask);
		
		subnetmaskvalue.setBounds(150,90,100,25);
		tcpip.add(subnetmaskvalue);
		
		// The group caption is read from a resource key and drawn in an etched titled border.
		tcpip.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),NAV.getProperty("Navisphere.NAV2319")));
		
		snmpchk = new JCheckBox();
		snmpchk.setText(NAV.getProperty("Navisphere.NAV2323"));
		
		this.setLayout(null);
		
		
		spname.setBounds(5,5,100,20);
		add(spname);
		
		spnamevalue.setBounds(175,5,175,20);
		add(spnamevalue);
		
		// Placed just under the name row, ending at y 160, which is where the check box starts.
		tcpip.setBounds(5,30,350,130);
		add(tcpip);
		
		snmpchk.setBounds(5,160,365,25);
		add(snmpchk);
		
		repaint();
		
		
		
	}

}
