/*
 * Builds a panel with a heading, a separator line, a bold message and two radio buttons, taking
 * all texts from NAVLanguage properties. The radio buttons are held in static fields that other
 * code can read after construction, and each new panel replaces them. Selecting either button
 * enables the static Next button of NavSanWizard. The constructor loads resources and creates the
 * font before setlayout runs, because the layout code reads both.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.Layouter;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class NavSanSessionTypePanel extends JPanel {
	protected JLabel lblText;
	protected Font font;
	 NAVLanguage NAV = new NAVLanguage();
	public static JRadioButton radioFull;
	public static JRadioButton radioIncremental;
	public NavSanSessionTypePanel(){
		// Resources must be loaded before any getProperty call below, including the one that
		// supplies the font name.
		this.NAV.initResources();
		this.font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN ,12);
		this.setlayout();
		
	}
	public void setlayout()
	{
	
	radioFull = new JRadioButton();
	radioFull.setText(NAV.getProperty("Navisphere.NAV1147"));
	radioFull.setFont(font);
	radioFull.setEnabled(true);
	radioFull.addActionListener(new ActionListener()
	{

		public void actionPerformed(ActionEvent arg0) {
			// NavSanWizard.m_jbutNext is static, so the wizard must already have created it;
			// otherwise this call throws NullPointerException.
			if(radioFull.isSelected())			
			{
	NavSanWizard.m_jbutNext.setEnabled(true);
			}
			else 
				NavSanWizard.m_jbutNext.setEnabled(false);
			}
		
	});
	radioIncremental = new JRadioButton();
	radioIncremental.setText(NAV.getProperty("Navisphere.NAV1175"));
	radioIncremental.setFont(font);
	radioIncremental.addActionListener(new ActionListener()
	{

		public void actionPerformed(ActionEvent arg0) {
			if(radioIncremental.isSelected())			
			{
	NavSanWizard.m_jbutNext.setEnabled(true);
			}
			else 
				NavSanWizard.m_jbutNext.setEnabled(false);
			}
		
	});
	// Grouping makes the two choices mutually exclusive, so at most one of them is selected at a
	// time.
	ButtonGroup grp = new ButtonGroup();
	grp.add(radioFull);
	grp.add(radioIncremental);
	
	//JLabel to hold the label to be displayed.
	Layouter ly = new Layouter(this);
	JLabel label = new JLabel();
	JLabel lbl_line = new JLabel();
	lbl_line.setBorder(BorderFactory.createMatteBorder(1,0,0,0,Color.GRAY));
	label.setText(NAV.getProperty("Navisphere.NAV2347"));
	ly.add(label,10,5,995,100,true,0,0,0,0,0);
	ly.add(lbl_line,10,110,995,130,true,0,0,0,0,0);
	ly.add(getMessage(),5,135,995,700,true,0,0,0,0,0);
	ly.add(radioFull,5,800,500,850,true,0,0,0,0,0);
	ly.add(radioIncremental,505,800,990,850,true,0,0,0,0,0);
	}
	private ActionListener actionListener() {
		if(radioFull.isSelected())
				NavSanWizard.m_jbutNext.setEnabled(true);
		else
			if(radioIncremental.isSelected());
		
		NavSanWizard.m_jbutNext.setEnabled(true);
		return null;
	}
	public JLabel getMessage()
	{
		// Each call creates a fresh label and overwrites lblText, so only the most recent label
		// stays reachable through the field.
		lblText = new JLabel();
		// The message is three property strings joined directly, with nothing inserted between
		// them.
		String text = NAV.getProperty("Navisphere.NAV2348")+NAV.getProperty("Navisphere.NAV2349")+NAV.getProperty("Navisphere.NAV2350");
		lblText.setText(text);
		lblText.setFont(font);
		lblText.setOpaque(true);
		// This second setFont replaces the plain 12-point FONT1 font set above, so the label ends
		// up bold 11-point in FONT3.
		lblText.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT3"), Font.BOLD, 11));
		return lblText;
	}
}
