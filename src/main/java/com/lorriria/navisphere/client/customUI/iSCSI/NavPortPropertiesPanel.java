/*
 * Edits the network settings of one iSCSI port. The panel fills its fields from the port node, and
 * any value stored for that port in the XML file named by FILE9 takes the place of the node's
 * value. On OK or Apply it checks the three address fields and asks for confirmation.
 * showSuccesDialog then writes the address, mask and gateway to the node and to every matching
 * record in the file. portRecords picks the records by storage alias and physical location, and
 * property and setProperty read and write a record's named child elements. The file is parsed
 * again on each read and each save, so no document is kept between calls.
 */
package com.lorriria.navisphere.client.customUI.iSCSI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Content of the iSCSI port properties frame: shows one port and, after confirmation, stores its
 * IP address, subnet mask and gateway in the port XML file (FILE9) and in the port node.
 */
public class NavPortPropertiesPanel extends JPanel implements ActionListener {
	JTextField txtPort = new JTextField();
	JTextField txtType = new JTextField();
	JTextField txtSpeed = new JTextField();
	JTextField txtIqn = new JTextField();
	NavPingIPField txtFieldIPAddress = new NavPingIPField("xxx.xxx.xxx.xxx");
	NavPingIPField txtSubnet = new NavPingIPField("xxx.xxx.xxx.xxx");
	NavPingIPField txtGateWay = new NavPingIPField("xxx.xxx.xxx.xxx");
	JButton btnOk = new JButton();
	JButton btnApply = new JButton();
	JButton btnCancel = new JButton();
	JButton btnHelp = new JButton();
	private URL m_url = null;
	NavTreeXmlDAO selectedTreeDAO;
	NavPortNode selectedNode;
	/** Not used for now: every caller passes null. */
	NavPortTreeTable treeTable;
	JInternalFrame m_jifrmContainer;
	/** Set by showSuccesDialog, so OK knows the change was confirmed and stored. */
	private boolean m_bSaved = false;
	NAVLanguage NAV = new NAVLanguage();
	Font f;

	/**
	 * The fields are assigned before jbInit and readPort because readPort reads selectedNode and
	 * selectedTreeDAO. m_url, the location of this class file, is the base from which
	 * CommonUtility.getBaseFilePath resolves the XML file and the images. An exception from layout
	 * or reading is only printed, so the panel can end up only partly filled.
	 */
	public NavPortPropertiesPanel(NavPortPropertiesFrame frame, NavTreeXmlDAO storage, NavPortNode node, NavPortTreeTable table) {
		NAV.initResources();
		f = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
		try {
			m_jifrmContainer = frame;
			selectedTreeDAO = storage;
			selectedNode = node;
			treeTable = table;
			m_url = getClass().getResource("NavPortPropertiesPanel.class");
			jbInit();
			readPort();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		setLayout(new GridBagLayout());
		// These four fields are for display only; the user edits just the three address fields,
		// and only those are saved.
		JTextField[] readOnly = {txtPort, txtType, txtSpeed, txtIqn};
		for (int i = 0; i < readOnly.length; i++)
			readOnly[i].setEditable(false);
		addRow(0, NAV.getProperty("Navisphere.NAV2202"), txtPort);
		addRow(1, NAV.getProperty("Navisphere.NAV2575"), txtType);
		addRow(2, NAV.getProperty("Navisphere.NAV2576"), txtSpeed);
		addRow(3, NAV.getProperty("Navisphere.NAV2577"), txtIqn);
		addRow(4, NAV.getProperty("Navisphere.NAV2320"), txtFieldIPAddress);
		addRow(5, NAV.getProperty("Navisphere.NAV2322"), txtSubnet);
		addRow(6, NAV.getProperty("Navisphere.NAV2321"), txtGateWay);
		JPanel buttons = new JPanel();
		// Each button's action command is its translated label, and actionPerformed tells the
		// buttons apart by comparing against the same keys. Two keys that translate to the same
		// text would make those buttons indistinguishable.
		String[] keys = {"Navisphere.NAV0052", "Navisphere.NAV0258", "Navisphere.NAV0275", "Navisphere.NAV0334"};
		JButton[] btns = {btnOk, btnApply, btnCancel, btnHelp};
		for (int i = 0; i < btns.length; i++) {
			btns[i].setText(NAV.getProperty(keys[i]));
			btns[i].setActionCommand(NAV.getProperty(keys[i]));
			btns[i].setFont(f);
			btns[i].addActionListener(this);
			buttons.add(btns[i]);
		}
		// Row 7 spans both columns and takes all the spare weight, so the button bar sits at the
		// bottom right, below the seven field rows.
		add(buttons, new GridBagConstraints(0, 7, 2, 1, 1.0, 1.0, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets(10, 5, 5, 5), 0, 0));
	}

	private void addRow(int row, String label, Component field) {
		// A colon is appended unless the translated label already ends with one, so "Speed"
		// becomes "Speed:" and "Speed:" is left as it is.
		JLabel lbl = new JLabel(label.endsWith(":") ? label : label + ":");
		lbl.setFont(f);
		add(lbl, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(8, 10, 0, 5), 0, 0));
		add(field, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(8, 0, 0, 10), 0, 0));
	}

	/** Shows the node's values, replaced by those stored in FILE9 for the port where present. */
	private void readPort() {
		txtPort.setText(selectedNode.getSPPorts());
		txtType.setText(selectedNode.getType());
		// An address field takes a whole address only while it holds no digits, so each field is set once.
		String[] values = {selectedNode.getSpeed(), selectedNode.getInitiatorName(), selectedNode.getIPAddress(), selectedNode.getSubnetMask(), selectedNode.getGateway()};
		String[] names = {"speed", "iqn", "ipaddress", "subnet", "gateway"};
		JTextField[] fields = {txtSpeed, txtIqn, txtFieldIPAddress, txtSubnet, txtGateWay};
		try {
			// Only the first matching record supplies values, and a property missing there keeps
			// the node's value. When nothing matches or parsing fails, all the node's values stay
			// in place.
			Vector records = portRecords(parseFile());
			for (int i = 0; i < names.length && records.size() > 0; i++) {
				Element p = property((Node) records.elementAt(0), names[i]);
				if (p != null)
					values[i] = p.getAttribute("value");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (int i = 0; i < fields.length; i++)
			fields[i].setText(values[i]);
	}

	public void actionPerformed(ActionEvent ae) {
		String cmd = ae.getActionCommand();
		// Cancel closes the containing frame without storing anything.
		if (cmd.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0275"))) {
			m_jifrmContainer.dispose();
		} else if (cmd.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0334"))) {
			new NavHelpNavigator();
		} else if (cmd.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0052")) || cmd.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0258"))) {
			String winURL = CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif");
			// All three address fields must pass NavPingPanel.isValidIP once their padding blanks
			// are removed. If any one fails, the NAV2700 error is shown and nothing is stored.
			if (!NavPingPanel.isValidIP(text(txtFieldIPAddress)) || !NavPingPanel.isValidIP(text(txtSubnet)) || !NavPingPanel.isValidIP(text(txtGateWay))) {
				NavMainApplet.desktop.add(new NavSuccessErrorDialog(new JFrame(), this, m_jifrmContainer.getTitle(), winURL, null, NAV.getProperty("Navisphere.NAV2700")));
				return;
			}
			// Cleared before asking, so a save from an earlier click cannot make this click of OK
			// close the frame.
			m_bSaved = false;
			// On Yes the dialog calls showSuccesDialog, which stores the values.
			NavMainApplet.desktop.add(new NavConfirmDialog(new JFrame(), this, m_jifrmContainer.getTitle(), winURL, null,
					NAV.getProperty("Navisphere.NAV2701"), NAV.getProperty("Navisphere.NAV0655")));
			// OK closes the frame only if showSuccesDialog has already set m_bSaved by the time
			// the confirm dialog has been added. Apply always leaves the frame open.
			if (m_bSaved && cmd.equalsIgnoreCase(NAV.getProperty("Navisphere.NAV0052")))
				m_jifrmContainer.dispose();
		}
	}

	/** Stores the confirmed values, then tells the user. Called by NavConfirmDialog on Yes. */
	public void showSuccesDialog() {
		// The node is updated first, so it holds the new values even if the file write below
		// fails.
		String ip = text(txtFieldIPAddress), subnet = text(txtSubnet), gateway = text(txtGateWay);
		selectedNode.setIPAddress(ip);
		selectedNode.setSubnetMask(subnet);
		selectedNode.setGateway(gateway);
		try {
			Document doc = parseFile();
			Vector records = portRecords(doc);
			// Every matching record is updated, so all the lists of this storage system that hold
			// the port end up with the same values.
			for (int i = 0; i < records.size(); i++) {
				Node rec = (Node) records.elementAt(i);
				setProperty(rec, "ipaddress", ip);
				setProperty(rec, "subnet", subnet);
				setProperty(rec, "gateway", gateway);
			}
			// With no matching record the file is left untouched and the change exists only in the
			// node. updateXML receives the root element list and the file path; any reply other
			// than "ok" is raised and shown in the error dialog below.
			if (records.size() > 0) {
				String written = CommonUtility.updateXML(doc.getElementsByTagName(doc.getDocumentElement().getNodeName()), CommonUtility.getBaseFilePath(m_url, NAV.getProperty("Navisphere.FILE9")));
				if (!written.equalsIgnoreCase("ok"))
					throw new Exception(written);
			}
		} catch (Exception e) {
			e.printStackTrace();
			NavMainApplet.desktop.add(new NavSuccessErrorDialog(new JFrame(), this, m_jifrmContainer.getTitle(),
					CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif"), null, e.toString()));
			return;
		}
		// Set only after the node and the file have both been written.
		m_bSaved = true;
		NavSuccessErrorDialog serror = new NavSuccessErrorDialog(new JFrame(), this, NAV.getProperty("Navisphere.NAV2220"),
				CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif"), null, NAV.getProperty("Navisphere.NAV1273"));
		serror.setTextAreaReSize(390, 130);
		NavMainApplet.desktop.add(serror);
	}

	/** Field text without the blanks NavPingIPField pads the octets with. */
	private static String text(JTextField field) {
		return field.getText().replaceAll(" ", "");
	}

	private Document parseFile() throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Comments are dropped and adjacent text and CDATA are merged into one node, so
		// getAttribute and the node walks see plain element content. External entities are
		// switched off, so only the file's own content is read.
		factory.setIgnoringComments(true);
		factory.setCoalescing(true);
		factory.setValidating(false);
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		return factory.newDocumentBuilder().parse(new File(CommonUtility.getBaseFilePath(m_url, NAV.getProperty("Navisphere.FILE9"))));
	}

	/**
	 * The port's records in every list (Both/SPA/SPB) of this storage system: the children of
	 * items whose seriesId is the storage alias with a "physicalLoc" equal to the node's port.
	 */
	private Vector portRecords(Document doc) {
		Vector records = new Vector();
		// Without a port name or a storage node nothing can match, so an empty list is returned,
		// which callers treat as no stored values.
		if (selectedNode.getSPPorts() == null || selectedTreeDAO == null)
			return records;
		NodeList items = doc.getElementsByTagName("item");
		for (int i = 0; i < items.getLength(); i++) {
			Node seriesId = items.item(i).getAttributes().getNamedItem("seriesId");
			// Items without a seriesId, or belonging to another storage system, are skipped; the
			// alias comparison ignores case.
			if (seriesId == null || !seriesId.getNodeValue().equalsIgnoreCase(selectedTreeDAO.getAliasName()))
				continue;
			for (Node rec = items.item(i).getFirstChild(); rec != null; rec = rec.getNextSibling()) {
				Element loc = property(rec, "physicalLoc");
				// Port names are compared ignoring case and surrounding blanks, so " A-0 " matches
				// "a-0".
				if (loc != null && loc.getAttribute("value").trim().equalsIgnoreCase(selectedNode.getSPPorts().trim()))
					records.add(rec);
			}
		}
		return records;
	}

	private static Element property(Node rec, String name) {
		// Returns the first element child whose name attribute matches, ignoring case. Text nodes
		// between elements are skipped, and null means the record has no such property.
		for (Node p = rec.getFirstChild(); p != null; p = p.getNextSibling())
			if (p.getNodeType() == Node.ELEMENT_NODE && ((Element) p).getAttribute("name").equalsIgnoreCase(name))
				return (Element) p;
		return null;
	}

	/** Sets a port property, adding it in the form of the record's other properties if missing. */
	private static void setProperty(Node rec, String name, String value) {
		Element p = property(rec, name);
		if (p == null) {
			// A new property copies the tag name of the record's physicalLoc element, which exists
			// for every record that portRecords returns.
			Element sample = property(rec, "physicalLoc");
			p = rec.getOwnerDocument().createElement(sample.getNodeName());
			p.setAttribute("name", name);
			p.setAttribute("imgUrl", "");
			rec.appendChild(p);
		}
		p.setAttribute("value", value);
	}
}
