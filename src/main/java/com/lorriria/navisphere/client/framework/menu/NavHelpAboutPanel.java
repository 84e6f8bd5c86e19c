/*
 * Lays out the About text as six labels in a GridBagLayout, each with text and font read from
 * language resources. The constructor initialises resources first and then calls jbInit(); a
 * failure prints its stack trace and leaves the labels added so far.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class NavHelpAboutPanel extends JPanel
{
	JLabel lblsHeader = new JLabel();
    JLabel lblsTM = new JLabel();
    JLabel lblnavisphere = new JLabel();
    JLabel lblreg = new JLabel();
    JLabel lblDeveloped = new JLabel();
    JLabel lblcopyright = new JLabel();
    GridBagLayout gridBagLayout = new GridBagLayout();
    NAVLanguage NAV=new NAVLanguage();
    public NavHelpAboutPanel()
    {
      try
      {
		NAV.initResources();
        jbInit();
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }
    }
    private void jbInit() throws Exception
    {
		// The layout must be set before the adds, because a JPanel's default FlowLayout ignores
		// the GridBagConstraints passed below.
		this.setLayout(gridBagLayout);
		lblsHeader.setText(NAV.getProperty("Navisphere.NAV0279"));
        lblsHeader.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.BOLD,16));
        lblsTM.setText(NAV.getProperty("Navisphere.NAV0509"));
        lblsTM.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.BOLD,12));
        lblnavisphere.setText(NAV.getProperty("Navisphere.NAV0462"));
		lblnavisphere.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,16));
		lblreg.setText(NAV.getProperty("Navisphere.NAV0238"));
		lblreg.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
		lblDeveloped.setText(NAV.getProperty("Navisphere.NAV0301"));
		lblDeveloped.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
		lblcopyright.setText(NAV.getProperty("Navisphere.NAV0292"));
		lblcopyright.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
		this.add(lblnavisphere, new GridBagConstraints(0, 1, 1, 2, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(19, 88+6, 30+4, 0), 5, 4));
		// The inset sums are worked out inline; for example, 88+6 gives this label a left inset of
		// 94 pixels. Each label is anchored WEST with fill NONE, so it sits at the left of its
		// cell at its natural size plus its ipadx and ipady.
		this.add(lblreg, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(22, 7, 0, 51), 8, 0));
      this.add(lblsHeader, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(74, 58, 0, 0), 7, 2));
      this.add(lblsTM, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(74, 0, 11, 63), 12, 0));
		this.add(lblDeveloped, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 91+4, 0, 28), 32, 4));
      this.add(lblcopyright, new GridBagConstraints(0, 3, 3, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(27, 65, 79, 75), 34, 3));
    }
}
