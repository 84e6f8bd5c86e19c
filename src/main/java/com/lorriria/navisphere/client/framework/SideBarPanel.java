/*
 * Builds a sidebar of five headed sections in which only one body panel is shown at a time. The
 * constructor positions an inner panel inside this null-layout panel and calls AlterSideBar(1).
 * AlterSideBar sizes and styles the five header buttons and five bodies, rebuilds the Storage and
 * Replication bodies and marks the chosen body visible. It then hands off to check, which re-adds
 * the buttons with the visible body after its own button and removes the hidden bodies. Clicking a
 * header goes through actionPerformed, which maps the button text back to a section index and
 * repeats that cycle.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class SideBarPanel extends JPanel implements ActionListener {
	/**
	 * Base location resolved by jbInit and passed with each relative icon path to
	 * CommonUtility.getBaseFilePath; it stays null until jbInit runs, so jbInit has to run before
	 * the bodies are loaded.
	 */
	URL url;

	/**
	 * Inner container for the headers and the visible body; it keeps JPanel's default layout,
	 * which lays children out in the order they were added.
	 */
	JPanel pnl = new JPanel();

	NAVLanguage NAV = new NAVLanguage();

	/**
	 * Each button's text doubles as its action command, which actionPerformed matches, so
	 * relabelling a button also needs the matching string there changed.
	 */
	JButton btnStorage = new JButton("Storage Management");

	JPanel pnlStorage = new JPanel();

	JButton btnMoni = new JButton("Monitoring");

	JPanel pnlMoni = new JPanel();

	JButton btnReplica = new JButton("Replication");

	JPanel pnlReplica = new JPanel();

	JButton btnReport = new JButton("Reporting");

	JPanel pnlReport = new JPanel();

	JButton btnService = new JButton("Service");

	JPanel pnlService = new JPanel();

	NavTreeXmlDAO selectedDAO;

	public SideBarPanel() {
		try {
			selectedDAO = new NavTreeXmlDAO();
			System.out.println("Side Bar Panel ......");
			NAV.initResources();
			jbInit();
			this.removeAll();
			this.setBackground(NavMainApplet.systemBGColor);
			// This panel gets no layout manager just below, so pnl is only shown at the bounds
			// given here, 165 by 445 at offset 5,5.
			pnl.setBounds(5, 5, 165, 445);
			this.setLayout(null);
			pnl.setBackground(NavMainApplet.systemBGColor);

			this.add(pnl);
			AlterSideBar(1);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * val selects the section that stays visible: 1 Storage, 2 Monitoring, 3 Replication, 4
	 * Reporting, 5 Service. Any other value leaves every body's visibility as it was. Sizes,
	 * borders and colours are set to the same fixed values on every call.
	 */
	private void AlterSideBar(int val) {
		Dimension headDim = new Dimension(155, 25);
		Dimension bodyDim = new Dimension(155, 285);
		btnStorage.setPreferredSize(headDim);
		btnMoni.setPreferredSize(headDim);
		btnReplica.setPreferredSize(headDim);
		btnReport.setPreferredSize(headDim);
		btnService.setPreferredSize(headDim);
		pnlStorage.setPreferredSize(bodyDim);
		pnlMoni.setPreferredSize(bodyDim);
		pnlReplica.setPreferredSize(bodyDim);
		pnlReport.setPreferredSize(bodyDim);
		pnlService.setPreferredSize(bodyDim);

		pnlStorage.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		pnlMoni.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		pnlReplica.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		pnlReport.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		pnlService.setBorder(BorderFactory.createLineBorder(Color.BLACK));

		pnlStorage.setBackground(Color.GRAY);
		pnlMoni.setBackground(Color.GRAY);
		pnlReplica.setBackground(Color.GRAY);
		pnlReport.setBackground(Color.GRAY);
		pnlService.setBackground(Color.GRAY);

		// Both bodies are emptied before being reloaded, so repeated calls rebuild their labels
		// instead of stacking duplicates; the Monitoring, Reporting and Service bodies receive no
		// content here.
		pnlStorage.removeAll();
		pnlReplica.removeAll();

		loadStorage();
		loadReplica();

		if (val == 1) {
			pnlStorage.setVisible(true);
			pnlMoni.setVisible(false);
			pnlReplica.setVisible(false);
			pnlReport.setVisible(false);
			pnlService.setVisible(false);
		}
		if (val == 2) {
			pnlStorage.setVisible(false);
			pnlMoni.setVisible(true);
			pnlReplica.setVisible(false);
			pnlReport.setVisible(false);
			pnlService.setVisible(false);
		}
		if (val == 3) {
			pnlStorage.setVisible(false);
			pnlMoni.setVisible(false);
			pnlReplica.setVisible(true);
			pnlReport.setVisible(false);
			pnlService.setVisible(false);
		}
		if (val == 4) {
			pnlStorage.setVisible(false);
			pnlMoni.setVisible(false);
			pnlReplica.setVisible(false);
			pnlReport.setVisible(true);
			pnlService.setVisible(false);
		}
		if (val == 5) {
			pnlStorage.setVisible(false);
			pnlMoni.setVisible(false);
			pnlReplica.setVisible(false);
			pnlReport.setVisible(false);
			pnlService.setVisible(true);
		}
		// check must come after the visibility changes because it reads isVisible to decide which
		// bodies to add.
		check();
	}

	/**
	 * Re-adding a component already in pnl moves it to the end, so after each call the children
	 * run in the order of the add calls below, with a visible body right after its button; hidden
	 * bodies are removed. j is the next free row. For example, with Storage open the rows are
	 * button 0, body 1, Monitoring 2, Replication 3, Reporting 4 and Service 5.
	 */
	public void check() {

		GridBagLayout gbl = new GridBagLayout();

		GridBagConstraints c = new GridBagConstraints();

		c.fill = GridBagConstraints.HORIZONTAL;

		// keep a single registration of this listener per button
		btnStorage.removeActionListener(this);
		btnStorage.addActionListener(this);

		int j = 0;

		c.gridx = 0;

		c.gridy = j;

		gbl.setConstraints(btnStorage, c);

		pnl.add(btnStorage, c);

		j++;

		System.out.println("Y value in pnlStorage : " + j);

		if (pnlStorage.isVisible()) {

			c.ipady = 250;

			c.gridheight = 300;

			c.gridx = 0;

			c.gridy = j;

			j++;

			gbl.setConstraints(pnlStorage, c);

			pnl.add(pnlStorage, c);

		} else {
			pnl.remove(pnlStorage);
		}

		c.gridx = 0;

		c.gridy = j;

		j++;

		System.out.println("Y value in pnlMoni : " + j);

		gbl.setConstraints(btnMoni, c);

		pnl.add(btnMoni, c);

		btnMoni.removeActionListener(this);
		btnMoni.addActionListener(this);

		if (pnlMoni.isVisible()) {

			c.ipady = 250;

			c.gridheight = 300;

			c.gridx = 0;

			c.gridy = j;

			j++;

			gbl.setConstraints(pnlMoni, c);

			pnl.add(pnlMoni, c);

		} else {
			pnl.remove(pnlMoni);
		}

		c.gridx = 0;

		c.gridy = j;

		j++;

		System.out.println("Y value in pnlReplica : " + j);

		gbl.setConstraints(btnReplica, c);

		pnl.add(btnReplica, c);

		btnReplica.removeActionListener(this);
		btnReplica.addActionListener(this);

		if (pnlReplica.isVisible()) {

			c.ipady = 250;

			c.gridheight = 300;

			c.gridx = 0;

			c.gridy = j;

			j++;

			gbl.setConstraints(pnlReplica, c);

			pnl.add(pnlReplica, c);

		} else {
			pnl.remove(pnlReplica);
		}

		c.gridx = 0;

		c.gridy = j;

		j++;

		System.out.println("Y value in pnlReport : " + j);

		gbl.setConstraints(btnReport, c);

		pnl.add(btnReport, c);

		btnReport.removeActionListener(this);
		btnReport.addActionListener(this);

		if (pnlReport.isVisible()) {

			c.ipady = 250;

			c.gridheight = 300;

			c.gridx = 0;

			c.gridy = j;

			j++;

			gbl.setConstraints(pnlReport, c);

			pnl.add(pnlReport, c);

		} else {
			pnl.remove(pnlReport);
		}

		c.gridx = 0;

		c.gridy = j;

		j++;

		System.out.println("Y value in pnlServoce : " + j);

		gbl.setConstraints(btnService, c);

		pnl.add(btnService, c);

		btnService.removeActionListener(this);
		btnService.addActionListener(this);

		if (pnlService.isVisible()) {

			c.ipady = 250;

			c.gridheight = GridBagConstraints.RELATIVE;

			c.gridx = 0;

			c.gridy = j;

			j++;

			gbl.setConstraints(pnlService, c);

			pnl.add(pnlService, c);

		} else {
			pnl.remove(pnlService);
		}

		// Revalidating and repainting both panels makes the swapped children take effect on
		// screen.
		pnl.repaint();

		pnl.validate();

		this.repaint();

		this.validate();

	}

	/**
	 * Fills the Storage body with three icon labels stacked in rows 1 to 3 of its grid bag, each
	 * 55 by 55 with its text under the icon; the first and third get a sideBarMouselistener.
	 */
	private void loadStorage() {
		pnlStorage.setLayout(new GridBagLayout());

		GridBagConstraints c = new GridBagConstraints();

		c.fill = GridBagConstraints.HORIZONTAL;

		JLabel label = new JLabel();
		label.setPreferredSize(new Dimension(55, 55));
		label.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,
				"images/SideBarIcons/SM_Allocate.gif")));
		label.setVerticalTextPosition(SwingConstants.BOTTOM);
		label.setHorizontalTextPosition(SwingConstants.CENTER);
		label.setText(NAV.getProperty("Navisphere.NAV2363"));
		// to add the Mouse Listener to the Label
		label.addMouseListener(new sideBarMouselistener());
		c.gridx = 0;
		c.gridy = 1;
		pnlStorage.add(label, c);

		JLabel label1 = new JLabel();
		label1
				.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,
						"images/SideBarIcons/SM_Assign.gif")));
		label1.setPreferredSize(new Dimension(55, 55));
		label1.setVerticalTextPosition(SwingConstants.BOTTOM);
		label1.setHorizontalTextPosition(SwingConstants.CENTER);
		label1.setText(NAV.getProperty("Navisphere.NAV2364"));
		c.gridx = 0;
		c.gridy = 2;
		pnlStorage.add(label1, c);

		JLabel label2 = new JLabel();
		label2.setPreferredSize(new Dimension(55, 55));
		label2.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,
				"images/SideBarIcons/SM_Exapnd.gif")));
		label2.setVerticalTextPosition(SwingConstants.BOTTOM);
		label2.setHorizontalTextPosition(SwingConstants.CENTER);
		// to add the Mouse Listener to the Label
		label2.addMouseListener(new sideBarMouselistener());
		label2.setText(NAV.getProperty("Navisphere.NAV2365"));
		c.gridx = 0;
		c.gridy = 3;
		pnlStorage.add(label2, c);
	}

	/**
	 * Fills the Replication body with four icon labels in rows 1 to 4, each with its text centred
	 * below the icon and a sideBarMouselistener attached.
	 */
	private void loadReplica() {
		pnlReplica.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.HORIZONTAL;

		JLabel label = new JLabel();
		label.setPreferredSize(new Dimension(115, 65));
		label.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,
				"images/SideBarIcons/RP_SV_snapshots.gif")));
		label.setVerticalTextPosition(SwingConstants.BOTTOM);
		label.setHorizontalTextPosition(SwingConstants.CENTER);
		label.setText(NAV.getProperty("Navisphere.NAV2359"));
		label.addMouseListener(new sideBarMouselistener());

		c.gridx = 0;
		c.gridy = 1;
		pnlReplica.add(label, c);

		JLabel label1 = new JLabel();
		label1.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,
				"images/SideBarIcons/RP_SV_Clones.gif")));
		label1.setPreferredSize(new Dimension(115, 70));
		label1.setVerticalTextPosition(SwingConstants.BOTTOM);
		label1.setHorizontalTextPosition(SwingConstants.CENTER);
		label1.setText(NAV.getProperty("Navisphere.NAV2360"));
		c.gridx = 0;
		c.gridy = 2;
		pnlReplica.add(label1, c);
		label1.addMouseListener(new sideBarMouselistener());
		JLabel label2 = new JLabel();
		label2.setPreferredSize(new Dimension(115, 70));
		label2.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,
				"images/SideBarIcons/RP_SV_SANCopy.gif")));
		label2.setVerticalTextPosition(SwingConstants.BOTTOM);
		label2.setHorizontalTextPosition(SwingConstants.CENTER);
		label2.addMouseListener(new sideBarMouselistener());
		label2.setText(NAV.getProperty("Navisphere.NAV2361"));
		c.gridx = 0;
		c.gridy = 3;
		pnlReplica.add(label2, c);

		JLabel label3 = new JLabel();
		label3.setPreferredSize(new Dimension(115, 70));
		label3.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,
				"images/SideBarIcons/RP_SV_MirrorView.gif")));
		label3.setVerticalTextPosition(SwingConstants.BOTTOM);
		label3.setHorizontalTextPosition(SwingConstants.CENTER);
		label3.setText(NAV.getProperty("Navisphere.NAV2362"));
		label3.addMouseListener(new sideBarMouselistener());
		c.gridx = 0;
		c.gridy = 4;
		pnlReplica.add(label3, c);

	}

	/**
	 * Resolves ToolBarPanel.class relative to this class's package, giving url a base location for
	 * the icon paths.
	 */
	private void jbInit() throws Exception {
		url = this.getClass().getResource("ToolBarPanel.class");
	}

	public static void main(String args[]) {
	}

	/**
	 * The source is cast to JButton because this listener is only registered on the five headers
	 * in check; the comparison ignores case, and an unmatched command changes nothing.
	 */
	public void actionPerformed(ActionEvent e) {
		String btn = ((JButton) e.getSource()).getActionCommand();
		if (btn.equalsIgnoreCase("Storage Management")) {
			AlterSideBar(1);
		} else if (btn.equalsIgnoreCase("Monitoring")) {
			AlterSideBar(2);
		} else if (btn.equalsIgnoreCase("Replication")) {
			AlterSideBar(3);
		} else if (btn.equalsIgnoreCase("Reporting")) {
			AlterSideBar(4);
		} else if (btn.equalsIgnoreCase("Service")) {
			AlterSideBar(5);
		}
	}
}
