/*
 * Lets the user move initiator rows from an available list to a selected list, then pick a host:
 * either one from a combo box filled from the records file, or a new name and IP address typed in.
 * After a confirmation, that host is written into every matching record. The constructor loads the
 * rows and the known hosts. OK validates the input, asks for confirmation through a static flag,
 * rewrites the XML records, saves the file once, and then updates the connectivity status table
 * row by row. Cancel closes the frame without changes.
 */
package com.lorriria.navisphere.client.customUI.storagesystems;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.customUI.iSCSI.NavPingPanel;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Internal frame that assigns several initiator records of a storage system to one host (an
 * existing one or a new name and IP address): the chosen records get that server in the
 * connectivity XML file and in the server column of the connectivity status table.
 */
public class NavGroupEditInitiatorRecordIview extends NavStandardInternalFrame {
	JPanel m_jpnlMain = new JPanel(new GridBagLayout());
	/**
	 * Both models hold the row Vectors given to the constructor; moving a row only changes which
	 * model holds it, so the two lists together keep every given row.
	 */
	DefaultListModel m_availableModel = new DefaultListModel();
	DefaultListModel m_selectedModel = new DefaultListModel();
	JList m_jlstAvailable = new JList(m_availableModel);
	JList m_jlstSelected = new JList(m_selectedModel);
	JButton m_jbtnRightArrow = new JButton(">");
	JButton m_jbtnLeftArrow = new JButton("<");
	JRadioButton m_jradExistingHost = new JRadioButton();
	JRadioButton m_jradNewHost = new JRadioButton();
	JComboBox m_jcmbExistingHost = new JComboBox();
	JTextField m_jtxtHostName = new JTextField();
	JTextField m_jtxtIPAddress = new JTextField();
	JButton m_jbtnOk = new JButton();
	JButton m_jbtnCancel = new JButton();
	JButton m_jbtnHelp = new JButton();
	/**
	 * Location of this class file, used as the base for the records file helpers and for the image
	 * paths.
	 */
	private URL m_url = null;
	NavTreeXmlDAO m_storageNavTreeXmlDAO;
	JTable m_jtblInitiator;
	NavConnectivityStatusPanel m_navConnectivityStatusPanel;
	/**
	 * Maps host name to IP address; filled by fillHosts in the constructor and read by OK when an
	 * existing host is chosen; a host not found here yields a null IP, which is written as an
	 * empty string.
	 */
	Hashtable m_hostIP = new Hashtable();
	/** Set by NavConfirmDialog; read right after the modal confirmation returns. */
	static boolean m_s_isYesClicked = false;
	NAVLanguage NAV = new NAVLanguage();
	/**
	 * Font shared by the lists, labels and buttons; built from NAV once its resources are loaded.
	 */
	Font f;

	/**
	 * @param rows one Vector per table row: initiator, SP-port and registered, as NavTableDAO
	 */
	public NavGroupEditInitiatorRecordIview(NavTreeXmlDAO storageNavTreeXmlDAO, Vector rows, JTable initiatorTable, NavConnectivityStatusPanel panel) {
		// Resources must be loaded before the font name and any label text are read from NAV.
		NAV.initResources();
		f = new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 11);
		try {
			m_storageNavTreeXmlDAO = storageNavTreeXmlDAO;
			m_jtblInitiator = initiatorTable;
			m_navConnectivityStatusPanel = panel;
			m_url = this.getClass().getResource("NavGroupEditInitiatorRecordIview.class");
			// Rows go into the available list in the order of the given Vector, before the lists
			// are laid out.
			for (int i = 0; i < rows.size(); i++)
				m_availableModel.addElement(rows.elementAt(i));
			jbInit();
			// fillHosts fills the combo box and m_hostIP from this storage system's records and
			// sets the radio buttons; the call right after enables either the combo or the two
			// text fields to match whichever radio ended up selected.
			NavCreateInitiatorRecordIview.fillHosts(NavCreateInitiatorRecordIview.readRecords(m_url, storageNavTreeXmlDAO.getAliasName()),
					m_hostIP, m_jcmbExistingHost, m_jradExistingHost, m_jradNewHost);
			m_jradExistingHost_actionPerformed(null);
			setTitle(storageNavTreeXmlDAO.getName() + " - " + NAV.getProperty("Navisphere.NAV2703"));
			setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url, "/images/storagesystems/nav_connect.gif")));
			setSize(560, 400);
			setClosable(true);
			setResizable(true);
			setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		m_jpnlMain.setName("GroupEditConfirmDialog");
		getContentPane().add(m_jpnlMain);
		// A row shows as "initiator  SP-port".
		DefaultListCellRenderer renderer = new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
				// The cast needs every list element to be a Vector whose first two cells are
				// NavTableDAO objects, as cell expects; passing a String to the default renderer
				// keeps its selection colours and focus border.
				Vector row = (Vector) value;
				return super.getListCellRendererComponent(list, cell(row, 0) + "  " + cell(row, 1), index, selected, focus);
			}
		};
		m_jlstAvailable.setCellRenderer(renderer);
		m_jlstSelected.setCellRenderer(renderer);
		m_jlstAvailable.setFont(f);
		m_jlstSelected.setFont(f);
		ButtonGroup group = new ButtonGroup();
		group.add(m_jradExistingHost);
		group.add(m_jradNewHost);
		m_jradExistingHost.setText(NAV.getProperty("Navisphere.NAV2705"));
		m_jradNewHost.setText(NAV.getProperty("Navisphere.NAV2706"));
		// Both radio buttons share one handler, which reads only m_jradExistingHost, so clicking
		// either one re-evaluates which inputs are enabled.
		m_jradExistingHost.addActionListener(new NavGroupEditInitiatorRecordIview_m_jradExistingHost_actionAdapter(this));
		m_jradNewHost.addActionListener(new NavGroupEditInitiatorRecordIview_m_jradExistingHost_actionAdapter(this));
		m_jbtnRightArrow.addActionListener(new NavGroupEditInitiatorRecordIview_m_jbtnRightArrow_actionAdapter(this));
		m_jbtnLeftArrow.addActionListener(new NavGroupEditInitiatorRecordIview_m_jbtnLeftArrow_actionAdapter(this));
		m_jbtnOk.setText(NAV.getProperty("Navisphere.NAV0052"));
		m_jbtnOk.setMnemonic('O');
		m_jbtnOk.addActionListener(new NavGroupEditInitiatorRecordIview_m_jbtnOk_actionAdapter(this));
		m_jbtnCancel.setText(NAV.getProperty("Navisphere.NAV0275"));
		m_jbtnCancel.setMnemonic('C');
		m_jbtnCancel.addActionListener(new NavGroupEditInitiatorRecordIview_m_jbtnCancel_actionAdapter(this));
		m_jbtnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
		m_jbtnHelp.setMnemonic('H');
		m_jbtnHelp.addActionListener(new NavGroupEditInitiatorRecordIview_m_jbtnHelp_actionAdapter(this));

		// Available list, arrow buttons and selected list side by side in row 0.
		JPanel lists = new JPanel(new GridBagLayout());
		JPanel arrows = new JPanel(new GridBagLayout());
		arrows.add(m_jbtnRightArrow, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		arrows.add(m_jbtnLeftArrow, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		addList(lists, 0, NAV.getProperty("Navisphere.NAV2715"), m_jlstAvailable);
		// The arrows sit in column 1, row 1, so they are level with the two scroll panes rather
		// than with the titles above them.
		lists.add(arrows, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		addList(lists, 2, NAV.getProperty("Navisphere.NAV2716"), m_jlstSelected);
		// Spanning two columns with weight 1.0 both ways lets the lists take the extra space when
		// the frame is resized.
		m_jpnlMain.add(lists, new GridBagConstraints(0, 0, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
		NavCreateInitiatorRecordIview.addHostRows(m_jpnlMain, 1, m_jradExistingHost, m_jcmbExistingHost, m_jradNewHost, m_jtxtHostName, m_jtxtIPAddress, f);
		// The buttons go in row 6, below the host rows that addHostRows places starting at row 1.
		NavCreateInitiatorRecordIview.addButtons(m_jpnlMain, 6, new JButton[] {m_jbtnOk, m_jbtnCancel, m_jbtnHelp}, f);
	}

	private void addList(JPanel panel, int column, String title, JList list) {
		JLabel label = new JLabel(title);
		label.setFont(f);
		JScrollPane scroll = new JScrollPane(list);
		// This is only the preferred size; the 1.0 weights below let the scroll pane grow past it.
		scroll.setPreferredSize(new Dimension(220, 140));
		panel.add(label, new GridBagConstraints(column, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 2, 0), 0, 0));
		panel.add(scroll, new GridBagConstraints(column, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	}

	/**
	 * Column 0 is the initiator and column 1 the SP-port; OK compares these display texts with the
	 * record's WWN and SP-Port.
	 */
	static String cell(Vector row, int i) {
		return ((NavTableDAO) row.elementAt(i)).getDisplayString();
	}

	/** Moves the rows chosen in one list to the other. */
	private void move(JList from, DefaultListModel fromModel, DefaultListModel toModel) {
		// getSelectedValues gives the selected rows in list order, and each is appended to the end
		// of the target: selecting b and d in [a, b, c, d] leaves [a, c] and adds b, then d.
		Object[] rows = from.getSelectedValues();
		for (int i = 0; i < rows.length; i++) {
			fromModel.removeElement(rows[i]);
			toModel.addElement(rows[i]);
		}
	}

	void m_jbtnRightArrow_actionPerformed(ActionEvent e) {
		move(m_jlstAvailable, m_availableModel, m_selectedModel);
	}

	void m_jbtnLeftArrow_actionPerformed(ActionEvent e) {
		move(m_jlstSelected, m_selectedModel, m_availableModel);
	}

	void m_jradExistingHost_actionPerformed(ActionEvent e) {
		// The combo is usable only for an existing host, and the name and IP fields only for a new
		// one.
		m_jcmbExistingHost.setEnabled(m_jradExistingHost.isSelected());
		m_jtxtHostName.setEnabled(!m_jradExistingHost.isSelected());
		m_jtxtIPAddress.setEnabled(!m_jradExistingHost.isSelected());
	}

	void m_jbtnOk_actionPerformed(ActionEvent e) {
		// For an existing host the IP comes from m_hostIP; for a new host both values are the
		// trimmed text-field contents.
		String host = m_jradExistingHost.isSelected() ? NavCreateInitiatorRecordIview.comboText(m_jcmbExistingHost) : m_jtxtHostName.getText().trim();
		String ip = m_jradExistingHost.isSelected() ? (String) m_hostIP.get(host) : m_jtxtIPAddress.getText().trim();
		// An empty selection is rejected before the host is checked.
		if (m_selectedModel.size() == 0) {
			NavCreateInitiatorRecordIview.showMessage(m_jpnlMain, "GroupEditSuccessDialog", NAV.getProperty("Navisphere.NAV2717"), NAV.getProperty("Navisphere.NAV2712"), m_url);
			return;
		}
		// An empty host name is rejected in both modes; the IP is checked with isValidIP only for
		// a new host, because an existing host's IP comes from the records.
		if (host.length() == 0 || (!m_jradExistingHost.isSelected() && !NavPingPanel.isValidIP(ip))) {
			NavCreateInitiatorRecordIview.showMessage(m_jpnlMain, "GroupEditSuccessDialog", NAV.getProperty("Navisphere.NAV2717"), NAV.getProperty("Navisphere.NAV2708"), m_url);
			return;
		}
		// The flag is static and shared, so it is cleared first; otherwise a yes left from an
		// earlier confirmation would let this one go ahead.
		m_s_isYesClicked = false;
		m_jpnlMain.setName("GroupEditConfirmDialog");
		NavConfirmDialog confirmDlg = new NavConfirmDialog(new JFrame(), m_jpnlMain, NAV.getProperty("Navisphere.NAV0651"),
				CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif"), null, NAV.getProperty("Navisphere.NAV2713") + " " + host, NAV.getProperty("Navisphere.NAV0655"));
		NavMainApplet.desktop.add(confirmDlg);
		// The confirmation is modal, so the answer is known once add returns.
		if (!m_s_isYesClicked)
			return;
		try {
			// The file is read again here, so the edits apply to its current content rather than
			// to what the constructor read.
			Document doc = NavCreateInitiatorRecordIview.parseFile(m_url);
			Vector recs = NavCreateInitiatorRecordIview.recordNodes(doc, m_storageNavTreeXmlDAO.getAliasName());
			for (int i = 0; i < m_selectedModel.size(); i++) {
				Vector row = (Vector) m_selectedModel.elementAt(i);
				// A record matches when its WWN equals column 0 and its SP, '-', and Port equal
				// column 1, both trimmed and case-insensitive, so SP 'A' with Port '0' matches a
				// cell showing 'a-0'. The inner loop does not stop at the first match, so every
				// matching record is updated.
				for (int j = 0; j < recs.size(); j++) {
					Node rec = (Node) recs.elementAt(j);
					String spPort = NavCreateInitiatorRecordIview.getValue(rec, "SP") + "-" + NavCreateInitiatorRecordIview.getValue(rec, "Port");
					if (NavCreateInitiatorRecordIview.getValue(rec, "WWN").trim().equalsIgnoreCase(cell(row, 0).trim())
							&& spPort.trim().equalsIgnoreCase(cell(row, 1).trim())) {
						NavCreateInitiatorRecordIview.setValue(rec, "server", host);
						NavCreateInitiatorRecordIview.setValue(rec, "IP Address", ip == null ? "" : ip);
					}
				}
			}
			// The file is saved once, after all records are edited; the status table is updated
			// only if the save returns without an exception.
			NavCreateInitiatorRecordIview.saveFile(doc, m_url);
			for (int i = 0; i < m_selectedModel.size(); i++) {
				Vector row = (Vector) m_selectedModel.elementAt(i);
				// Each selected row's server cell is set through the status panel, found by its
				// initiator and SP-port text.
				m_navConnectivityStatusPanel.updateInitiatorTable(cell(row, 0), cell(row, 1), host);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// On any failure the exception text is shown and the frame stays open, so OK can be
			// pressed again.
			NavCreateInitiatorRecordIview.showMessage(m_jpnlMain, "GroupEditSuccessDialog", NAV.getProperty("Navisphere.NAV2717"), ex.toString(), m_url);
			return;
		}
		// The repaint makes the new server values show before success is reported and the frame is
		// closed.
		m_jtblInitiator.repaint();
		NavCreateInitiatorRecordIview.showMessage(m_jpnlMain, "GroupEditSuccessDialog", NAV.getProperty("Navisphere.NAV0650"), NAV.getProperty("Navisphere.NAV2714"), m_url);
		dispose();
	}

	void m_jbtnCancel_actionPerformed(ActionEvent e) {
		dispose();
	}

	void m_jbtnHelp_actionPerformed(ActionEvent e) {
		new NavHelpNavigator();
	}

	/** Called by NavConfirmDialog with the user's answer to the confirmation. */
	public static void isYesButtonClicked(boolean yes) {
		m_s_isYesClicked = yes;
	}
}
