/*
 * Shows read-only properties of one clone node. Labels are parsed from the node's name, a LUN
 * table is built from table XML, and an advanced section reflects attributes looked up in a second
 * XML file. The constructor resolves the storage root and splits the name into state and
 * condition. It then fills pnlTable in getLunData and lays out all labels, pnlTable and the
 * advanced panel in getCloneProperties. getLunId and the table rows both read the node's first
 * child, so the node must have at least one child. The recovery and sync sub-panels each re-read
 * the XML file through getCloneAttribute.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Clone properties tab. Every value is derived from the node's name, its first child's id and the
 * table XML. All controls in the advanced section are disabled; recovery policy and sync rate show
 * what the clone's item in FILE25 holds.
 */
public class NavClonePropertiesClonePanel extends JPanel
{

	protected Font font;
	protected NavTreeXmlDAO dao;
	protected String storageName;
	protected JLabel lblStorageSystem;
	protected JLabel lblStorageSystemValue;
	protected JLabel lblIsFractured;
	protected JLabel lblIsFracturedVal;
	protected JLabel lblCloneID;
	protected JLabel lblCloneIDVal;
	protected JLabel lblCondition;
	protected JLabel lblConditionVal;
	protected JLabel lblState;
	protected JLabel lblStateVal;
	protected JLabel lblIsDirty;
	protected JLabel lblIsDirtyVal;
	protected JLabel lblAvailableFor;
	protected JLabel lblAvailableForVal;
	protected JLabel lblSynchronized;
	protected JLabel lblSynchronizedVal;
	protected NavJTable jLunTable = new NavJTable();
	/**
	 * Raw result of filterTableById; element 1 holds the data rows, and each row is itself a
	 * Vector.
	 */
	protected Vector rawVector = new Vector();
	/**
	 * Location of this class file, used as the base for resolving the data file paths.
	 */
	protected URL url;
	/**
	 * Storage root node found by the dao's storage id; it supplies the series id and the RAID
	 * subtree.
	 */
	protected NavTreeXmlDAO rootDAO = null;
	protected Vector headerVector = new Vector();
	protected Vector dataVector = new Vector();
	protected NavTableModel tableModel = null;
	protected JScrollPane jTableScrollPane = new JScrollPane();
	protected JPanel pnlTable = new JPanel();
	/**
	 * Set by the constructor's name parsing. Both stay null when the name has no '[' or no ';' or
	 * ',' separator, and the state and condition labels then show nothing.
	 */
	String l_strState;
	String l_strCondition;
    NAVLanguage NAV = new NAVLanguage();
	public NavClonePropertiesClonePanel(NavTreeXmlDAO p_dao, String p_storageName)
	{
		NAV.initResources();
		this.dao = p_dao;
		this.storageName = p_storageName;
		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
		jLunTable.getTableHeader().setFont(
				new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

		rootDAO = CommonUtility.getObjectById(this.dao.getStorageId());
		url = this.getClass().getResource("NavClonePropertiesClonePanel.class");
System.out.println("Gst "+p_dao.getName());
String l_strName = p_dao.getName();

			// Example name "Clone1 [State Normal; Synchronized]": the text from '[' to ';' is
			// "[State Normal". Trimming it, dropping its first six characters and trimming again
			// gives the state "Normal". The condition is the text between ';' and ']', "
			// Synchronized", left untrimmed. A ';' takes precedence over ','. The text from '[' to
			// the separator must be at least six characters after trimming, or substring throws.
			if((l_strName.indexOf("[") != -1) && (p_dao.getName().indexOf(";")  !=-1) )
			{
					l_strState = l_strName.substring(l_strName.indexOf("["),
							l_strName.indexOf(";"));
					l_strState = l_strState.trim().substring(6).trim();

					l_strCondition = p_dao.getName().substring(
							l_strName.indexOf(";") + 1, l_strName.indexOf("]"));
			}
			else if((l_strName.indexOf("[") != -1) && (p_dao.getName().indexOf(",")  !=-1) )

			{
					l_strState = l_strName.substring(l_strName.indexOf("["),
							l_strName.indexOf(","));
					l_strState = l_strState.trim().substring(6).trim();

					l_strCondition = p_dao.getName().substring(
							l_strName.indexOf(",") + 1, l_strName.indexOf("]"));
			}
System.out.println(l_strState + "               **********************   "+ l_strCondition);

		// Runs before getCloneProperties, which reads the parsed state and condition and places
		// the pnlTable that this call fills.
		getLunData();
		getCloneProperties();
	}

	public void getCloneProperties()
	{
		lblStorageSystem = new JLabel();
		lblStorageSystem.setText(NAV.getProperty("Navisphere.NAV0488"));
		lblStorageSystem.setFont(font);

		lblStorageSystemValue = new JLabel();
		// Only the storage names "CX1" and "CX2" get a display value; any other name leaves the
		// label empty.
		if(this.storageName.equals("CX1"))
		lblStorageSystemValue.setText("cx4-Bott-92");
		else if(this.storageName.equals("CX2"))
		lblStorageSystemValue.setText("cx4-Top-90");


		lblStorageSystemValue.setFont(font);

		lblIsFractured = new JLabel();
		lblIsFractured.setText(NAV.getProperty("Navisphere.NAV0355"));
		lblIsFractured.setFont(font);

		lblIsFracturedVal = new JLabel();
		// Shows "Yes" only when the name ends exactly with "Fractured]"; every other name shows
		// the localized fallback text.
		if(this.dao.getName().endsWith("Fractured]"))
			lblIsFracturedVal.setText("Yes");
		else
			lblIsFracturedVal.setText(NAV.getProperty("Navisphere.NAV0051"));
		lblIsFracturedVal.setFont(font);

		lblCloneID = new JLabel();
		lblCloneID.setText(NAV.getProperty("Navisphere.NAV0281"));
		lblCloneID.setFont(font);

		this.dao.getObjectId();

		lblCloneIDVal = new JLabel();
		// Shows the whole node name, including any bracketed state and condition.
		lblCloneIDVal.setText(this.dao.getName());
		lblCloneIDVal.setFont(font);

		lblCondition = new JLabel();
		lblCondition.setText(NAV.getProperty("Navisphere.NAV0287"));
		lblCondition.setFont(font);

		lblConditionVal = new JLabel();
		// The condition keeps the leading space that followed the separator in the name.
		lblConditionVal.setText(l_strCondition);
		lblConditionVal.setFont(font);

		lblState = new JLabel();
		lblState.setText(NAV.getProperty("Navisphere.NAV0481"));
		lblState.setFont(font);

		lblStateVal = new JLabel();
		lblStateVal.setText(l_strState);
		lblStateVal.setFont(font);

		lblIsDirty = new JLabel();
		lblIsDirty.setText(NAV.getProperty("Navisphere.NAV0353"));
		lblIsDirty.setFont(font);

		lblIsDirtyVal = new JLabel();
		// This value and the available-for value below are fixed localized texts, not read from
		// the node.
		lblIsDirtyVal.setText(NAV.getProperty("Navisphere.NAV0051"));
		lblIsDirtyVal.setFont(font);

		lblAvailableFor = new JLabel();
		lblAvailableFor.setText(NAV.getProperty("Navisphere.NAV0264"));
		lblAvailableFor.setFont(font);

		lblAvailableForVal = new JLabel();
		lblAvailableForVal.setText(NAV.getProperty("Navisphere.NAV0051"));
		lblAvailableForVal.setFont(font);

		lblSynchronized = new JLabel();
		lblSynchronized.setText(NAV.getProperty("Navisphere.NAV0500"));
		lblSynchronized.setFont(font);

		lblSynchronizedVal = new JLabel();
		// Any occurrence of "Synchronized" in the name, inside the brackets or not, is shown as
		// fully synchronized.
		if(this.dao.getName().indexOf("Synchronized")!= -1)
			lblSynchronizedVal.setText("100%");
		else
			lblSynchronizedVal.setText("Not Applicable");
		lblSynchronizedVal.setFont(font);

		// The label and value pairs form four rows of two pairs each; the LUN table and the
		// advanced section sit below them.
		Layouter layout = new Layouter(this);
		layout.add(lblStorageSystem, 10, 10, 240, 70, true, 0, 0, 0, 0, 0);
		layout.add(lblStorageSystemValue, 250, 10, 430, 70, true, 0, 0, 0, 0, 0);
		layout.add(lblIsFractured, 450, 10, 610, 70, true, 0, 0, 0, 0, 0);
		layout.add(lblIsFracturedVal, 620, 10, 850, 70, true, 0, 0, 0, 0, 0);

		layout.add(lblCloneID, 10, 80, 240, 140, true, 0, 0, 0, 0, 0);
		layout.add(lblCloneIDVal, 250, 80, 445, 140, true, 0, 0, 0, 0, 0);
		layout.add(lblCondition, 450, 80, 610, 140, true, 0, 0, 0, 0, 0);
		layout.add(lblConditionVal, 620, 80, 850, 140, true, 0, 0, 0, 0, 0);

		layout.add(lblState, 10, 150, 240, 210, true, 0, 0, 0, 0, 0);
		layout.add(lblStateVal, 250, 150, 430, 210, true, 0, 0, 0, 0, 0);
		layout.add(lblIsDirty, 450, 150, 610, 210, true, 0, 0, 0, 0, 0);
		layout.add(lblIsDirtyVal, 620, 150, 850, 210, true, 0, 0, 0, 0, 0);

		layout.add(lblAvailableFor, 10, 220, 250, 280, true, 0, 0, 0, 0, 0);
		layout.add(lblAvailableForVal, 260, 220, 430, 280, true, 0, 0, 0, 0, 0);
		layout.add(lblSynchronized, 450, 220, 619, 280, true, 0, 0, 0, 0, 0);
		layout.add(lblSynchronizedVal, 620, 220, 850, 280, true, 0, 0, 0, 0, 0);

		layout.add(pnlTable, 10, 290, 995, 650, true, 0, 0, 0, 0, 0);
		// The advanced panel is built here, so getCloneAttribute reads its XML file during layout.
		layout.add(pnlAdvacedParemeters(), 10, 660, 995, 995, true, 0, 0, 0, 0, 0);
	}

	private void getLunData()
	{
		// getChildAt(0) requires at least one child. Its object id is matched against the RAID
		// subtree for every row.
		String l_objectId = ((NavTreeXmlDAO) dao.getChildAt(0)).getObjectId();

		String l_strLunId = getLunId();

		// Rows are filtered by the storage root's series id and the LUN id from getLunId, under
		// the "lun" kind.
		rawVector = new NavParseTableXML(CommonUtility.getBaseFilePath(url,
				NAV.getProperty("Navisphere.FILE11"))).filterTableById(this.rootDAO.getSeriesId(), l_strLunId,"lun");

		headerVector = new Vector();
		dataVector = new Vector();
		// A new table replaces the field's first instance, so the header font has to be set again
		// on this one.
		jLunTable = new NavJTable();
		jLunTable.getTableHeader().setFont(
				new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

		headerVector.add(NAV.getProperty("Navisphere.NAV1247"));
		headerVector.add(NAV.getProperty("Navisphere.NAV1523"));
		headerVector.add(NAV.getProperty("Navisphere.NAV1044"));
		headerVector.add(NAV.getProperty("Navisphere.NAV1894"));

		// Only element 1 of the parsed result is used; the header texts come from the localized
		// keys above instead.
		dataVector = (Vector) rawVector.elementAt(1);

		Vector l_filteredVector = new Vector();
		// Each row keeps its first three cells and gains a fourth NavTableDAO cell, matching the
		// four header entries.
		for (int i = 0; i < dataVector.size(); i++)
		{
			Vector l_tempVector = (Vector) dataVector.elementAt(i);
			Vector l_filteredTempVector = new Vector();
			l_filteredTempVector.add(l_tempVector.elementAt(0));
			l_filteredTempVector.add(l_tempVector.elementAt(1));
			l_filteredTempVector.add(l_tempVector.elementAt(2));
			String l_storageName = "";
			NavTableDAO l_tablerowDAO = new NavTableDAO();
			// The subtree of the node returned for "RAID" is walked once per row. Since l_objectId
			// is the same for every row, every row ends up with the same fourth cell.
			Enumeration l_diskDirIterator = CommonUtility.getObjectById(rootDAO,
					"RAID").depthFirstEnumeration();
			while (l_diskDirIterator.hasMoreElements())
			{
				NavTreeXmlDAO l_raidGroupDAO = (NavTreeXmlDAO) l_diskDirIterator
						.nextElement();
				// Nodes with a null object id are skipped, and the comparison ignores case. On a
				// match the cell shows a fixed string; with no match it keeps NavTableDAO's
				// default display.
				if(l_raidGroupDAO.getObjectId() != null && l_raidGroupDAO.getObjectId().equalsIgnoreCase(l_objectId))
				{
					NavTreeXmlDAO l_raidDriveIdDAO = (NavTreeXmlDAO) l_raidGroupDAO
							.getParent();
					System.out.println(l_objectId + "  ^&^&^&&^&^&     >>>>>>>>>>>>> " + l_raidDriveIdDAO.getName());
					l_storageName = "Fiber Channel";
System.out.println("*********** ********** **************    "+l_storageName);
					l_tablerowDAO.setDisplayString(l_storageName);
				}
			}
			l_filteredTempVector.add(l_tablerowDAO);
			l_filteredVector.add(l_filteredTempVector);
		}

		// The filtered rows, not dataVector, back the model, so the model has exactly the four
		// header columns.
		tableModel = new NavTableModel(l_filteredVector, headerVector);
		jLunTable.setModel(tableModel);

		setTableStyle(jLunTable, jTableScrollPane, l_filteredVector,
				headerVector);

		jTableScrollPane.getViewport().add(jLunTable, null);
		TitledBorder l_border = new TitledBorder(BorderFactory
				.createEtchedBorder(),  NAV.getProperty("Navisphere.NAV1567"),
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		pnlTable.setBorder(l_border);
		Layouter layout = new Layouter(pnlTable);
		// The scroll pane fills pnlTable below its titled border.
		layout.add(jTableScrollPane, 1, 13, 999, 999, true, 0, 0, 0, 0, 0);
	}

	private String getLunId()
	{
		// Example: an id of "LUN_12" gives "12". With no '_', indexOf returns -1, so the start is
		// 0 and the whole id comes back. With several '_' characters, everything after the first
		// one is kept.
		String l_objectId =((NavTreeXmlDAO) dao.getChildAt(0)).getObjectId();
		return l_objectId.substring(
				l_objectId.indexOf("_") + 1, l_objectId.length());
	}
	private void setTableStyle(NavJTable p_jLunTable,
			JScrollPane p_jTableScrollPane, Vector p_filteredVector,
			Vector p_headerVector)
	{
		p_jLunTable.getTableHeader().setFont(
				new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

		/* Reordering policy is set to false */
		p_jLunTable.getTableHeader().setReorderingAllowed(false);
		p_jLunTable.setBackground(Color.white);
		p_jTableScrollPane.setBackground(Color.white);
		p_jTableScrollPane.getViewport().setBackground(Color.white);
		p_jLunTable
				.setShowGrid(false);

		// Every column gets its own NavTableCellRenderer.
		for (int j = 0; j < p_headerVector.size(); j++)
		{
			p_jLunTable.getColumnModel().getColumn(j).setCellRenderer(
					new NavTableCellRenderer());
		}

		p_jLunTable.getTableHeader().setFont(
				new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		// The first three columns are capped at 150 pixels; the fourth has no cap and can take the
		// remaining width.
		p_jLunTable.getColumnModel().getColumn(0).setMaxWidth(150);
		p_jLunTable.getColumnModel().getColumn(1).setMaxWidth(150);
		p_jLunTable.getColumnModel().getColumn(2).setMaxWidth(150);

		p_jTableScrollPane.getViewport().setSize(new Dimension(77, 75));

		/* Revalidating and repainting the table. */
		p_jLunTable.revalidate();
		p_jLunTable.repaint();
	}
	/**
	 * Splits the advanced area into three side-by-side sub-panels: recovery policy,
	 * synchronization and protected restore.
	 */
	public JPanel pnlAdvacedParemeters()
	{
		JPanel pnlAdvanced = new JPanel();
		TitledBorder l_border = new TitledBorder(BorderFactory
				.createEtchedBorder(), NAV.getProperty("Navisphere.NAV1732"),
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		pnlAdvanced.setBorder(l_border);

		Layouter layout = new Layouter(pnlAdvanced);
		layout.add(pnlRecoveryPolicy(), 10, 10, 300, 995, true, 0, 0, 0, 0, 0);
		layout.add(pnlSynchronization(), 305, 10, 700, 995, true, 0, 0, 0, 0, 0);
		layout.add(pnlProtectedRestore(), 705, 10, 995, 995, true, 0, 0, 0, 0, 0);
		return pnlAdvanced;
	}

	public JPanel pnlRecoveryPolicy()
	{
		JPanel pnlRecoveryPolicy = new JPanel();
		TitledBorder l_border = new TitledBorder(BorderFactory
				.createEtchedBorder(), NAV.getProperty("Navisphere.NAV1311"),
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		pnlRecoveryPolicy.setBorder(l_border);

		JRadioButton rdNoAutoRecovery = new JRadioButton();
		rdNoAutoRecovery.setText(NAV.getProperty("Navisphere.NAV0888"));
		rdNoAutoRecovery.setFont(font);
		// Disabled, so the panel shows the clone's policy and the user cannot change it.
		String l_strPolicy = getCloneAttribute("RecoveryPolicy");
		// With no matching item the policy is "", so neither button is selected.
		rdNoAutoRecovery.setSelected(l_strPolicy.equals("Automatic"));
		rdNoAutoRecovery.setMnemonic('t');
		rdNoAutoRecovery.setEnabled(false);

		JRadioButton rdAutoRecovery = new JRadioButton();
		rdAutoRecovery.setText(NAV.getProperty("Navisphere.NAV0902"));
		rdAutoRecovery.setFont(font);
		rdAutoRecovery.setMnemonic('M');
		rdAutoRecovery.setSelected(l_strPolicy.equals("Manual"));
		rdAutoRecovery.setEnabled(false);

		Layouter layout = new Layouter(pnlRecoveryPolicy);
		layout.add(rdNoAutoRecovery, 10, 10, 995, 500, true, 0, 0, 0, 0, 0);
		layout.add(rdAutoRecovery, 10, 510, 995, 995, true, 0, 0, 0, 0, 0);

		return pnlRecoveryPolicy;
	}

	/** The attribute of the clone's item in FILE25 (same storage, id and group), "" if none. */
	private String getCloneAttribute(String p_strName)
	{
		try
		{
			// The file is parsed again on every call, so each sub-panel that shows an attribute
			// re-reads it.
			NodeList l_items = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(
					CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")))).getElementsByTagName("item");
			for (int i = 0; i < l_items.getLength(); i++)
			{
				Element l_item = (Element) l_items.item(i);
				// An item matches when its id equals the node's object id, its storageId equals
				// the node's storage id, and its parent element's id equals the parent node's
				// object id. The first match wins. getAttribute returns "" for a missing
				// attribute, so a match that lacks p_strName also yields "".
				if (l_item.getAttribute("id").equals(dao.getObjectId()) && l_item.getAttribute("storageId").equals(dao.getStorageId())
						&& ((Element) l_item.getParentNode()).getAttribute("id").equals(((NavTreeXmlDAO) dao.getParent()).getObjectId()))
					return l_item.getAttribute(p_strName);
			}
		}
		catch (Exception ex)
		{
			System.out.println("NavClonePropertiesClonePanel : " + ex);
		}
		return "";
	}

	public JPanel pnlSynchronization()
	{
		JPanel pnlSynchronization = new JPanel();

		TitledBorder l_border = new TitledBorder(BorderFactory
				.createEtchedBorder(), NAV.getProperty("Navisphere.NAV1438"),
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		pnlSynchronization.setBorder(l_border);

		JRadioButton rdSpecifiedRate = new JRadioButton();
		rdSpecifiedRate.setText(NAV.getProperty("Navisphere.NAV0187"));
		rdSpecifiedRate.setFont(font);
		// The clone's rate is selected. All three options are disabled, so the choice is display
		// only.
		String l_strRate = getCloneAttribute("SyncRate");
		// Only the exact strings "High", "Medium" and "Low" select a button. Any other value,
		// including "", leaves all three unselected.
		rdSpecifiedRate.setSelected(l_strRate.equals("High"));
		rdSpecifiedRate.setMnemonic('g');
		rdSpecifiedRate.setEnabled(false);

		JRadioButton rdManualRate = new JRadioButton();
		rdManualRate.setText(NAV.getProperty("Navisphere.NAV0194"));
		rdManualRate.setFont(font);
		rdManualRate.setMnemonic('M');
		rdManualRate.setSelected(l_strRate.equals("Medium"));
		rdManualRate.setEnabled(false);

		JRadioButton rdUpdateLaterRate = new JRadioButton();
		rdUpdateLaterRate.setText(NAV.getProperty("Navisphere.NAV0190"));
		rdUpdateLaterRate.setFont(font);
		rdUpdateLaterRate.setMnemonic('w');
		rdUpdateLaterRate.setSelected(l_strRate.equals("Low"));
		rdUpdateLaterRate.setEnabled(false);

		Layouter layout = new Layouter(pnlSynchronization);
		layout.add(rdSpecifiedRate, 10, 10, 500, 300, true, 0, 0, 0, 0, 0);
		layout.add(rdManualRate, 10, 310, 500, 600, true, 0, 0, 0, 0, 0);
		layout.add(rdUpdateLaterRate, 10, 610, 500, 995, true, 0, 0, 0, 0, 0);

		return pnlSynchronization;
	}

	public JPanel pnlProtectedRestore()
	{
		JPanel pnlProtectedRestore = new JPanel();

		TitledBorder l_border = new TitledBorder(BorderFactory
				.createEtchedBorder(), NAV.getProperty("Navisphere.NAV0120"),
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
				new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		pnlProtectedRestore.setBorder(l_border);

		JCheckBox chkProtectedRestore = new JCheckBox();
		chkProtectedRestore.setText(NAV.getProperty("Navisphere.NAV0134"));
		chkProtectedRestore.setFont(font);
		// Never checked and always disabled, so the box always shows as off.
		chkProtectedRestore.setEnabled(false);

		Layouter layout = new Layouter(pnlProtectedRestore);
		layout.add(chkProtectedRestore, 10, 10, 995, 300, true, 0, 0, 0, 0, 0);

		return pnlProtectedRestore;
	}
}
