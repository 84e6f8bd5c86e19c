/*
 * Builds a form for one new initiator record, fills its choices from FILE22, and on OK writes the
 * record back to that file. The constructor runs jbInit (GridBag rows) and then fillChoices
 * (distinct values and hosts from this storage system's records). OK validates the input, rejects
 * an initiator and SP-port pair already in the status panel's table, and waits for a modal
 * confirmation whose answer arrives in a static flag. It then appends the record to the storage
 * item, saves the file, adds the table row and closes the frame. The static helpers only take
 * their arguments and the FILE22 name.
 */
package com.lorriria.navisphere.client.customUI.storagesystems;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.customUI.iSCSI.NavPingPanel;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Internal frame that registers a new initiator record (initiator, SP-port, host) for a storage
 * system in the connectivity XML file and adds it to the connectivity status table. Its static
 * FILE22 helpers are shared with NavGroupEditInitiatorRecordIview.
 */
public class NavCreateInitiatorRecordIview extends NavStandardInternalFrame {
	/**
	 * Its name is switched between "CreateInitiatorRecord" and "CreateInitiatorRecordFinalSuccess"
	 * before each dialog, and the dialogs read that name.
	 */
	JPanel m_jpnlMain = new JPanel(new GridBagLayout());
	JTextField m_jtxtInitiatorName = new JTextField();
	/**
	 * Holds values such as "A-0"; OK splits the text at its first dash into SP and port.
	 */
	JComboBox m_jcmbSpPort = new JComboBox();
	JComboBox m_jcmbInitiatorType = new JComboBox();
	JComboBox m_jcmbCommPath = new JComboBox();
	JComboBox m_jcmbFailover = new JComboBox();
	JComboBox m_jcmbUnitSno = new JComboBox();
	JRadioButton m_jradExistingHost = new JRadioButton();
	JRadioButton m_jradNewHost = new JRadioButton();
	JComboBox m_jcmbExistingHost = new JComboBox();
	JTextField m_jtxtHostName = new JTextField();
	JTextField m_jtxtIPAddress = new JTextField();
	JButton m_jbtnOk = new JButton();
	JButton m_jbtnCancel = new JButton();
	JButton m_jbtnHelp = new JButton();
	/**
	 * Base for resolving FILE22 and the icon paths.
	 */
	private URL m_url = null;
	/**
	 * Storage system node; its alias selects the item element in FILE22.
	 */
	NavTreeXmlDAO m_storageNavTreeXmlDAO;
	/**
	 * Its initiator table is checked for duplicates and receives the new row.
	 */
	NavConnectivityStatusPanel m_navConnectivityStatusPanel;
	/** Host name to IP address, from the records of this storage system. */
	Hashtable m_hostIP = new Hashtable();
	/** Set by NavConfirmDialog; read right after the modal confirmation returns. */
	static boolean m_s_isYesClicked = false;
	NAVLanguage NAV = new NAVLanguage();
	/**
	 * One font shared by every label, field and button in the form.
	 */
	Font f;

	public NavCreateInitiatorRecordIview(NavTreeXmlDAO storageNavTreeXmlDAO, NavConnectivityStatusPanel panel) {
		NAV.initResources();
		f = new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 11);
		// If any step throws, the rest is skipped, including setVisible, and the stack trace is
		// only printed.
		try {
			m_storageNavTreeXmlDAO = storageNavTreeXmlDAO;
			m_navConnectivityStatusPanel = panel;
			m_url = this.getClass().getResource("NavCreateInitiatorRecordIview.class");
			jbInit();
			// Runs after jbInit, because it selects one of the radios that jbInit put into a
			// button group and then syncs the fields.
			fillChoices();
			setTitle(storageNavTreeXmlDAO.getName() + " - " + NAV.getProperty("Navisphere.NAV2702"));
			setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url, "/images/storagesystems/nav_connect.gif")));
			setSize(430, 360);
			setClosable(true);
			setResizable(true);
			setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// The confirmation and error dialogs recognise this frame by the main panel's name.
		m_jpnlMain.setName("CreateInitiatorRecord");
		getContentPane().add(m_jpnlMain);
		// Editable combos accept values not found in any record; comboText reads the editor text.
		m_jcmbSpPort.setEditable(true);
		m_jcmbInitiatorType.setEditable(true);
		m_jcmbCommPath.setEditable(true);
		m_jcmbFailover.setEditable(true);
		m_jcmbUnitSno.setEditable(true);
		ButtonGroup group = new ButtonGroup();
		group.add(m_jradExistingHost);
		group.add(m_jradNewHost);
		m_jradExistingHost.setText(NAV.getProperty("Navisphere.NAV2705"));
		m_jradNewHost.setText(NAV.getProperty("Navisphere.NAV2706"));
		// Both radios share one adapter, so selecting either one updates which host fields are
		// enabled.
		m_jradExistingHost.addActionListener(new NavCreateInitiatorRecordIview_m_jradExistingHost_actionAdapter(this));
		m_jradNewHost.addActionListener(new NavCreateInitiatorRecordIview_m_jradExistingHost_actionAdapter(this));
		m_jbtnOk.setText(NAV.getProperty("Navisphere.NAV0052"));
		m_jbtnOk.setMnemonic('O');
		m_jbtnOk.addActionListener(new NavCreateInitiatorRecordIview_m_jbtnOk_actionAdapter(this));
		m_jbtnCancel.setText(NAV.getProperty("Navisphere.NAV0275"));
		m_jbtnCancel.setMnemonic('C');
		m_jbtnCancel.addActionListener(new NavCreateInitiatorRecordIview_m_jbtnCancel_actionAdapter(this));
		m_jbtnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
		m_jbtnHelp.setMnemonic('H');
		m_jbtnHelp.addActionListener(new NavCreateInitiatorRecordIview_m_jbtnHelp_actionAdapter(this));

		// Rows 0 to 5 hold one label and field each; the host block begins at row 6.
		addRow(m_jpnlMain, 0, NAV.getProperty("Navisphere.NAV1525"), m_jtxtInitiatorName, f);
		addRow(m_jpnlMain, 1, NAV.getProperty("Navisphere.NAV1540"), m_jcmbSpPort, f);
		addRow(m_jpnlMain, 2, NAV.getProperty("Navisphere.NAV0348"), m_jcmbInitiatorType, f);
		addRow(m_jpnlMain, 3, NAV.getProperty("Navisphere.NAV0260"), m_jcmbCommPath, f);
		addRow(m_jpnlMain, 4, NAV.getProperty("Navisphere.NAV2704"), m_jcmbFailover, f);
		addRow(m_jpnlMain, 5, NAV.getProperty("Navisphere.NAV0513"), m_jcmbUnitSno, f);
		addHostRows(m_jpnlMain, 6, m_jradExistingHost, m_jcmbExistingHost, m_jradNewHost, m_jtxtHostName, m_jtxtIPAddress, f);
		addButtons(m_jpnlMain, 10, new JButton[] {m_jbtnOk, m_jbtnCancel, m_jbtnHelp}, f);
	}

	/** Fills the choices with the values already used by this storage system's records. */
	private void fillChoices() {
		// If the file cannot be read, this is empty, so the combos stay empty and only a new host
		// can be entered.
		Vector records = readRecords(m_url, m_storageNavTreeXmlDAO.getAliasName());
		// Property names as stored in the records; "commapth" is the same key that OK writes.
		String[][] combos = {{"initiator"}, {"commapth"}, {"failover"}, {"unitnumber"}};
		JComboBox[] boxes = {m_jcmbInitiatorType, m_jcmbCommPath, m_jcmbFailover, m_jcmbUnitSno};
		for (int i = 0; i < records.size(); i++) {
			Hashtable rec = (Hashtable) records.elementAt(i);
			// A record without SP and Port yields "null-null", which addDistinct rejects.
			addDistinct(m_jcmbSpPort, rec.get("SP") + "-" + rec.get("Port"));
			for (int j = 0; j < boxes.length; j++)
				addDistinct(boxes[j], (String) rec.get(combos[j][0]));
		}
		fillHosts(records, m_hostIP, m_jcmbExistingHost, m_jradExistingHost, m_jradNewHost);
		// Syncs the host fields with the radio that fillHosts selected.
		m_jradExistingHost_actionPerformed(null);
	}

	/**
	 * Also called with a null event from fillChoices; the event is not used.
	 */
	void m_jradExistingHost_actionPerformed(ActionEvent e) {
		m_jcmbExistingHost.setEnabled(m_jradExistingHost.isSelected());
		m_jtxtHostName.setEnabled(!m_jradExistingHost.isSelected());
		m_jtxtIPAddress.setEnabled(!m_jradExistingHost.isSelected());
	}

	void m_jbtnOk_actionPerformed(ActionEvent e) {
		String initiator = m_jtxtInitiatorName.getText().trim();
		String spPort = comboText(m_jcmbSpPort);
		String host = m_jradExistingHost.isSelected() ? comboText(m_jcmbExistingHost) : m_jtxtHostName.getText().trim();
		// For an existing host the IP comes from m_hostIP (possibly ""); for a new host it is the
		// typed text.
		String ip = m_jradExistingHost.isSelected() ? (String) m_hostIP.get(host) : m_jtxtIPAddress.getText().trim();
		// The SP-port must have text on both sides of the first dash: "A-0" passes, while "-0"
		// (dash 0), "A-" (dash at the end) and "A0" (dash -1) are rejected.
		int dash = spPort.indexOf('-');
		if (initiator.length() == 0 || dash <= 0 || dash == spPort.length() - 1) {
			showMessage(m_jpnlMain, "CreateInitiatorRecord", NAV.getProperty("Navisphere.NAV2717"), NAV.getProperty("Navisphere.NAV2707"), m_url);
			return;
		}
		// Only a newly typed host has its IP validated.
		if (host.length() == 0 || (!m_jradExistingHost.isSelected() && !NavPingPanel.isValidIP(ip))) {
			showMessage(m_jpnlMain, "CreateInitiatorRecord", NAV.getProperty("Navisphere.NAV2717"), NAV.getProperty("Navisphere.NAV2708"), m_url);
			return;
		}
		// A row is a duplicate when both column 0 (initiator) and column 1 (SP-port) match after
		// trimming, ignoring case: "a-0" matches "A-0".
		for (int i = 0; i < m_navConnectivityStatusPanel.m_jtblInitiator.getRowCount(); i++) {
			if (((NavTableDAO) m_navConnectivityStatusPanel.m_jtblInitiator.getModel().getValueAt(i, 0)).getDisplayString().trim().equalsIgnoreCase(initiator)
					&& ((NavTableDAO) m_navConnectivityStatusPanel.m_jtblInitiator.getModel().getValueAt(i, 1)).getDisplayString().trim().equalsIgnoreCase(spPort)) {
				showMessage(m_jpnlMain, "CreateInitiatorRecord", NAV.getProperty("Navisphere.NAV2717"), NAV.getProperty("Navisphere.NAV2709"), m_url);
				return;
			}
		}
		// Cleared first, so a Yes left over from an earlier confirmation cannot be reused.
		m_s_isYesClicked = false;
		// Restores the name that a previous showMessage may have changed.
		m_jpnlMain.setName("CreateInitiatorRecord");
		NavConfirmDialog confirmDlg = new NavConfirmDialog(new JFrame(), m_jpnlMain, NAV.getProperty("Navisphere.NAV0651"),
				CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif"), null, NAV.getProperty("Navisphere.NAV2710"), NAV.getProperty("Navisphere.NAV0655"));
		NavMainApplet.desktop.add(confirmDlg);
		// The confirmation is modal, so the answer is known once add returns.
		if (!m_s_isYesClicked)
			return;
		// For "A - 0" this gives SP "A" and port "0".
		String sp = spPort.substring(0, dash).trim();
		String port = spPort.substring(dash + 1).trim();
		// Properties are appended to a new record in this order; fibre is always "NO", registered
		// is always "YES", and a null IP is stored as "".
		String[][] values = {{"WWN", initiator}, {"SP", sp}, {"Port", port}, {"fibre", "NO"}, {"registered", "YES"},
				{"server", host}, {"IP Address", ip == null ? "" : ip}, {"initiator", comboText(m_jcmbInitiatorType)},
				{"failover", comboText(m_jcmbFailover)}, {"unitnumber", comboText(m_jcmbUnitSno)}, {"HBA Type", ""},
				{"Storage Group", ""}, {"commapth", comboText(m_jcmbCommPath)}};
		try {
			// The file is parsed again from disk, so the record is added to its current content.
			Document doc = parseFile(m_url);
			Node item = findStorageItem(doc, m_storageNavTreeXmlDAO.getAliasName());
			// With no item for this storage system, a data item with its alias as seriesId is
			// created under the root's first child element, or under the root if it has none.
			if (item == null) {
				Element newItem = doc.createElement("item");
				newItem.setAttribute("type", "data");
				newItem.setAttribute("seriesId", m_storageNavTreeXmlDAO.getAliasName());
				Node container = firstElement(doc.getDocumentElement());
				(container == null ? doc.getDocumentElement() : container).appendChild(newItem);
				item = newItem;
			}
			// The new record takes the element name of the item's first existing record, or "rec"
			// if the item is empty.
			Node sample = firstElement(item);
			Element rec = doc.createElement(sample == null ? "rec" : sample.getNodeName());
			item.appendChild(rec);
			for (int i = 0; i < values.length; i++)
				setValue(rec, values[i][0], values[i][1]);
			// The new row gets the same icon as the table gives it.
			((Element) firstElement(rec)).setAttribute("imgUrl", "images/storagesystems/new_disable.gif");
			// A failed save throws, so the catch below reports it and the table is left unchanged.
			saveFile(doc, m_url);
		} catch (Exception ex) {
			ex.printStackTrace();
			// The frame stays open after an error so the input can be corrected.
			showMessage(m_jpnlMain, "CreateInitiatorRecord", NAV.getProperty("Navisphere.NAV2717"), ex.toString(), m_url);
			return;
		}
		// The table row is added only after the file was written.
		m_navConnectivityStatusPanel.addToInitiatorTable(initiator, sp + "-" + port, "NO", "YES", host);
		showMessage(m_jpnlMain, "CreateInitiatorRecordFinalSuccess", NAV.getProperty("Navisphere.NAV0650"), NAV.getProperty("Navisphere.NAV2711"), m_url);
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
		// The flag is static, so every instance of this frame shares the one answer.
		m_s_isYesClicked = yes;
	}

	// ---- Layout and FILE22 helpers shared with NavGroupEditInitiatorRecordIview ----

	static void addRow(JPanel panel, int row, String label, Component field, Font f) {
		// Labels sit in column 0 with no weight; fields fill column 1, whose weightx of 1 takes
		// the extra width.
		JLabel lbl = new JLabel(label);
		lbl.setFont(f);
		field.setFont(f);
		panel.add(lbl, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		panel.add(field, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 5), 0, 0));
	}

	/** Existing-host radio and combo, then new-host radio with name and IP fields. */
	static void addHostRows(JPanel panel, int row, JRadioButton existing, JComboBox hosts, JRadioButton newHost, JTextField name, JTextField ip, Font f) {
		NAVLanguage NAV = new NAVLanguage();
		existing.setFont(f);
		newHost.setFont(f);
		// Each radio spans both columns, and the fields under it are indented by four leading
		// spaces in their labels.
		panel.add(existing, new GridBagConstraints(0, row, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 5, 0, 5), 0, 0));
		addRow(panel, row + 1, "    " + NAV.getProperty("Navisphere.NAV0340"), hosts, f);
		panel.add(newHost, new GridBagConstraints(0, row + 2, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		addRow(panel, row + 3, "    " + NAV.getProperty("Navisphere.NAV0340"), name, f);
		addRow(panel, row + 4, "    " + NAV.getProperty("Navisphere.NAV0351"), ip, f);
	}

	static void addButtons(JPanel panel, int row, JButton[] buttons, Font f) {
		JPanel buttonPanel = new JPanel();
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setFont(f);
			buttonPanel.add(buttons[i]);
		}
		// Weights of 1 with SOUTHEAST anchoring push the button row to the lower right of the
		// spare space.
		panel.add(buttonPanel, new GridBagConstraints(0, row, 2, 1, 1.0, 1.0, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets(10, 5, 5, 5), 0, 0));
	}

	/** Lists the hosts named in the records; with none, only a new host can be entered. */
	static void fillHosts(Vector records, Hashtable hostIP, JComboBox hosts, JRadioButton existing, JRadioButton newHost) {
		for (int i = 0; i < records.size(); i++) {
			Hashtable rec = (Hashtable) records.elementAt(i);
			String server = (String) rec.get("server");
			// The first record seen for a host sets its IP; later records of the same host are
			// skipped.
			if (server != null && server.trim().length() > 0 && !hostIP.containsKey(server)) {
				hostIP.put(server, rec.get("IP Address") == null ? "" : rec.get("IP Address"));
				hosts.addItem(server);
			}
		}
		// With no known hosts the existing-host radio is disabled and the new-host radio is
		// selected.
		existing.setEnabled(hosts.getItemCount() > 0);
		(hosts.getItemCount() > 0 ? existing : newHost).setSelected(true);
	}

	static void addDistinct(JComboBox box, String value) {
		// Null, blank and "null-null" are ignored; other values are compared by exact,
		// case-sensitive equals.
		if (value == null || value.trim().length() == 0 || value.equals("null-null"))
			return;
		for (int i = 0; i < box.getItemCount(); i++)
			if (box.getItemAt(i).equals(value))
				return;
		box.addItem(value);
	}

	static String comboText(JComboBox box) {
		// For an editable combo the editor's item is read, so typed text is included even if it
		// was never committed as the selection.
		Object o = box.isEditable() ? box.getEditor().getItem() : box.getSelectedItem();
		return o == null ? "" : o.toString().trim();
	}

	/** Shows a success or error dialog whose OK button the dialog recognises by the panel name. */
	static void showMessage(JPanel panel, String name, String title, String message, URL url) {
		// The name is set before the dialog is built, so the dialog sees the right name.
		panel.setName(name);
		NavSuccessErrorDialog dialog = new NavSuccessErrorDialog(new JFrame(), panel, title,
				CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif"), null, message);
		NavMainApplet.desktop.add(dialog);
	}

	static Document parseFile(URL url) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Comments are dropped, CDATA is merged into text, and external entities are not loaded.
		factory.setIgnoringComments(true);
		factory.setCoalescing(true);
		factory.setValidating(false);
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		return factory.newDocumentBuilder().parse(new File(CommonUtility.getBaseFilePath(url, new NAVLanguage().getProperty("Navisphere.FILE22"))));
	}

	static void saveFile(Document doc, URL url) throws Exception {
		// updateXML gets the "connectivity" elements; any result other than "ok" (in any case) is
		// thrown as the exception message.
		String written = CommonUtility.updateXML(doc.getElementsByTagName("connectivity"), CommonUtility.getBaseFilePath(url, new NAVLanguage().getProperty("Navisphere.FILE22")));
		if (!written.equalsIgnoreCase("ok"))
			throw new Exception(written);
	}

	/** The first item whose seriesId is the storage alias, as the status panel reads it. */
	static Node findStorageItem(Document doc, String alias) {
		NodeList items = doc.getElementsByTagName("item");
		for (int i = 0; i < items.getLength(); i++) {
			Node seriesId = items.item(i).getAttributes().getNamedItem("seriesId");
			// seriesId and alias are compared trimmed and ignoring case, so " ArrayA" matches
			// "arraya".
			if (seriesId != null && seriesId.getNodeValue().trim().equalsIgnoreCase(alias.trim()))
				return items.item(i);
		}
		return null;
	}

	static Node firstElement(Node parent) {
		// Skips text and whitespace nodes, returning null when the parent has no element child.
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n.getNodeType() == Node.ELEMENT_NODE)
				return n;
		return null;
	}

	/** The record elements (children of the storage item) of this storage system. */
	static Vector recordNodes(Document doc, String alias) {
		Vector recs = new Vector();
		Node item = findStorageItem(doc, alias);
		// A missing storage item yields an empty vector.
		for (Node n = item == null ? null : item.getFirstChild(); n != null; n = n.getNextSibling())
			if (n.getNodeType() == Node.ELEMENT_NODE)
				recs.add(n);
		return recs;
	}

	/** Each record of this storage system as a table of property name to value. */
	static Vector readRecords(URL url, String alias) {
		Vector records = new Vector();
		try {
			Vector recs = recordNodes(parseFile(url), alias);
			for (int i = 0; i < recs.size(); i++) {
				Hashtable rec = new Hashtable();
				for (Node p = ((Node) recs.elementAt(i)).getFirstChild(); p != null; p = p.getNextSibling()) {
					NamedNodeMap attrs = p.getAttributes();
					// Only children that have both name and value attributes are read; text nodes
					// have no attributes and are skipped.
					if (attrs != null && attrs.getNamedItem("name") != null && attrs.getNamedItem("value") != null)
						rec.put(attrs.getNamedItem("name").getNodeValue(), attrs.getNamedItem("value").getNodeValue());
				}
				// A record with no readable properties is still added, as an empty table.
				records.add(rec);
			}
		} catch (Exception ex) {
			// A parse failure leaves the result empty.
			ex.printStackTrace();
		}
		return records;
	}

	static String getValue(Node rec, String name) {
		// Names are matched trimmed and ignoring case; a missing property gives "".
		for (Node p = rec.getFirstChild(); p != null; p = p.getNextSibling())
			if (p.getAttributes() != null && p.getAttributes().getNamedItem("name") != null
					&& p.getAttributes().getNamedItem("name").getNodeValue().trim().equalsIgnoreCase(name))
				return ((Element) p).getAttribute("value");
		return "";
	}

	/** Sets a property of a record, appending it (with an empty imgUrl) when it is missing. */
	static void setValue(Node rec, String name, String value) {
		// Only the first matching property is updated.
		for (Node p = rec.getFirstChild(); p != null; p = p.getNextSibling()) {
			if (p.getAttributes() != null && p.getAttributes().getNamedItem("name") != null
					&& p.getAttributes().getNamedItem("name").getNodeValue().trim().equalsIgnoreCase(name)) {
				((Element) p).setAttribute("value", value);
				return;
			}
		}
		Node sample = firstElement(rec);
		// The new property takes the element name of the record's first child, or "p" if there is
		// none; for a record built by OK, WWN becomes "p" and every later property copies that
		// name.
		Element p = rec.getOwnerDocument().createElement(sample == null ? "p" : sample.getNodeName());
		p.setAttribute("name", name);
		p.setAttribute("value", value);
		p.setAttribute("imgUrl", "");
		rec.appendChild(p);
	}
}
