/*
 * Shows an internal frame with the properties of the consistency group selected in the storage
 * tree, and applies changes to its member mirrors and settings in both the in-memory tree and the
 * tree XML file. The constructor reads the selected node, loads the stored settings, builds the
 * form in jbInit, then trims the available-mirrors table by mirror type and by what is already
 * selected. OK and Apply open a confirm dialog only when a radio button, a move button or the
 * description has changed, and then read the static NavPopConfirmDialog.m_bConfirm flag. If it is
 * set, OkAction removes dropped mirrors, adds new ones to this group and its counterpart on the
 * other storage, marks empty groups and saves the settings. Each XML helper parses the file again,
 * edits the DOM and writes it back through CommonUtility.updateXML, so no DOM is kept between
 * calls.
 */
package com.lorriria.navisphere.client.framework.popup.ConsistencyGroup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.framework.popup.NavPopConfirmDialog;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavConsistencyGroupPropertyPanel extends JInternalFrame {

	/**
	 * Resource lookup for this panel; the constructor calls initResources before any getProperty
	 * call resolves the XML file name.
	 */
	NAVLanguage NAV = new NAVLanguage();
	/**
	 * URL of this class file, used as the base for every image path and for most of the XML file
	 * paths.
	 */
	private URL m_url = null;
	protected NavTableCellRenderer m_navTableCellRenderer = new NavTableCellRenderer();
	/**
	 * The group node being edited, set once in the constructor. Most helpers walk the tree from
	 * its root, and the storage id of its parent picks the "own" subsystem.
	 */
	NavTreeXmlDAO l_daoSelectedGroup = null;

	private JPanel m_jpnlRecoveryPolicy = new JPanel();

	private JLabel m_lblMirrorType = new JLabel("Mirror Type:");
	private JLabel m_lblName = new JLabel("Name:");
	private JLabel m_lblDescription = new JLabel("Description:");
	private JLabel m_lblID = new JLabel("ID:");
	private JLabel m_lblState = new JLabel("State:");
	private JLabel m_lblCondition = new JLabel("Condition:");
	private JLabel m_lblRole = new JLabel("Role:");
	private JLabel m_lblAvailMirror = new JLabel("Available Remote Mirrors");
	private JLabel m_lblSelectedMirror = new JLabel("Selected Remote Mirrors");

	/**
	 * These starting texts for type, state, condition and role are replaced during jbInit; the ID
	 * text is shown as given.
	 */
	private JLabel m_lblMirrorTypeValue = new JLabel("Synchronize");
	private JTextField m_txtName = new JTextField(100);
	private JTextField m_txtDescription = new JTextField();
	private JLabel m_lblIDValue = new JLabel("50:06:01:60:90:60:2F:91:00:00:00:00");
	private JLabel m_lblStateValue = new JLabel("Consistent");
	private JLabel m_lblConditionValue = new JLabel("Updating");
	private JLabel m_lblRoleValue = new JLabel("Primary");

	private JPanel m_pnlMirrors = new JPanel();
	private JPanel m_pnlAdvancedParameters = new JPanel();

	private JPanel m_pnlRecoveryPolicy = new JPanel();
	private JPanel m_pnlSynchronizeRate = new JPanel();
	private JPanel m_pnlUpdateType = new JPanel();

	private JCheckBox m_chkForceRemove = new JCheckBox("Force Mirror Removal");

	private JTable m_tblAvailMirrors;
	private JTable m_tblSelectedMirrors;

	private JScrollPane m_scrlAvailMirrors;
	private JScrollPane m_scrlSelectedMirrors;

	private NavTableModel m_AvailMirrorsTableModel = null;
	private NavTableModel m_SelectedMirrorsTableModel = null;

	/**
	 * Column names shared by both table models. It is filled only in createAvailableLunsTable, so
	 * that method must run before createSelectedLunsTable.
	 */
	private Vector m_vecHeaderVector = new Vector();
	private Vector m_vecDataVector = new Vector();
	/**
	 * Rows are two-element Vectors of mirror name and remote subsystem label. moveLeft and
	 * moveRight index these by table row, so they must stay in step with the rows shown.
	 */
	private Vector m_vecAvialMirror = new Vector();
	private Vector m_vecSelectedMirror = new Vector();

	private JRadioButton m_radAutomatic = new JRadioButton("Automatic");
	private JRadioButton m_radManual = new JRadioButton("Manual");
	private JRadioButton m_radHigh = new JRadioButton("High");
	private JRadioButton m_radMedium = new JRadioButton("Medium");
	private JRadioButton m_radLow = new JRadioButton("Low");
	private JRadioButton m_radManualUpdate = new JRadioButton("Manual Update");
	private JRadioButton m_radStartUpdate = new JRadioButton("Start of Last Update");
	private JRadioButton m_radEndUpdate = new JRadioButton("End of Last Update");
	private JTextField m_txtStartUpdate = new JTextField();
	private JTextField m_txtEndUpdate = new JTextField();

	private ButtonGroup m_bgrpRecoveryPolicy = new ButtonGroup();
	private ButtonGroup m_bgrpSynchronizeRate = new ButtonGroup();
	private ButtonGroup m_bgrpUpdateType = new ButtonGroup();

	private JButton m_btnMirrorSelect = new JButton();
	private JButton m_btnMirrorDeSelect = new JButton();
	private JButton m_btnForceDestroy = new JButton("Force Destroy");
	private JButton m_btnOk = new JButton("OK");
	private JButton m_btnApply = new JButton("Apply");
	private JButton m_btnCancel = new JButton("Cancel");
	private JButton m_btnHelp = new JButton("Help");

	private org.w3c.dom.NodeList m_nodeList = null;

	/**
	 * Raw attribute strings read by getDataFromTreeXml, null until a matching item supplies them.
	 * DefaultSettings calls equalsIgnoreCase on four of them, so a null there throws, jbInit's
	 * catch prints it, and the radio defaults after that point stay unset.
	 */
	private String m_sDescription, m_sRecoverPolicy, m_sSyncRateHigh, m_sSyncRateMedium,
			m_sUpdateManual, m_sStartUpdate;
	public String m_strStorageName = "";
	/**
	 * Comma-separated names of new mirrors that checkFractureMirror found with an "AdminFractured"
	 * child. It is used in the error message and is never cleared while the panel is open.
	 */
	public String l_strMirrorName = "";
	/**
	 * Set by OkAction before getSecondaryGroupDAO and setsecondarysystem read them, so those two
	 * calls depend on that order.
	 */
	String l_strmirrortype = "";
	String l_strConsiName = "";
	public boolean m_bLunRepeat = false;
	/**
	 * Set to true by any radio or move-button click and never reset, so after one such click every
	 * OK or Apply asks for confirmation.
	 */
	public boolean m_bisDialogAppear = false;
	/**
	 * Cleared by OkAction's error branches so the OK and Apply handlers skip the success dialog
	 * after an error dialog has been shown.
	 */
	public boolean m_bsuccessDialog = true;
	/**
	 * Full image paths built in the constructor and given to tree nodes by setIcon.
	 */
	String l_strimageurl, l_strRemoimage, l_strStorageurl, l_strTreeHeadurl;

	public NavConsistencyGroupPropertyPanel() {
		// Must precede getDataFromTreeXml, which resolves the file name through NAV.getProperty.
		NAV.initResources();
		m_url = this.getClass().getResource("NavConsistencyGroupPropertyPanel.class");
		// The tree must have a group selected; the returned node is dereferenced on the next lines
		// with no null check.
		l_daoSelectedGroup = CommonUtility.getSelectedObjFromTree();
		System.out
				.println("l_daoSelectedGroup l_daoSelectedGroup l_daoSelectedGroup l_daoSelectedGroup Icon ::: "
						+ l_daoSelectedGroup.getIcon());
		// endsWith is case-sensitive, so "CG1[Empty;Sync]" hides the rate and update panels while
		// "CG1[Empty;Async]" keeps them visible.
		if (l_daoSelectedGroup.getName().endsWith("Sync]")) {
			m_pnlSynchronizeRate.setVisible(false);
			m_pnlUpdateType.setVisible(false);
		} else {
			m_pnlSynchronizeRate.setVisible(true);
			m_pnlUpdateType.setVisible(true);
		}
		l_strRemoimage = CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_storage.gif");
		l_strimageurl = CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_rm1.gif");
		l_strStorageurl = CommonUtility.getBaseFilePath(m_url, "/images/menu/nv_window.gif");
		l_strTreeHeadurl = CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_rm.gif");
		// Settings are loaded before jbInit because DefaultSettings reads them. getMirrorTypeValue
		// and RemoveselectedMirrors come after jbInit because they work on the tables it creates.
		getDataFromTreeXml();
		jbInit();
		getMirrorTypeValue();
		RemoveselectedMirrors();
		// The role label was set by GeneralProperties. A secondary group keeps its move buttons
		// and radios disabled, but the description field stays editable, so OK can still save a
		// changed description.
		if (m_lblRoleValue.getText().startsWith("Second")) {
			m_btnMirrorDeSelect.setEnabled(false);
			m_btnMirrorSelect.setEnabled(false);
			m_radAutomatic.setEnabled(false);
			m_radEndUpdate.setEnabled(false);
			m_radHigh.setEnabled(false);
			m_radLow.setEnabled(false);
			m_radManual.setEnabled(false);
			m_radManualUpdate.setEnabled(false);
			m_radMedium.setEnabled(false);
			m_radStartUpdate.setEnabled(false);
		}
	}

	/**
	 * Removes from the available table every row whose name equals, ignoring case, a name in the
	 * selected table. After a removal i is stepped back so the row that shifted into slot i is
	 * checked: rows [RM1, RM2, RM3] with RM2 selected remove index 1, and RM3 is then read at
	 * index 1.
	 */
	private void RemoveselectedMirrors() {
		for (int i = 0; i < m_tblAvailMirrors.getRowCount(); i++) {
			boolean bCanRemove = false;
			for (int j = 0; j < m_tblSelectedMirrors.getRowCount(); j++) {
				if (m_tblAvailMirrors.getValueAt(i, 0).toString()
						.equalsIgnoreCase(m_tblSelectedMirrors.getValueAt(j, 0).toString())) {
					bCanRemove = true;
				}
			}
			if (bCanRemove) {
				((DefaultTableModel) m_tblAvailMirrors.getModel()).removeRow(i);
				i--;
			}
		}
	}

	/**
	 * Loads the group's stored settings from every item whose alias equals the group's alias.
	 * Each later match overwrites earlier values. A
	 * missing attribute leaves its field null. An item without an alias attribute throws, and the
	 * catch ends the scan.
	 */
	public void getDataFromTreeXml() {
		try {
			DocumentBuilderFactory l_factory = DocumentBuilderFactory.newInstance();
			l_factory.setIgnoringComments(true);
			l_factory.setCoalescing(true);
			l_factory.setIgnoringElementContentWhitespace(true);
			l_factory.setValidating(false);
			DocumentBuilder li_documentBuilder = l_factory.newDocumentBuilder();
			// The file path is resolved from this class file's URL plus a relative name from the
			// language properties.
			Document l_domTreeXML = li_documentBuilder.parse(new File(CommonUtility.getBaseFilePath(this.getClass().getResource("NavConsistencyGroupPropertyPanel.class"), NAV.getProperty("Navisphere.FILE25"))));
			NodeList l_NodeList = l_domTreeXML.getElementsByTagName("item");
			m_nodeList =  l_domTreeXML.getElementsByTagName("navisphere");
			String l_sSelectedDaoName = l_daoSelectedGroup.getAliasName();
			System.out.println("l_sSelectedDaoName l_sSelectedDaoName l_sSelectedDaoName v ::: "
					+ l_sSelectedDaoName);
			Node l_nodeStorageVal;
			for (int li_indexStorage = 0; li_indexStorage < l_NodeList.getLength(); li_indexStorage++) {
				l_nodeStorageVal = l_NodeList.item(li_indexStorage);
				if (l_nodeStorageVal != null) {
					NamedNodeMap namedNodeMap = l_nodeStorageVal.getAttributes();
					String l_sStorageObjId = namedNodeMap.getNamedItem("alias").getNodeValue();
					// Both sides are trimmed and compared case-sensitively, unlike most other name
					// matches in this class, which ignore case.
					if (l_sStorageObjId.trim().equals(l_sSelectedDaoName.trim())) {
						if (namedNodeMap != null) {
							if (namedNodeMap.getNamedItem("Description") != null) {
								Node l_nodeDescription = (namedNodeMap.getNamedItem("Description"));
								if (l_nodeDescription != null
										&& l_nodeDescription.getNodeValue() != null) {
									m_sDescription = l_nodeDescription.getNodeValue();
								}
							}
							if (namedNodeMap != null) {
								if (namedNodeMap.getNamedItem("RecoverPolicy") != null) {
									Node l_nodeRecoverPolicy = (namedNodeMap.getNamedItem("RecoverPolicy"));
									if (l_nodeRecoverPolicy != null
											&& l_nodeRecoverPolicy.getNodeValue() != null) {
										m_sRecoverPolicy = l_nodeRecoverPolicy.getNodeValue();
									}
								}
								if (namedNodeMap!= null) {
									if (namedNodeMap.getNamedItem("SyncRateHigh") != null) {
										Node l_nodeSyncRateHigh = (namedNodeMap
												.getNamedItem("SyncRateHigh"));
										if (l_nodeSyncRateHigh != null
												&& l_nodeSyncRateHigh.getNodeValue() != null) {
											m_sSyncRateHigh = l_nodeSyncRateHigh.getNodeValue();
										}
									}
								}
								if (namedNodeMap != null) {
									if (namedNodeMap.getNamedItem("SyncRateMedium") != null) {
										Node l_nodeSyncRateMedium = (namedNodeMap
												.getNamedItem("SyncRateMedium"));
										if (l_nodeSyncRateMedium != null
												&& l_nodeSyncRateMedium.getNodeValue() != null) {
											m_sSyncRateMedium = l_nodeSyncRateMedium.getNodeValue();
										}
									}
								}
								if (namedNodeMap != null) {
									if (namedNodeMap.getNamedItem("UpdateManual") != null) {
										Node l_nodeUpdateManual = (namedNodeMap
												.getNamedItem("UpdateManual"));
										if (l_nodeUpdateManual != null
												&& l_nodeUpdateManual.getNodeValue() != null) {
											m_sUpdateManual = l_nodeUpdateManual.getNodeValue();
										}
									}
								}
								if (namedNodeMap != null) {
									if (namedNodeMap.getNamedItem("StartUpdate") != null) {
										Node l_nodeStartUpdate = (namedNodeMap
												.getNamedItem("StartUpdate"));
										if (l_nodeStartUpdate != null
												&& l_nodeStartUpdate.getNodeValue() != null) {
											m_sStartUpdate = l_nodeStartUpdate.getNodeValue();
										}
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			System.out.println("EXCEPTION IN DATATREE ");
			e.printStackTrace();
		}
	}

	/**
	 * The order matters. DisplayFrame sets the null layout and the title, and GeneralProperties
	 * fixes the role that PanelMirrors reads to pick the available mirrors. DefaultSettings runs
	 * last, after the radios are in their button groups. An exception stops the remaining steps
	 * and is only printed.
	 */
	private void jbInit() {
		try {
			System.out
					.println("\n m_sDescription,m_sRecoverPolicy,m_sSyncRateHigh,m_sSyncRateMedium,m_sUpdateManual,m_sStartUpdate; ::: "
							+ m_sDescription
							+ m_sRecoverPolicy
							+ m_sSyncRateHigh
							+ m_sSyncRateMedium
							+ m_sUpdateManual + m_sStartUpdate);
			DisplayFrame();
			GeneralProperties();
			PanelMirrors();
			PanelAdvancedParam();
			PanelButtons();
			DefaultSettings();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the visible values from the group's tree label and the stored settings, and picks one
	 * radio in each group.
	 */
	private void DefaultSettings() {
		if (l_daoSelectedGroup.getName().endsWith("Sync]")) {
			m_lblMirrorTypeValue.setText("Synchronous");
		} else {
			m_lblMirrorTypeValue.setText("Asynchronous");
		}
		m_txtName.setText(l_daoSelectedGroup.getAliasName());
		m_txtName.setEnabled(false);
		m_txtDescription.setText(m_sDescription);
		String l_strValue = l_daoSelectedGroup.getName();
		// State is the text between the first "[" and the first ";", so
		// "CG1[Synchronized;cx4-Top-90;Sync]" gives "Synchronized". A label without ";" makes
		// substring throw, and jbInit's catch stops here.
		String l_straData = l_strValue.substring(l_strValue.indexOf("[") + 1, l_strValue.indexOf(";"));
		m_lblStateValue.setText(l_straData);
		// "Synchronized" and "Synchronizing" show Active, "Empty" shows Unknown, and every other
		// state shows Updating.
		if (l_straData.equalsIgnoreCase("Synchronized")
				|| l_straData.equalsIgnoreCase("Synchronizing")) {
			m_lblConditionValue.setText("Active");
		} else if (l_straData.equalsIgnoreCase("Empty")) {
			m_lblConditionValue.setText("Unknown");
		} else {
			m_lblConditionValue.setText("Updating");
		}
		// Only the text "true", in any case, selects Automatic; any other stored value selects
		// Manual.
		if (m_sRecoverPolicy.equalsIgnoreCase("true")) {
			m_radAutomatic.setSelected(true);
		} else {
			m_radManual.setSelected(true);
		}
		// High wins over Medium when both are stored as true, and Low is the fallback. In the same
		// way Manual Update wins over Start of Last Update, and End of Last Update is the
		// fallback.
		if (m_sSyncRateHigh.equalsIgnoreCase("true")) {
			m_radHigh.setSelected(true);
		} else if (m_sSyncRateMedium.equalsIgnoreCase("true")) {
			m_radMedium.setSelected(true);
		} else {
			m_radLow.setSelected(true);
		}
		if (m_sUpdateManual.equalsIgnoreCase("true")) {
			m_radManualUpdate.setSelected(true);
		} else if (m_sStartUpdate.equalsIgnoreCase("true")) {
			m_radStartUpdate.setSelected(true);
		} else {
			m_radEndUpdate.setSelected(true);
		}
	}

	/**
	 * The content pane has a null layout, so every button is placed by absolute bounds inside the
	 * 500 by 550 frame.
	 */
	private void PanelButtons() {

		m_btnForceDestroy.setBounds(5, 445, 110, 25);
		// Force Destroy is shown disabled and gets no listener.
		m_btnForceDestroy.setEnabled(false);
		m_btnOk.setBounds(190, 490, 70, 25);
		m_btnApply.setBounds(265, 490, 70, 25);
		m_btnCancel.setBounds(340, 490, 70, 25);
		m_btnHelp.setBounds(415, 490, 70, 25);
		m_btnOk.setMnemonic('O');
		m_btnApply.setMnemonic('A');
		m_btnCancel.setMnemonic('C');
		m_btnHelp.setMnemonic('H');

		// m_bisDialogAppear is set by any radio click or move-button press. Without it or a
		// changed description, OK only closes the frame and writes nothing.
		m_btnOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				if (m_bisDialogAppear || isDescriptionChanged()) {
					System.out
							.println("NavPopConfirmDialog.m_bConfirmNavPopConfirmDialog.m_bConfirmNavPopConfirmDialog.m_bConfirm :: "
									+ NavPopConfirmDialog.m_bConfirm);
					Confirm();
					System.out
							.println("NavPopConfirmDialog.m_bConfirm   NavPopConfirmDialog.m_bConfirm   :::   "
									+ NavPopConfirmDialog.m_bConfirm);
					// The static flag is read as soon as Confirm() returns and reset afterwards,
					// so a later press asks again instead of reusing the old answer.
					if (NavPopConfirmDialog.m_bConfirm) {
						OkAction();
						// showSuccesDialog also disposes this frame, so a successful OK closes the
						// panel.
						if (m_bsuccessDialog) {
							showSuccesDialog();
						}
						NavPopConfirmDialog.m_bConfirm = false;
					}
				} else {
					Cancel_actionPerformed();
				}
			}
		});

		// Apply runs the same steps as OK, success dialog and disposal included, and it also
		// closes the frame when nothing has changed.
		m_btnApply.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				if (m_bisDialogAppear || isDescriptionChanged()) {
					Confirm();
					System.out
							.println("NavPopConfirmDialog.m_bConfirm   NavPopConfirmDialog.m_bConfirm   :::   "
									+ NavPopConfirmDialog.m_bConfirm);
					if (NavPopConfirmDialog.m_bConfirm) {
						OkAction();
						if (m_bsuccessDialog) {
							showSuccesDialog();
						}
						NavPopConfirmDialog.m_bConfirm = false;
					}
				} else {
					Cancel_actionPerformed();
				}
			}
		});

		m_btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				Cancel_actionPerformed();
			}
		});

		this.getContentPane().add(m_btnForceDestroy);
		this.getContentPane().add(m_btnOk);
		this.getContentPane().add(m_btnApply);
		this.getContentPane().add(m_btnCancel);
		this.getContentPane().add(m_btnHelp);
	}

	/**
	 * Closes the frame without writing anything to the tree or the file.
	 */
	protected void Cancel_actionPerformed() {
		this.dispose();
	}

	/**
	 * A null stored description counts as "", so an empty field with no stored description is not
	 * a change. The comparison is exact, so a change in case or trailing spaces counts.
	 */
	private boolean isDescriptionChanged() {
		String l_sOld = (m_sDescription == null) ? "" : m_sDescription;
		return !m_txtDescription.getText().equals(l_sOld);
	}

	/**
	 * Adds a success dialog to the shared desktop and then disposes this panel. The new JFrame
	 * only serves as the dialog's owner and is not shown here.
	 */
	protected void showSuccesDialog() {
		System.out
				.println("In showSuccesDialog() showSuccesDialog() showSuccesDialog() showSuccesDialog() showSuccesDialog()");
		JFrame l_frame = new JFrame();
		String l_sTitle, l_success, l_sImage, l_sMessage;
		l_sTitle = "Success";
		l_success = "Success";
		l_sMessage = l_sTitle;
		l_sImage = CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif");
		String l_strsuccessIcon = CommonUtility.getBaseFilePath(m_url, "/images/general/nv_confirm.gif");
		NavSuccessErrorDialog l_NavSuccessErrorDialog = new NavSuccessErrorDialog(l_frame, (JPanel) this.getContentPane(),
				l_success, l_sImage, l_strsuccessIcon, l_sMessage);
		NavMainApplet.desktop.add(l_NavSuccessErrorDialog);
		this.dispose();
	}

	/**
	 * Builds the confirm text from the group alias and the subsystem name, which is looked up from
	 * the parent's storage id. It returns once the dialog is on the desktop, and the answer is
	 * read later from NavPopConfirmDialog.m_bConfirm.
	 */
	protected void Confirm() {
		JFrame l_frame = new JFrame();
		String l_sTitle, l_sImage, l_sParameter, l_sParameter1;
		StringBuffer l_sParameter2 = null;
		l_sParameter2 = new StringBuffer();

		String l_sSubSystemName = ((NavTreeXmlDAO) l_daoSelectedGroup.getParent()).getStorageId();
		l_sSubSystemName = CommonUtility.getObjectById(l_sSubSystemName).getName();
		l_sParameter2
				.append(("The following changes will be made to group " + l_daoSelectedGroup
						.getAliasName())
						+ "\n" + (" on subsystem " + l_sSubSystemName));
		l_sTitle = "Confirm:" + l_sSubSystemName + ":" + l_daoSelectedGroup.getAliasName()
				+ ": Group Properties";
		l_sParameter = "Do you wish to continue?";
		l_sImage = CommonUtility.getBaseFilePath(m_url, "/images/menu/nv_window.gif");
		String l_strConfirmIcon = CommonUtility.getBaseFilePath(m_url,"/images/general/nv_question.gif");
		NavPopConfirmDialog popDialog = new NavPopConfirmDialog(l_frame, (JPanel) this
				.getContentPane(), l_sTitle, l_sImage, l_strConfirmIcon, l_sParameter2
				.toString(), l_sParameter);
		popDialog.setSize(new Dimension(360, 200));
		NavMainApplet.desktop.add(popDialog);
	}

	protected void OkAction() {
		// Full labels of the group's current children, for example "RM1[Sync;CG1;Active]", copied
		// so they can be compared with the table after the tree changes.
		String l_arrSelectedNodes[] = new String[l_daoSelectedGroup.getChildCount()];
		Enumeration l_enumChild = l_daoSelectedGroup.children();
		int i = 0;
		while (l_enumChild.hasMoreElements()) {
			l_arrSelectedNodes[i] = ((NavTreeXmlDAO) l_enumChild.nextElement())
					.getName();
			i++;
		}
		Vector l_vecExising = new Vector();
		for (int j = 0; j < l_arrSelectedNodes.length; j++) {
			l_vecExising.add(l_arrSelectedNodes[j].toString());
		}
		// Bare mirror names from the first column of the selected table, for example "RM1".
		Vector l_vecSelected = new Vector();
		for (int j = 0; j < m_tblSelectedMirrors.getRowCount(); j++) {
			l_vecSelected.add(m_tblSelectedMirrors.getValueAt(j, 0));
		}
		System.out.println(l_vecExising + "     **********************      " + l_vecSelected);
		Vector l_vecRemote = new Vector();
		// Each existing child whose prefix before "[" matches no selected name, ignoring case, is
		// dropped: its node under the group is removed from tree and file, and the group name is
		// taken out of its remote-mirror label. A child label without "[" makes substring throw.
		for (int l = 0; l < l_vecExising.size(); l++) {
			String sMirror = l_vecExising.get(l).toString();
			String l_sMirrorPrefix = sMirror.substring(0, sMirror.indexOf("["));
			boolean bNavi = false;
			System.out.println("l_vecExisting    " + l_sMirrorPrefix);
			for (int k = 0; k < l_vecSelected.size(); k++) {
				System.out.println("&&&&&&&&&&&&&&&&&&&&_____________    &&&&&&&&&  "
						+ l_vecSelected.get(k).toString());
				if (l_sMirrorPrefix.equalsIgnoreCase(l_vecSelected.get(k).toString())) {
					bNavi = true;
				}
			}
			if (!bNavi) {
				l_vecRemote.add(l_vecExising.get(l).toString());
				RemoveRemoteMirror(l_vecExising.get(l).toString());
				AlterRemoteMirror(l_vecExising.get(l).toString(), m_txtName.getText());
			}
		}
		// Collects the selected names that match no existing child prefix; these are the mirrors
		// to add. With existing children [RM1[...]] and selected names [RM1, RM2], l_vecTemp
		// becomes [RM2].
		Vector l_vecTemp = new Vector();
		for (int m = 0; m < l_vecSelected.size(); m++) {
			boolean bNav = false;
			if (!l_vecRemote.contains(l_vecSelected.get(m)) || l_vecRemote.size() < 1) {
				for (int l = 0; l < l_vecExising.size(); l++) {
					String sMirror = l_vecExising.get(l).toString();
					if (sMirror.substring(0, sMirror.indexOf("[")).equalsIgnoreCase(
							l_vecSelected.get(m).toString())) {
						bNav = true;
					}

				}
			}
			if (!bNav) {
				l_vecTemp.add(l_vecSelected.get(m).toString());
				System.out.println("THE REMOTE MIRROR SHOULD GET ADDED ARE ........ "
						+ l_vecSelected.get(m).toString());
			}
		}
		// Adding is skipped entirely when nothing is new; the empty-state check and the settings
		// write below still run.
		if (l_vecTemp.size() > 0) {
			System.out.println("CheckFracturedGroup() ::: " + CheckFracturedGroup());
			// Adding is blocked when any new mirror has an "AdminFractured" child or the group's
			// icon marks it as fractured. checkFractureMirror runs first, so l_strMirrorName is
			// filled even when the group is also fractured.
			if (!checkFractureMirror(l_vecTemp) && !CheckFracturedGroup()) {
				// Group prefix before "[", for example "CG1" from "CG1[Empty;Sync]". It must be
				// set before getSecondaryGroupDAO and setsecondarysystem, which both read
				// l_strConsiName.
				l_strConsiName = l_daoSelectedGroup.getName().substring(0,
						l_daoSelectedGroup.getName().indexOf("["));
				AlterRemoteMirror(l_vecTemp, l_strConsiName);
				System.out.println("ALTERED ................" + l_daoSelectedGroup.getName());
				// A label ending "Async]" gives "Async" and any other gives "Sync". The result
				// goes into the new child labels and object ids.
				if (l_daoSelectedGroup.getName().endsWith("Async]")) {
					l_strmirrortype = "Async";
				} else {
					l_strmirrortype = "Sync";
				}
				System.out.println("ALTERED ................ ::::::: " + l_strmirrortype);
				NavInternalFrame l_objNavInternalFrame = null;
				// Only the first NavInternalFrame found is used. Its tree model's insertNodeInto
				// notifies the visible tree of each new node.
				JInternalFrame[] l_frames = CommonUtility.getInternalFrame(
						NavMainApplet.desktop.getAllFrames(),
						"com.lorriria.navisphere.client.framework.NavInternalFrame");
				if (l_frames != null) {
					l_objNavInternalFrame = (NavInternalFrame) l_frames[0];
					DefaultTreeModel defModel = (DefaultTreeModel) (l_objNavInternalFrame.nttp.storageTree
							.getModel());
					// An empty group becomes synchronized and gains its own subsystem label. For
					// "CG1[Empty;Sync]" with parent storage "F3", l_sDao is "CG1[" and l_strMid
					// becomes "cx4-Top-90;Sync", giving "CG1[Synchronized;cx4-Top-90;Sync]".
					if (l_daoSelectedGroup.getName().indexOf("Empty") != -1) {
						String l_sDao = l_daoSelectedGroup.getName().substring(0,
								l_daoSelectedGroup.getName().indexOf("[") + 1);
						String l_strMid = l_daoSelectedGroup.getName().substring(
								l_daoSelectedGroup.getName().indexOf(";") + 1,
								l_daoSelectedGroup.getName().lastIndexOf("]"));
						String l_sStorage = "";
						if (((NavTreeXmlDAO)l_daoSelectedGroup.getParent()).getStorageId().equalsIgnoreCase("F3")) {
							l_sStorage = "cx4-Top-90;";
						} else {
							l_sStorage = "cx4-Bott-92;";
						}
						l_strMid = l_sStorage + l_strMid;
						// The file is matched by storage id and object id, not by name, so writing
						// the new name before setName does not affect which item is found.
						updateNode(l_daoSelectedGroup, l_sDao + "Synchronized;" + l_strMid + "]",
								false);
						l_daoSelectedGroup.setName(l_sDao + "Synchronized;" + l_strMid + "]");
						// The clone is taken after the rename, so it starts with the new label. It
						// is then relabelled for each "Consisten..." node on another storage,
						// inserted there in both the tree and the file, and given that node's
						// storage id.
						NavTreeXmlDAO l_daoClone = l_daoSelectedGroup.makeClone(true);
						Enumeration l_enumHeader = ((DefaultMutableTreeNode) l_daoSelectedGroup
								.getRoot().getChildAt(0)).depthFirstEnumeration();
						while (l_enumHeader.hasMoreElements()) {
							NavTreeXmlDAO l_objNavTreeXml = (NavTreeXmlDAO) l_enumHeader
									.nextElement();
							if (!l_objNavTreeXml
									.getStorageId()
									.equalsIgnoreCase(l_daoSelectedGroup.getStorageId())) {
								if (l_objNavTreeXml.getName().startsWith("Consisten")) {
									// l_sSuffix is the text after the last ";", for example
									// "Sync]". When this side is "cx4-Top-90", the clone becomes
									// "CG1[Synchronized;cx4-Bott-92;Sync]".
									String l_sSuffix = l_daoSelectedGroup.getName().substring(
											l_daoSelectedGroup.getName().lastIndexOf(";") + 1,
											l_daoSelectedGroup.getName().length());
									// The popup id and element 4 of the clone's value vector are
									// both set to "26", so the tree node and its stored values
									// agree.
									l_daoClone.setPopupId("26");
									if (l_daoClone.getAllValue() != null)
										l_daoClone.getAllValue().setElementAt("26", 4);
									if (l_sStorage.indexOf("Top-90") != -1) {
										l_daoClone.setName(l_sDao + "Synchronized;" + "cx4-Bott-92"
												+ ";" + l_sSuffix);
									} else {
										l_daoClone.setName(l_sDao + "Synchronized;" + "cx4-Top-90"
												+ ";" + l_sSuffix);
									}
									l_daoClone.setStorageId(l_objNavTreeXml.getStorageId());
									defModel.insertNodeInto(l_daoClone, l_objNavTreeXml,
											l_objNavTreeXml.getChildCount());
									this.addNodeToXmlFile(l_objNavTreeXml.getStorageId(),
											l_daoClone, l_objNavTreeXml.getObjectId(), "");
								}
							}
						}
					}
					// Adds the same new mirrors under the matching group on the other storage.
					// When no such group exists, getSecondaryGroupDAO returns an empty node.
					setsecondarysystem(getSecondaryGroupDAO(), l_daoSelectedGroup, l_vecTemp);
					if (l_vecTemp != null) {
						// One node per new mirror under this group: "RM2" with type "Sync" gets
						// label "RM2[Sync;CG1;Active]" and object id "Sync_RM2". It is written to
						// the file under the group's object id, and AddchildDetails then copies
						// the mirror's children under it.
						NavTreeXmlDAO[] array = new NavTreeXmlDAO[l_vecTemp.size()];
						for (int n = 0; n < l_vecTemp.size(); n++) {
							array[n] = new NavTreeXmlDAO();
							array[n].setName(l_vecTemp.get(n).toString() + "[" + l_strmirrortype
									+ ";" + l_strConsiName + ";Active]");
							array[n].setIcon(CommonUtility.getBaseFilePath(m_url,"/images/tree/nv_rm1.gif"));
							array[n].setPopupId("15");
							array[n].setObjectId(l_strmirrortype + "_"
									+ l_vecTemp.get(n).toString());
							array[n].setStorageId(((NavTreeXmlDAO) l_daoSelectedGroup.getParent())
									.getStorageId());
							defModel.insertNodeInto(array[n], l_daoSelectedGroup, l_daoSelectedGroup
									.getChildCount());
							this.addNodeToXmlFile(((NavTreeXmlDAO) l_daoSelectedGroup.getParent())
									.getStorageId(), array[n], l_daoSelectedGroup.getObjectId(), "");
							AddchildDetails(l_vecTemp.get(n).toString(), array[n]);
						}
					}
				}
			} else {
				// Both error branches dispose this frame and clear m_bsuccessDialog, so the OK
				// handler shows only the error dialog.
				if (CheckFracturedGroup()) {
					JFrame l_frame = new JFrame();
					String l_sMessage = "Mirror could not be added- A member cannot be added to a Consistency Group while the group condition is Administratively Fractured.(0x7105897b).";
					String l_sTitle = "Error:" + "Navisphere Manager";
					String l_sImage = CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif");
					String l_strConfirmIcon = CommonUtility.getBaseFilePath(m_url, "/images/general/nv_confirm.gif");
					NavSuccessErrorDialog l_NavSuccessErrorDialog = new NavSuccessErrorDialog(
							l_frame, (JPanel) this.getContentPane(), l_sTitle,
							l_sImage, l_strConfirmIcon, l_sMessage);
					NavMainApplet.desktop.add(l_NavSuccessErrorDialog);
					this.dispose();
					m_bsuccessDialog = false;
				} else {
					// The message names every mirror gathered in l_strMirrorName, including names
					// from earlier presses.
					System.out.println("EROROR ............ " + l_strMirrorName);
					JFrame l_frame = new JFrame();
					String l_sMessage = "" + "\n";
					l_sMessage = l_sMessage
							+ (l_strMirrorName + " could not be added - A member cannot be added to a consistency group")
							+ ("while its secondary image condition is not in the normal condition .(0x71058965)");
					String l_sImage = CommonUtility.getBaseFilePath(m_url, "/images/general/nv_Title.gif");
					String l_strConfirmIcon = CommonUtility.getBaseFilePath(m_url, "/images/general/nv_warning.gif");
					NavSuccessErrorDialog l_NavSuccessErrorDialog = new NavSuccessErrorDialog(
							l_frame, (JPanel) this.getContentPane(),
							"Error:Navisphere Manager", l_sImage, l_strConfirmIcon, l_sMessage);
					NavMainApplet.desktop.add(l_NavSuccessErrorDialog);
					this.dispose();
					m_bsuccessDialog = false;
				}
			}
		}
		// These two calls always run last, even after an error dialog: childless groups are marked
		// or removed, then the form's settings are written to the group's item.
		checkEmptyState(l_daoSelectedGroup);
		UpdateNodeComponents(l_daoSelectedGroup);
	}

	/**
	 * The fractured state is read only from the icon file name, so a group whose icon path ends
	 * "f.gif" or "f1.gif" counts as fractured.
	 */
	private boolean CheckFracturedGroup() {
		boolean b = false;
		if (l_daoSelectedGroup.getIcon().endsWith("f.gif")
				|| l_daoSelectedGroup.getIcon().endsWith("f1.gif")) {
			b = true;
		}
		return b;
	}

	/**
	 * Overwrites the six setting attributes of every item whose id equals the group's object id,
	 * ignoring case, with the current form values. An item missing any of them throws before the
	 * write-back, so the file keeps its old values.
	 */
	private void UpdateNodeComponents(NavTreeXmlDAO l_daoFinalSelectedGroup) {
		try {
			DocumentBuilderFactory l_factory = DocumentBuilderFactory.newInstance();
			l_factory.setIgnoringComments(true);
			l_factory.setCoalescing(true);
			l_factory.setIgnoringElementContentWhitespace(true);
			l_factory.setValidating(false);
			DocumentBuilder li_documentBuilder = l_factory.newDocumentBuilder();
			// The path is resolved from a sibling class file's URL in this package, with the same
			// relative name used elsewhere.
			Document l_domTreeXML = li_documentBuilder.parse(new File(CommonUtility.getBaseFilePath(this.getClass().getResource("NavCreateConsistencyGroupPanel.class"),NAV.getProperty("Navisphere.FILE25"))));
			NodeList l_NodeList = l_domTreeXML.getElementsByTagName("item");
			NodeList l_navisphereNodelist = l_domTreeXML.getElementsByTagName("navisphere");
			Node l_nodeStorageVal;
			for (int li_indexStorage = 0; li_indexStorage < l_NodeList.getLength(); li_indexStorage++) {
				l_nodeStorageVal = l_NodeList.item(li_indexStorage);
				if (l_nodeStorageVal != null) {
					NamedNodeMap namedNodeMap = l_nodeStorageVal.getAttributes();
					String l_sStorageObjId = namedNodeMap.getNamedItem("id")
							.getNodeValue();
					if (l_daoFinalSelectedGroup.getObjectId().equalsIgnoreCase(
							l_sStorageObjId)) {
						namedNodeMap.getNamedItem("Description").setNodeValue(m_txtDescription.getText());
						namedNodeMap.getNamedItem("RecoverPolicy").setNodeValue(String.valueOf(m_radAutomatic.isSelected()
												));
						namedNodeMap.getNamedItem("SyncRateMedium").setNodeValue(String.valueOf(m_radMedium.isSelected()));
						namedNodeMap.getNamedItem("SyncRateHigh").setNodeValue(String.valueOf(m_radHigh.isSelected()));
						namedNodeMap.getNamedItem("UpdateManual").setNodeValue(String.valueOf(m_radManualUpdate.isSelected()));
						namedNodeMap.getNamedItem("StartUpdate").setNodeValue(String.valueOf(m_radStartUpdate.isSelected()));
					}
				}
			}
			// The whole list of root elements is handed to updateXML, which writes the file from
			// it.
			CommonUtility.updateXML(l_navisphereNodelist, CommonUtility.getBaseFilePath(this.getClass().getResource("NavCreateConsistencyGroupPanel.class"),NAV.getProperty("Navisphere.FILE25")));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the last node, in depth-first order, whose label starts with l_strConsiName plus "["
	 * and whose own and parent storage ids both differ from the selected group's parent storage.
	 * With no match it returns a new empty node. l_strConsiName must be set first.
	 */
	private NavTreeXmlDAO getSecondaryGroupDAO() {
		NavTreeXmlDAO l_navsecondaryDAO = new NavTreeXmlDAO();
		System.out.println("DAOSECONDARY ...... " + l_strConsiName);
		Enumeration l_enumHeader = ((DefaultMutableTreeNode) l_daoSelectedGroup.getRoot()
				.getChildAt(0)).depthFirstEnumeration();
		while (l_enumHeader.hasMoreElements()) {
			NavTreeXmlDAO l_objNavTreeXml = (NavTreeXmlDAO) l_enumHeader.nextElement();
			if (l_objNavTreeXml.getName().startsWith(l_strConsiName + "[")
					&& !l_objNavTreeXml.getStorageId()
							.equalsIgnoreCase(((NavTreeXmlDAO)l_daoSelectedGroup.getParent()).getStorageId())
					&& !((NavTreeXmlDAO)l_objNavTreeXml.getParent()).getStorageId().equalsIgnoreCase(
							((NavTreeXmlDAO)l_daoSelectedGroup.getParent()).getStorageId())) {
				System.out.println(":::::::::; SEONDARY :::::::::::::     "
								+ l_objNavTreeXml.getName());
				l_navsecondaryDAO = l_objNavTreeXml;
			}
		}
		return l_navsecondaryDAO;
	}

	/**
	 * For each node on another storage whose object id equals the group's, ignoring case, builds
	 * one child per new mirror and adds it under l_daoSecondary in the tree and the file. Object
	 * ids use the group prefix here, "CG1_RM2", rather than the type prefix used for this group's
	 * children.
	 */
	private void setsecondarysystem(NavTreeXmlDAO l_daoSecondary,
			NavTreeXmlDAO l_daoSelectedGroup, Vector l_vecTemp) {
		NavTreeXmlDAO l_navMirror = new NavTreeXmlDAO();
		Enumeration l_enumHeader = ((DefaultMutableTreeNode) l_daoSelectedGroup.getRoot()
				.getChildAt(0)).depthFirstEnumeration();
		while (l_enumHeader.hasMoreElements()) {
			NavTreeXmlDAO l_objNavTreeXml = (NavTreeXmlDAO) l_enumHeader.nextElement();
			// This compares the group's own storage id, while most other helpers compare the
			// parent's storage id.
			if (l_objNavTreeXml.getStorageId() != null
					&& l_objNavTreeXml.getStorageId().length() > 0
					&& l_daoSelectedGroup.getStorageId() != null
					&& !l_objNavTreeXml.getStorageId().equalsIgnoreCase(
							l_daoSelectedGroup.getStorageId())
					&& l_objNavTreeXml.getObjectId()
							.equalsIgnoreCase(l_daoSelectedGroup.getObjectId())) {
				NavTreeXmlDAO[] array = null;
				NavInternalFrame l_objNavInternalFrame = null;
				JInternalFrame[] l_frames = CommonUtility.getInternalFrame(
						NavMainApplet.desktop.getAllFrames(),
						"com.lorriria.navisphere.client.framework.NavInternalFrame");
				if (l_frames != null) {
					l_objNavInternalFrame = (NavInternalFrame) l_frames[0];
					DefaultTreeModel defModel = (DefaultTreeModel) (l_objNavInternalFrame.nttp.storageTree
							.getModel());
					array = new NavTreeXmlDAO[l_vecTemp.size()];
					for (int n = 0; n < l_vecTemp.size(); n++) {
						array[n] = new NavTreeXmlDAO();
						array[n].setName(l_vecTemp.get(n).toString() + "[" + l_strmirrortype
								+ ";" + l_strConsiName + ";Active]");
						array[n].setIcon(CommonUtility.getBaseFilePath(m_url,"/images/tree/nv_rm1.gif"));
						array[n].setPopupId("15");
						array[n].setObjectId(l_strConsiName + "_"
								+ l_vecTemp.get(n).toString());
						// The new child takes the matched node's storage id, but it is filed under
						// l_daoSecondary's storage and object id.
						array[n].setStorageId(l_objNavTreeXml.getStorageId());
						defModel.insertNodeInto(array[n], l_daoSecondary, l_daoSecondary
								.getChildCount());
						this.addNodeToXmlFile(l_daoSecondary.getStorageId(), array[n],
								l_daoSecondary.getObjectId(), "");
						AddchildDetails(l_vecTemp.get(n).toString(), array[n]);
					}
				}
			}
		}

	}

	/**
	 * Inserts the group name after the first ";" of every mirror label that starts with one of the
	 * names followed by "[", so "RM1[Sync;Active]" with l_sName "CG1" becomes
	 * "RM1[Sync;CG1;Active]". Only mirrors under a child whose object id is "REM01" are looked at.
	 */
	private void AlterRemoteMirror(Vector l_vecTemp, String l_sName) {
		System.out.println(l_sName + "       ARGUEMENTS IN REMOTE  IMRRRO .......... "
				+ l_vecTemp);
		Enumeration l_enumHeader = ((NavTreeXmlDAO) l_daoSelectedGroup.getRoot()
				.getChildAt(0)).children();
		while (l_enumHeader.hasMoreElements()) {
			NavTreeXmlDAO l_navRemote = (NavTreeXmlDAO) l_enumHeader.nextElement();
			Enumeration l_enumHeader1 = l_navRemote.children();
			while (l_enumHeader1.hasMoreElements()) {
				NavTreeXmlDAO l_navRemoteImage = (NavTreeXmlDAO) l_enumHeader1.nextElement();
				if (l_navRemoteImage.getObjectId().equalsIgnoreCase("REM01")
						&& l_navRemoteImage.getChildCount() > 0) {
					Enumeration l_enumHeader2 = l_navRemoteImage.children();
					while (l_enumHeader2.hasMoreElements()) {
						NavTreeXmlDAO l_navRemoteMirror = (NavTreeXmlDAO) l_enumHeader2
								.nextElement();
						for (int i = 0; i < l_vecTemp.size(); i++) {
							// Appending "[" keeps "RM1" from matching "RM10[...]".
							if (l_navRemoteMirror.getName().startsWith(l_vecTemp.get(i).toString() + "[")) {
								String l_sMirrorName = l_navRemoteMirror.getName();
								// A label without ";" is left unchanged.
								if (l_sMirrorName.indexOf(";") != -1) {
									String l_sNavisphere = l_sMirrorName.substring(l_sMirrorName
											.indexOf(";") + 1, l_sMirrorName.length());
									String l_sTemp = l_sMirrorName
											.substring(0, l_sMirrorName.indexOf(";") + 1);
									String l_sNewName = l_sTemp + l_sName + ";" + l_sNavisphere;
									System.out.println(l_sNewName + "NAME CHANGE ........ "
											+ l_sMirrorName);
									updateNode(l_navRemoteMirror, l_sNewName, false);
									l_navRemoteMirror.setName(l_sNewName);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Copies the children of the named mirror into l_navNewTree. It looks at every "Remote
	 * Mirrors" node on the group's parent storage, finds children whose label starts with the
	 * mirror name plus "[", clones each of their children with "CG_" prefixed to the object id and
	 * the new node's storage id, and adds each clone to the tree and the file.
	 */
	private void AddchildDetails(String l_sMirror, NavTreeXmlDAO l_navNewTree) {
		Enumeration l_enumHeader = ((DefaultMutableTreeNode) l_daoSelectedGroup.getRoot()
				.getChildAt(0)).depthFirstEnumeration();
		while (l_enumHeader.hasMoreElements()) {
			NavTreeXmlDAO l_objNavTreeXml = (NavTreeXmlDAO) l_enumHeader.nextElement();
			if (l_objNavTreeXml.getStorageId().equalsIgnoreCase(((NavTreeXmlDAO)l_daoSelectedGroup.getParent()).getStorageId())
					&& l_objNavTreeXml.getName().equalsIgnoreCase("Remote Mirrors")) {
				int l_iNode = 0;
				System.out.println("&*&*&*&*&*&*    >>>>>" +l_objNavTreeXml.getChildCount());
				// The child count is read again on every pass, so the loop stays within the live
				// list.
				while (l_iNode < l_objNavTreeXml.getChildCount()) {
					NavTreeXmlDAO l_navRMChild = (NavTreeXmlDAO) l_objNavTreeXml.getChildAt(l_iNode);
					System.out.println("&*&*&*&*&*&*   l_navRMChild  >>>>>" + l_navRMChild.getName());
					if (l_navRMChild.getName().startsWith(l_sMirror + "[") && l_navRMChild.getChildCount() > 0) {
						Enumeration l_enumRMChild = l_navRMChild.children();
						while (l_enumRMChild.hasMoreElements()) {
							NavTreeXmlDAO l_navChild = (NavTreeXmlDAO) l_enumRMChild.nextElement();
							NavTreeXmlDAO l_navChildClone = l_navChild.makeClone(true);
							l_navChildClone.setObjectId("CG_" + l_navChildClone.getObjectId());
							l_navChildClone.setStorageId(l_navNewTree.getStorageId());
							System.out.println(l_navChildClone.getStorageId()
									+ "CORREE CHILDS ......... " + l_navChildClone.getName());
							NavInternalFrame l_objNavInternalFrame = null;
							JInternalFrame[] l_frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
							if (l_frames != null) {
								l_objNavInternalFrame = (NavInternalFrame) l_frames[0];
								DefaultTreeModel defModel = (DefaultTreeModel) (l_objNavInternalFrame.nttp.storageTree
										.getModel());
								defModel.insertNodeInto(l_navChildClone, l_navNewTree,
										l_navNewTree.getChildCount());
								this.addNodeToXmlFile(l_navNewTree.getStorageId(), l_navChildClone,
										l_navNewTree.getObjectId(), "");
								// The clone's own children are then rebuilt from the original
								// child's children.
								AttachlunDetails(l_navChildClone, l_navChild);
							}
						}
					}
					l_iNode++;
				}
			}
		}
	}

	/**
	 * Any children already on the new node are removed first. Then each child of the old node is
	 * cloned into the tree under the new node, and AddlunNode writes it to the file. Tree and file
	 * updates happen only when a NavInternalFrame is open.
	 */
	private void AttachlunDetails(NavTreeXmlDAO l_navNewRM, NavTreeXmlDAO l_navOldRM) {
		System.out.println("NEW REMOTE MIRRROR .... " + l_navNewRM.getObjectId());
		System.out.println("NEW REMOTE MIRRROR .... " + l_navNewRM.getChildCount());
		if (l_navNewRM.getChildCount() > 0) {
			l_navNewRM.removeAllChildren();
		}
		System.out.println("OLD REMOTE MIRRROR .... " + l_navOldRM);
		System.out.println("OLD REMOTE MIRRROR ID .... " + l_navOldRM.getStorageId());
		System.out.println("OLD REMOTE MIRRROR PARENT .... " + l_navOldRM.getChildCount());
		Enumeration l_enumChild = l_navOldRM.children();
		while (l_enumChild.hasMoreElements()) {
			NavTreeXmlDAO l_navOldLun = (NavTreeXmlDAO) l_enumChild.nextElement();
			NavTreeXmlDAO l_navNewLun = l_navOldLun.makeClone(true);
			System.out.println("THE CHILDS ARE IN OLD RM .....   "
					+ l_navOldLun.getName());
			NavInternalFrame l_objNavInternalFrame = null;
			JInternalFrame[] l_frames = CommonUtility.getInternalFrame(
					NavMainApplet.desktop.getAllFrames(),
					"com.lorriria.navisphere.client.framework.NavInternalFrame");
			if (l_frames != null) {
				l_objNavInternalFrame = (NavInternalFrame) l_frames[0];
				DefaultTreeModel defModel = (DefaultTreeModel) (l_objNavInternalFrame.nttp.storageTree
						.getModel());
				defModel.insertNodeInto(l_navNewLun, l_navNewRM, l_navNewRM
						.getChildCount());
				System.out.println("   >>>>>>>>>      LUN DETAILS XML DOCUMENT ...........    ");
				AddlunNode(l_navNewRM, l_navOldLun);
			}
		}

	}

	/**
	 * Appends a copy of l_navObjLun under every item whose storageId and id both match l_navRM,
	 * ignoring case. An item missing either attribute throws, the catch prints it, and nothing is
	 * written.
	 */
	private void AddlunNode(NavTreeXmlDAO l_navRM, NavTreeXmlDAO l_navObjLun) {
		try {
			DocumentBuilderFactory l_factory = DocumentBuilderFactory.newInstance();
			l_factory.setIgnoringComments(true);
			l_factory.setCoalescing(true);
			l_factory.setIgnoringElementContentWhitespace(true);
			l_factory.setValidating(false);
			DocumentBuilder li_documentBuilder = l_factory.newDocumentBuilder();
			Document l_domTreeXML = li_documentBuilder.parse(new File(CommonUtility.getBaseFilePath(this.getClass().getResource("NavConsistencyGroupPropertyPanel.class"),NAV.getProperty("Navisphere.FILE25"))));
			NodeList l_NodeList = l_domTreeXML.getElementsByTagName("item");
			NodeList l_navisphereNodelist = l_domTreeXML.getElementsByTagName("navisphere");
			Node l_nodeStorageVal;
			for (int li_indexStorage = 0; li_indexStorage < l_NodeList.getLength(); li_indexStorage++) {
				l_nodeStorageVal = l_NodeList.item(li_indexStorage);
				if (l_nodeStorageVal != null) {
					NamedNodeMap namedNodeMap = l_nodeStorageVal.getAttributes();
					String l_sStorageObjId = namedNodeMap.getNamedItem("id").getNodeValue();
					String l_strStorageId = namedNodeMap.getNamedItem("storageId").getNodeValue();
					System.out.println(l_navRM.getObjectId()
							+ " Add Lun Node Moethod ************))))))))))))  >>>>>>>   "
							+ l_sStorageObjId);
					if (l_strStorageId.equalsIgnoreCase(l_navRM.getStorageId())
							&& l_navRM.getObjectId().equalsIgnoreCase(l_sStorageObjId)) {
						insertXmlNode(l_nodeStorageVal, l_navObjLun);
						System.out.println("NODE ADDED ............ ");
					}
				}
			}
			CommonUtility.updateXML(l_navisphereNodelist, CommonUtility.getBaseFilePath(this.getClass().getResource("NavConsistencyGroupPropertyPanel.class"),NAV.getProperty("Navisphere.FILE25")));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true when a mirror in l_vecTemp, on any storage, has a child whose label contains
	 * "AdminFractured". Names are matched by plain prefix with no "[" added, so "RM1" also matches
	 * "RM10[...]". Each matching child appends the name to l_strMirrorName, so a name can appear
	 * more than once.
	 */
	private boolean checkFractureMirror(Vector l_vecTemp) {
		boolean bFlag = false;
		Enumeration l_enumHeader = ((NavTreeXmlDAO) l_daoSelectedGroup.getRoot().getChildAt(0))
				.children();
		while (l_enumHeader.hasMoreElements()) {
			NavTreeXmlDAO l_navRemote = (NavTreeXmlDAO) l_enumHeader.nextElement();
			Enumeration l_enumHeader1 = l_navRemote.children();
			while (l_enumHeader1.hasMoreElements()) {
				NavTreeXmlDAO l_navRemoteImage = (NavTreeXmlDAO) l_enumHeader1.nextElement();
				if (l_navRemoteImage.getObjectId().equalsIgnoreCase("REM01")
						&& l_navRemoteImage.getChildCount() > 0) {
					Enumeration l_enumHeader2 = l_navRemoteImage.children();
					while (l_enumHeader2.hasMoreElements()) {
						NavTreeXmlDAO l_navRemoteMirror = (NavTreeXmlDAO) l_enumHeader2
								.nextElement();
						for (int i = 0; i < l_vecTemp.size(); i++) {
							if (l_navRemoteMirror.getName().startsWith(
									l_vecTemp.get(i).toString())
									&& l_navRemoteMirror.getChildCount() > 0) {
								Enumeration l_enumHeader3 = l_navRemoteMirror.children();
								while (l_enumHeader3.hasMoreElements()) {
									NavTreeXmlDAO l_navRemoteChild = (NavTreeXmlDAO) l_enumHeader3
											.nextElement();
									if (l_navRemoteChild.getName().indexOf("AdminFractured") != -1) {
										System.out.println("Checking Over .................   "
												+ l_vecTemp.get(i).toString());

										if (l_strMirrorName.length() > 0) {
											l_strMirrorName += ","
													+ l_vecTemp.get(i).toString();
										} else {
											l_strMirrorName = l_vecTemp.get(i).toString();
										}
										bFlag = true;
									}
								}
							}
						}
					}
				}
			}
		}
		return bFlag;
	}

	/**
	 * Removes every node whose full label equals sName, ignoring case, and whose grandparent's
	 * text starts with "Consisten", deleting its item from the file first. removeFromParent fires
	 * no model events, so each tree view is refreshed by hand afterwards.
	 */
	private void RemoveRemoteMirror(String sName) {
		System.out.println("REMOVIND MIRROR ........." + sName);
		Enumeration l_enumHeader = ((NavTreeXmlDAO) l_daoSelectedGroup.getRoot().getChildAt(0))
				.depthFirstEnumeration();
		while (l_enumHeader.hasMoreElements()) {
			NavTreeXmlDAO l_navRemote = (NavTreeXmlDAO) l_enumHeader.nextElement();
			if (l_navRemote.getName().equalsIgnoreCase(sName)
					&& l_navRemote.getParent().getParent() != null) {
				if (l_navRemote.getParent().getParent().toString().startsWith("Consisten")) {
					JInternalFrame[] l_frames = CommonUtility.getInternalFrame(
							NavMainApplet.desktop.getAllFrames(),
							"com.lorriria.navisphere.client.framework.NavInternalFrame");
					if (l_frames != null) {
						RemoveNode(l_navRemote);
						l_navRemote.removeFromParent();
						for (int i = 0; i < l_frames.length; i++) {
							((NavInternalFrame) l_frames[i]).nttp.storageTree.updateUI();
							((NavInternalFrame) l_frames[i]).nttp.storageTree.repaint();
						}
						System.out.println("SUCCESS .....................REMOVIND MIRROR ........."
								+ sName);
					}
				}
			}

		}

	}

	/**
	 * Marks childless groups as empty. Every node whose name starts with the group prefix and
	 * whose parent's toString() starts with "Consis" is checked. A childless one under the same
	 * storage as the selected group's parent is renamed, so "CG1[Synchronized;cx4-Top-90;Sync]"
	 * becomes "CG1[Empty;Sync]". A childless one on the other storage is removed from the tree and
	 * the file. The prefix is matched with its "[", so "CG1" does not match "CG10[...]".
	 */
	private void checkEmptyState(NavTreeXmlDAO l_daoSelectedGroup2) {
		System.out.println(".....................................");
		String l_sStorage = "";
		// Nothing later depends on l_sStorage except a logged checkPrimaryRole call.
		if (((NavTreeXmlDAO)l_daoSelectedGroup.getParent()).getStorageId().equalsIgnoreCase("F3")) {
			l_sStorage = "cx4-Bott-92";
		} else {
			l_sStorage = "cx4-Top-90";
		}
		String sTemp = l_daoSelectedGroup2.getName().substring(0,
				l_daoSelectedGroup2.getName().indexOf("["));
		Enumeration l_enumHeader = ((NavTreeXmlDAO) l_daoSelectedGroup.getRoot().getChildAt(0))
				.depthFirstEnumeration();
		while (l_enumHeader.hasMoreElements()) {
			NavTreeXmlDAO l_navRemoteMirror = (NavTreeXmlDAO) l_enumHeader.nextElement();
			if (l_navRemoteMirror.getName().startsWith(sTemp + "[")
					&& l_navRemoteMirror.getParent().toString().startsWith("Consis")) {
				JInternalFrame[] l_frames = CommonUtility.getInternalFrame(
						NavMainApplet.desktop.getAllFrames(),
						"com.lorriria.navisphere.client.framework.NavInternalFrame");
				if (l_frames != null) {
					System.out
							.println("***************   CHILD COUNT CHECKING OF STATE "
									+ l_navRemoteMirror.getChildCount());
					// Only childless matches change; a group that still has mirrors keeps its
					// label.
					if (l_navRemoteMirror.getChildCount() == 0) {
						String l_sBaseName = l_navRemoteMirror.getName().substring(0,
								l_navRemoteMirror.getName().indexOf("["));
						String l_sSuffix = l_navRemoteMirror.getName().substring(
								l_navRemoteMirror.getName().lastIndexOf(";") + 1,
								l_navRemoteMirror.getName().length());
						String sCreateName = l_sBaseName + "[Empty;" + l_sSuffix;
						System.out.println("CHECK PRIMARY ............ "
								+ checkPrimaryRole(l_sStorage, l_navRemoteMirror));
						System.out.println(((NavTreeXmlDAO)l_daoSelectedGroup.getParent()).getStorageId()
								+ "  CHECK :::::::::::::: "
								+ ((NavTreeXmlDAO)l_navRemoteMirror.getParent()).getStorageId());
						if (((NavTreeXmlDAO)l_navRemoteMirror.getParent()).getStorageId()
								.equalsIgnoreCase(((NavTreeXmlDAO)l_daoSelectedGroup.getParent()).getStorageId())) {
							updateNode(l_navRemoteMirror, sCreateName, false);
							l_navRemoteMirror.setName(sCreateName);
							// Marks the renamed group and the three nodes above it with their
							// icons in both the tree and the file.
							this.setIcon(l_navRemoteMirror);
						} else {
							RemoveNode(l_navRemoteMirror);
							l_navRemoteMirror.removeFromParent();
						}
						// The tree was changed without model events, so every NavInternalFrame's
						// tree is refreshed.
						for (int i = 0; i < l_frames.length; i++) {
							((NavInternalFrame) l_frames[i]).nttp.storageTree.updateUI();
							((NavInternalFrame) l_frames[i]).nttp.storageTree.repaint();
						}
						System.out
								.println("SUCCESS .....................REMOVIND EMPTY STSTE  MIRROR ........."
										+ l_daoSelectedGroup2.getName());
					}
				}
			}
		}

	}

	/**
	 * Deletes from the file every item whose id and storageId equal the node's, ignoring case. An
	 * item without storageId throws, the catch prints it, and the file is not written.
	 */
	private void RemoveNode(NavTreeXmlDAO l_daoMirror) {
		try {
			DocumentBuilderFactory l_factory = DocumentBuilderFactory.newInstance();
			l_factory.setIgnoringComments(true);
			l_factory.setCoalescing(true);
			l_factory.setIgnoringElementContentWhitespace(true);
			l_factory.setValidating(false);
			DocumentBuilder li_documentBuilder = l_factory.newDocumentBuilder();
			Document l_domTreeXML = li_documentBuilder.parse(new File(CommonUtility.getBaseFilePath(this.getClass().getResource("NavCreateConsistencyGroupPanel.class"),NAV.getProperty("Navisphere.FILE25"))));
			NodeList l_NodeList = l_domTreeXML.getElementsByTagName("item");
			NodeList l_navisphereNodelist = l_domTreeXML.getElementsByTagName("navisphere");
			Node l_nodeStorageVal;
			for (int li_indexStorage = 0; li_indexStorage < l_NodeList.getLength(); li_indexStorage++) {
				l_nodeStorageVal = l_NodeList.item(li_indexStorage);
				if (l_nodeStorageVal != null) {
					NamedNodeMap namedNodeMap = l_nodeStorageVal.getAttributes();
					String l_sStorageObjId = namedNodeMap.getNamedItem("id").getNodeValue();
					Node l_nodeStorageId = namedNodeMap.getNamedItem("storageId");
					if (l_daoMirror.getObjectId().equalsIgnoreCase(l_sStorageObjId)
							&& l_nodeStorageId.getNodeValue().equalsIgnoreCase(l_daoMirror.getStorageId())) {
						System.out.println(l_nodeStorageId.getNodeValue() + " STORAGE ID "
								+ l_daoMirror.getStorageId());
						l_nodeStorageVal.getParentNode().removeChild(l_nodeStorageVal);
					}

				}
			}
			CommonUtility.updateXML(l_navisphereNodelist, CommonUtility.getBaseFilePath(this.getClass().getResource("NavCreateConsistencyGroupPanel.class"),NAV.getProperty("Navisphere.FILE25")));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The advanced panel sits at y 325, below the mirrors panel that ends at 315. Its three
	 * sub-panels are built by getSubPanels.
	 */
	private void PanelAdvancedParam() {
		m_pnlAdvancedParameters.setLayout(null);
		m_pnlAdvancedParameters.removeAll();
		m_pnlAdvancedParameters.revalidate();
		m_pnlAdvancedParameters.setBorder(BorderFactory.createTitledBorder(BorderFactory
				.createLineBorder(Color.GRAY), "Advanced Parameters"));
		m_pnlAdvancedParameters.setBounds(5, 325, 480, 115);
		this.getContentPane().add(m_pnlAdvancedParameters);

		getSubPanels();
	}

	/**
	 * Each radio listener only sets m_bisDialogAppear; the button groups keep one choice per
	 * group. The rate and update panels keep the visibility the constructor gave them, so a Sync
	 * group never shows them.
	 */
	private void getSubPanels() {

		m_pnlRecoveryPolicy.setLayout(null);
		m_pnlRecoveryPolicy.removeAll();
		m_pnlRecoveryPolicy.revalidate();
		m_pnlRecoveryPolicy.setBorder(BorderFactory.createTitledBorder(BorderFactory
				.createLineBorder(Color.GRAY), "Recovery Policy"));
		m_pnlRecoveryPolicy.setBounds(5, 20, 100, 90);
		m_radAutomatic.setMnemonic('u');
		m_radManual.setMnemonic('M');

		m_radAutomatic.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				m_bisDialogAppear = true;
			}
		});
		m_radManual.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				m_bisDialogAppear = true;
			}
		});

		m_radAutomatic.setBounds(5, 25, 90, 15);
		m_radManual.setBounds(5, 45, 60, 15);

		m_pnlSynchronizeRate.setLayout(null);
		m_pnlSynchronizeRate.removeAll();
		m_pnlSynchronizeRate.revalidate();
		m_pnlSynchronizeRate.setBorder(BorderFactory.createTitledBorder(BorderFactory
				.createLineBorder(Color.GRAY), "Synchronization Rate"));
		m_pnlSynchronizeRate.setBounds(110, 20, 135, 90);
		m_radHigh.setMnemonic('g');
		m_radMedium.setMnemonic('d');
		m_radLow.setMnemonic('w');

		m_radHigh.setBounds(5, 25, 60, 15);
		m_radMedium.setBounds(5, 45, 90, 15);
		m_radLow.setBounds(5, 65, 60, 15);

		m_bgrpSynchronizeRate.add(m_radHigh);
		m_bgrpSynchronizeRate.add(m_radMedium);
		m_bgrpSynchronizeRate.add(m_radLow);

		// DefaultSettings runs after these groups are built, so its setSelected calls replace any
		// earlier choice within each group.
		m_bgrpRecoveryPolicy.add(m_radAutomatic);
		m_bgrpRecoveryPolicy.add(m_radManual);

		m_radHigh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				m_bisDialogAppear = true;
			}
		});
		m_radMedium.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				m_bisDialogAppear = true;
			}
		});
		m_radLow.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				m_bisDialogAppear = true;
			}
		});

		m_pnlUpdateType.setLayout(null);
		m_pnlUpdateType.removeAll();
		m_pnlUpdateType.revalidate();
		m_pnlUpdateType.setBorder(BorderFactory.createTitledBorder(BorderFactory
				.createLineBorder(Color.GRAY), "Update Type"));
		m_pnlUpdateType.setBounds(245, 20, 220, 90);
		m_radManualUpdate.setMnemonic('n');
		m_radStartUpdate.setMnemonic('S');
		m_radEndUpdate.setMnemonic('E');

		m_radManualUpdate.setBounds(5, 25, 170, 15);
		m_radStartUpdate.setBounds(5, 45, 125, 15);
		m_radEndUpdate.setBounds(5, 65, 120, 15);

		m_txtStartUpdate.setBounds(130, 45, 80, 20);
		m_txtEndUpdate.setBounds(130, 65, 80, 20);

		// The start and end text fields are shown disabled and are not read.
		m_txtStartUpdate.setEnabled(false);
		m_txtEndUpdate.setEnabled(false);

		m_bgrpUpdateType.add(m_radManualUpdate);
		m_bgrpUpdateType.add(m_radStartUpdate);
		m_bgrpUpdateType.add(m_radEndUpdate);

		m_radManualUpdate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				m_bisDialogAppear = true;
			}
		});
		m_radStartUpdate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				m_bisDialogAppear = true;
			}
		});
		m_radEndUpdate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				m_bisDialogAppear = true;
			}
		});

		m_pnlAdvancedParameters.add(m_pnlRecoveryPolicy);
		m_pnlAdvancedParameters.add(m_pnlSynchronizeRate);
		m_pnlAdvancedParameters.add(m_pnlUpdateType);

		m_pnlRecoveryPolicy.add(m_radAutomatic);
		m_pnlRecoveryPolicy.add(m_radManual);

		m_pnlSynchronizeRate.add(m_radHigh);
		m_pnlSynchronizeRate.add(m_radMedium);
		m_pnlSynchronizeRate.add(m_radLow);

		m_pnlUpdateType.add(m_radManualUpdate);
		m_pnlUpdateType.add(m_radStartUpdate);
		m_pnlUpdateType.add(m_radEndUpdate);
		m_pnlUpdateType.add(m_txtStartUpdate);
		m_pnlUpdateType.add(m_txtEndUpdate);
	}

	/**
	 * Builds the mirrors panel. The available table is created before the selected one because it
	 * fills the shared header vector. Both move buttons start disabled and are enabled by row
	 * selection in their source table.
	 */
	private void PanelMirrors() {

		m_pnlMirrors.setLayout(null);
		m_pnlMirrors.removeAll();
		m_pnlMirrors.revalidate();
		m_pnlMirrors.setBorder(BorderFactory.createTitledBorder(BorderFactory
				.createLineBorder(Color.GRAY), "Mirrors"));
		m_pnlMirrors.setBounds(5, 160, 480, 155);
		m_chkForceRemove.setMnemonic('r');

		this.createAvailableLunsTable();
		this.createSelectedLunsTable();

		m_btnMirrorSelect.setDisabledIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url, "/images/general/nv_forwardoff.gif")));
		m_btnMirrorSelect.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url, "/images/general/nv_forwardon.gif")));
		// The selection listener enables this button only for the Primary role, so for a Secondary
		// group it stays disabled.
		m_btnMirrorSelect.setEnabled(false);

		m_btnMirrorSelect.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				m_bisDialogAppear = true;
				moveRight();
			}
		});

		m_btnMirrorDeSelect.setDisabledIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url, "/images/general/nv_backwardoff.gif")));
		m_btnMirrorDeSelect.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url, "/images/general/nv_backwardon.gif")));
		m_btnMirrorDeSelect.setEnabled(false);
		m_btnMirrorDeSelect.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				m_bisDialogAppear = true;
				moveLeft();
			}
		});

		m_chkForceRemove.setBounds(10, 15, 220, 30);
		m_lblAvailMirror.setBounds(5, 35, 220, 30);
		m_lblSelectedMirror.setBounds(275, 35, 220, 30);
		m_btnMirrorSelect.setBounds(205, 75, 60, 25);
		m_btnMirrorDeSelect.setBounds(205, 105, 60, 25);

		this.getContentPane().add(m_pnlMirrors);

		m_pnlMirrors.add(m_chkForceRemove);
		m_pnlMirrors.add(m_lblAvailMirror);
		m_pnlMirrors.add(m_lblSelectedMirror);
		m_pnlMirrors.add(m_scrlAvailMirrors);
		m_pnlMirrors.add(m_scrlSelectedMirrors);
		m_pnlMirrors.add(m_btnMirrorSelect);
		m_pnlMirrors.add(m_btnMirrorDeSelect);
	}

	/**
	 * The selected table is built from the group's current children, so it shows the membership
	 * stored in the tree when the panel opens.
	 */
	private void createSelectedLunsTable() {

		m_vecSelectedMirror = getSelectedRemoteMirrors();
		m_SelectedMirrorsTableModel = new NavTableModel(m_vecSelectedMirror,m_vecHeaderVector);

		m_tblSelectedMirrors = new JTable(m_SelectedMirrorsTableModel);

		m_scrlSelectedMirrors = new JScrollPane();
		m_scrlSelectedMirrors.getViewport().setBackground(Color.white);
		m_scrlSelectedMirrors.getViewport().add(m_tblSelectedMirrors);
		m_scrlSelectedMirrors.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		m_scrlSelectedMirrors.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		m_scrlSelectedMirrors.setAutoscrolls(true);
		m_tblSelectedMirrors.setShowHorizontalLines(false);
		m_tblSelectedMirrors.setShowVerticalLines(false);

		m_tblSelectedMirrors.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (e.getValueIsAdjusting()) {
					return;
				}
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				// The deselect button follows the selection only for the Primary role; a Secondary
				// group never changes it here.
				if (lsm.isSelectionEmpty()) {
					if (m_lblRoleValue.getText().startsWith("Pri")) {
						m_btnMirrorDeSelect.setEnabled(false);
					}
				} else {
					lsm.getMinSelectionIndex();
					if (m_lblRoleValue.getText().startsWith("Pri")) {
						m_btnMirrorDeSelect.setEnabled(true);
					}
				}
			}
		});

		m_scrlSelectedMirrors.setBounds(275, 60, 195, 90);
	}

	/**
	 * Each child label containing "[" gives a row of its prefix and the other subsystem's label:
	 * parent storage "F3" gives "cx4-Top-90", any other gives "cx4-Bott-92". Children without "["
	 * are skipped.
	 */
	private Vector getSelectedRemoteMirrors() {
		String sStorageID = null;
		Vector l_vecData = new Vector();
		String sMirrorName = "";
		Enumeration l_enumRemoteChild = l_daoSelectedGroup.children();
		while (l_enumRemoteChild.hasMoreElements()) {
			NavTreeXmlDAO l_navRemoteMirrors = (NavTreeXmlDAO) l_enumRemoteChild.nextElement();
			if (l_navRemoteMirrors.getName().indexOf("[") != -1) {
				Vector vecRow = new Vector();
				vecRow.addElement(l_navRemoteMirrors.getName().substring(0,l_navRemoteMirrors.getName().indexOf("[")));
				sMirrorName = "";
				if (((NavTreeXmlDAO)l_daoSelectedGroup.getParent()).getStorageId().equalsIgnoreCase("F3")) {
					sMirrorName = "cx4-Top-90";
				} else {
					sMirrorName = "cx4-Bott-92";
				}
				vecRow.addElement(sMirrorName);
				l_vecData.addElement(vecRow);
			}
		}
		return l_vecData;
	}

	/**
	 * Keeps only available rows whose name is a mirror of the same type on the group's storage. A
	 * group label ending "Async]" keeps Async mirrors, any other keeps Sync ones. The index is
	 * stepped back after each removal, as in RemoveselectedMirrors.
	 */
	private void getMirrorTypeValue() {
		Vector l_vecAllMirrors = null;
		if (l_daoSelectedGroup.getName().endsWith("Async]")) {
			l_vecAllMirrors = getSyncMirrorNames(false);
		} else {
			l_vecAllMirrors = getSyncMirrorNames(true);
		}
		System.out.println("COLLECTED DATA VECTOR ............ " + l_vecAllMirrors);
		for (int i = 0; i < m_tblAvailMirrors.getRowCount(); i++) {
			boolean bCanRemove = false;
			for (int j = 0; j < l_vecAllMirrors.size(); j++) {
				if (m_tblAvailMirrors.getValueAt(i, 0).toString().equalsIgnoreCase(l_vecAllMirrors.get(j).toString())) {
					bCanRemove = true;
				}
			}
			if (!bCanRemove) {
				((NavTableModel) m_tblAvailMirrors.getModel()).removeRow(i);
				i--;
			}
		}

	}

	/**
	 * Looks under the storage node whose object id equals the parent's storage id, in its "REM01"
	 * folder. The type is the text between "[" and the first ";", so "RM1[Sync;Active]" gives
	 * "Sync". A label with "[" but no ";" throws. startsWith is case-sensitive, so "Async" never
	 * passes the "Sync" test.
	 */
	private Vector getSyncMirrorNames(boolean bCheck) {
		Vector l_vecData = new Vector();
		Enumeration l_enumGroupChild = ((NavTreeXmlDAO) l_daoSelectedGroup.getRoot().getChildAt(0))
				.children();
		while (l_enumGroupChild.hasMoreElements()) {
			NavTreeXmlDAO l_navStorage = (NavTreeXmlDAO) l_enumGroupChild.nextElement();
			if (l_navStorage.getObjectId().equalsIgnoreCase(((NavTreeXmlDAO)l_daoSelectedGroup.getParent()).getStorageId())) {
				Enumeration l_enumStorage = l_navStorage.children();
				System.out.println("**************     *******  GET SYNC METHOD    ******* ");
				while (l_enumStorage.hasMoreElements()) {
					NavTreeXmlDAO l_navRemotemirror = (NavTreeXmlDAO) l_enumStorage.nextElement();
					System.out.println("**************     *******     ******* "
							+ l_navRemotemirror.getObjectId());
					if (l_navRemotemirror.getObjectId().equalsIgnoreCase("REM01")
							&& l_navRemotemirror.getChildCount() > 0) {
						Enumeration l_enumRemoteInsideMirror = l_navRemotemirror.children();
						while (l_enumRemoteInsideMirror.hasMoreElements()) {
							NavTreeXmlDAO l_navRemoteMirrors = (NavTreeXmlDAO) l_enumRemoteInsideMirror
									.nextElement();
							if (l_navRemoteMirrors.getName().indexOf("[") != -1) {
								String sName = l_navRemoteMirrors.getName().substring(0,
										l_navRemoteMirrors.getName().indexOf("["));
								String sType = l_navRemoteMirrors.getName().substring(
										l_navRemoteMirrors.getName().indexOf("[") + 1,
										l_navRemoteMirrors.getName().indexOf(";"));
								System.out
										.println("MIRROR TYPE CORRECTION ........ " + sType
												+ "&&&&&&&&&& " + bCheck);
								if (!bCheck) {
									if (sType.startsWith("Async")) {
										l_vecData.add(sName);
									}
								} else {
									if (sType.startsWith("Sync")) {
										l_vecData.add(sName);
									}
								}
							}
						}
					}
				}
			}
		}
		System.out.println("DATE ^^^^  ^^^^^^^^^^^^^^^^^ " + l_vecData);
		return l_vecData;
	}

	/**
	 * The header is filled here. The role decides the source: a Secondary group lists mirrors on
	 * the other storages, and a Primary group lists mirrors on its own storage.
	 */
	private void createAvailableLunsTable() {

		m_vecHeaderVector.add("Name");
		m_vecHeaderVector.add("Remote Subsystem");
		if (m_lblRoleValue.getText().startsWith("Second")) {
			m_vecAvialMirror = getRemoteMirrors();
		} else {
			m_vecAvialMirror = getPrimaryRemoteMirrors();
		}
		m_AvailMirrorsTableModel = new NavTableModel(m_vecAvialMirror,m_vecHeaderVector);

		m_tblAvailMirrors = new JTable(m_AvailMirrorsTableModel);

		m_scrlAvailMirrors = new JScrollPane();
		m_scrlAvailMirrors.getViewport().setBackground(Color.white);
		m_scrlAvailMirrors.getViewport().add(m_tblAvailMirrors);
		m_scrlAvailMirrors.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		m_scrlAvailMirrors.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		m_scrlAvailMirrors.setAutoscrolls(false);
		m_tblAvailMirrors.setShowHorizontalLines(false);
		m_tblAvailMirrors.setShowVerticalLines(false);
		m_tblAvailMirrors.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

							public void valueChanged(ListSelectionEvent e) {
								if (e.getValueIsAdjusting()) {
									return;
								}
								ListSelectionModel lsm = (ListSelectionModel) e.getSource();
								if (lsm.isSelectionEmpty()) {
									if (m_lblRoleValue.getText().startsWith("Pri")) {
										m_btnMirrorSelect.setEnabled(false);
									}
								} else {
									lsm.getMinSelectionIndex();
									if (m_lblRoleValue.getText().startsWith("Pri")) {
										m_btnMirrorSelect.setEnabled(true);
									}
								}
							}

						});

		m_scrlAvailMirrors.setBounds(5, 60, 195, 90);
	}

	/**
	 * A mirror in the group's own "REM01" folder is listed when checkPrimaryMirror accepts it for
	 * this storage's name and no group under the same parent already holds it. The second column
	 * is the other label, chosen from whether the storage name starts with "cx4-Top-90".
	 */
	private Vector getPrimaryRemoteMirrors() {
		String sStorageID = null;
		Vector l_vecData = new Vector();
		Enumeration l_enumGroupChild = ((NavTreeXmlDAO) l_daoSelectedGroup.getRoot()
				.getChildAt(0)).children();
		while (l_enumGroupChild.hasMoreElements()) {
			NavTreeXmlDAO l_navStorage = (NavTreeXmlDAO) l_enumGroupChild.nextElement();
			System.out.println("FIRST SET CHILD %^%%%%%%%%%%%%   "
					+ l_navStorage.getObjectId() + "*********** " +
					((NavTreeXmlDAO)l_daoSelectedGroup.getParent()).getStorageId());
			if (l_navStorage.getObjectId().equalsIgnoreCase(((NavTreeXmlDAO)l_daoSelectedGroup.getParent()).getStorageId())) {
				Enumeration l_enumStorage = l_navStorage.children();
				System.out.println("**************     *******     ******* ");
				while (l_enumStorage.hasMoreElements()) {
					NavTreeXmlDAO l_navRemotemirror = (NavTreeXmlDAO) l_enumStorage
							.nextElement();
					System.out.println("**************     *******     ******* "
							+ l_navRemotemirror.getObjectId());
					if (l_navRemotemirror.getObjectId().equalsIgnoreCase("REM01")
							&& l_navRemotemirror.getChildCount() > 0) {
						Enumeration l_enumRemoteInsideMirror = l_navRemotemirror.children();
						while (l_enumRemoteInsideMirror.hasMoreElements()) {
							NavTreeXmlDAO l_navRemoteMirrors = (NavTreeXmlDAO) l_enumRemoteInsideMirror.nextElement();
							if (l_navRemoteMirrors.getName().indexOf("[") != -1) {
								Vector vecRow = new Vector();
								String mMirrorName = l_navRemoteMirrors.getName().substring(0,
										l_navRemoteMirrors.getName().indexOf("["));
								if (checkPrimaryMirror(l_navStorage.getName(),
										l_navRemoteMirrors)
										&& !checkAlreadyExistingMirror(mMirrorName,
												l_daoSelectedGroup)) {
									vecRow.addElement(mMirrorName);
									if (l_navStorage.getName().startsWith("cx4-Top-90")) {
										m_strStorageName = "cx4-Bott-92";
									} else {
										m_strStorageName = "cx4-Top-90";
									}
									vecRow.addElement(m_strStorageName);
									l_vecData.addElement(vecRow);
								}
							}
						}
					}
				}
			}
		}
		System.out.println("VECTOR GET COLLECTED FROM .............. " + l_vecData);
		return l_vecData;
	}

	/**
	 * Same as getPrimaryRemoteMirrors, but it scans the storages other than the parent's. The
	 * second column is chosen from the group's own storage id instead of a storage name.
	 */
	private Vector getRemoteMirrors() {
		String sStorageID = null;
		Vector l_vecData = new Vector();
		Enumeration l_enumGroupChild = ((NavTreeXmlDAO) l_daoSelectedGroup.getRoot()
				.getChildAt(0)).children();
		while (l_enumGroupChild.hasMoreElements()) {
			NavTreeXmlDAO l_navStorage = (NavTreeXmlDAO) l_enumGroupChild.nextElement();
			System.out.println("FIRST SET CHILD %^%%%%%%%%%%%%   "
					+ l_navStorage.getObjectId() + "*********** " + ((NavTreeXmlDAO)l_daoSelectedGroup.getParent()).getStorageId());
			if (!l_navStorage.getObjectId().equalsIgnoreCase(((NavTreeXmlDAO)l_daoSelectedGroup.getParent()).getStorageId())) {
				Enumeration l_enumStorage = l_navStorage.children();
				System.out.println("**************     *******     ******* ");
				while (l_enumStorage.hasMoreElements()) {
					NavTreeXmlDAO l_navRemotemirror = (NavTreeXmlDAO) l_enumStorage
							.nextElement();
					System.out.println("**************     *******     ******* "
							+ l_navRemotemirror.getObjectId());
					if (l_navRemotemirror.getObjectId().equalsIgnoreCase("REM01")
							&& l_navRemotemirror.getChildCount() > 0) {
						Enumeration l_enumRemoteInsideMirror = l_navRemotemirror.children();
						while (l_enumRemoteInsideMirror.hasMoreElements()) {
							NavTreeXmlDAO l_navRemoteMirrors = (NavTreeXmlDAO) l_enumRemoteInsideMirror.nextElement();
							if (l_navRemoteMirrors.getName().indexOf("[") != -1) {
								Vector vecRow = new Vector();
								String mMirrorName = l_navRemoteMirrors.getName().substring(0,
										l_navRemoteMirrors.getName().indexOf("["));
								if (checkPrimaryMirror(l_navStorage.getName(),
										l_navRemoteMirrors)
										&& !checkAlreadyExistingMirror(mMirrorName,
												l_daoSelectedGroup)) {
									vecRow.addElement(mMirrorName);
									if (l_daoSelectedGroup.getStorageId().equalsIgnoreCase("F3")) {
										m_strStorageName = "cx4-Top-90";
									} else {
										m_strStorageName = "cx4-Bott-92";
									}
									vecRow.addElement(m_strStorageName);
									l_vecData.addElement(vecRow);
								}
							}
						}
					}
				}
			}
		}
		System.out.println("VECTOR GET COLLECTED FROM .............. " + l_vecData);
		return l_vecData;
	}

	/**
	 * Needs more than one child. Any node in the mirror's subtree, itself included, whose label
	 * contains "Primary" supplies its first three characters, and the result is true when l_sName
	 * starts with them. A label containing "Primary" has at least seven characters, so
	 * substring(0, 3) cannot throw.
	 */
	private boolean checkPrimaryMirror(String l_sName, NavTreeXmlDAO l_navMirror) {
		if (l_navMirror.getChildCount() > 1) {
			Enumeration l_enumHeader1 = l_navMirror.depthFirstEnumeration();
			while (l_enumHeader1.hasMoreElements()) {
				NavTreeXmlDAO l_navObject = (NavTreeXmlDAO) l_enumHeader1.nextElement();
				if (l_navObject.getName().indexOf("Primary") != -1) {
					String sDao = l_navObject.getName().substring(0, 3);
					System.out.println(l_sName + "    ....... Primary  &&&&&&&&&&&&&&&&&&&&&777    "
							+ sDao);
					if (l_sName.startsWith(sDao)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Tests whether a child of any group under the same parent starts with the name followed by
	 * "[", so "RM1" is not found in "RM10[...]".
	 */
	private boolean checkAlreadyExistingMirror(String sMirror, NavTreeXmlDAO l_navGroup) {
		Enumeration l_enumHeader = l_navGroup.getParent().children();
		while (l_enumHeader.hasMoreElements()) {
			NavTreeXmlDAO l_navRemoteObject = (NavTreeXmlDAO) l_enumHeader.nextElement();
			Enumeration l_enumHeader1 = l_navRemoteObject.children();
			while (l_enumHeader1.hasMoreElements()) {
				NavTreeXmlDAO l_navRemote = (NavTreeXmlDAO) l_enumHeader1.nextElement();
				System.out.println(sMirror + " *&**&*&*&*&*&*&*&  REMOITE ......................................" + l_navRemote.getName());
				if (l_navRemote.getName().startsWith(sMirror + "[")) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * getSelectedRows returns ascending indices, and each removal shifts later rows up by one, so
	 * k is subtracted. Selecting rows 1 and 3 removes row 1 and then row 2, which held the
	 * original row 3. The available model is then reloaded from m_vecAvialMirror.
	 */
	protected void moveLeft() {
		int[] selectedIndices = m_tblSelectedMirrors.getSelectedRows();
		int k = 0;
		for (int i = 0; i < selectedIndices.length; i++) {
			m_vecAvialMirror.add(m_vecSelectedMirror.elementAt(selectedIndices[i] - k));
			((NavTableModel) m_tblSelectedMirrors.getModel()).removeRow(selectedIndices[i] - k);
			k++;
		}
		m_tblSelectedMirrors.revalidate();
		System.out.println("m_vecAvialMirror m_vecAvialMirror m_vecAvialMirror  ::: "
				+ m_vecAvialMirror.toString());
		((NavTableModel) m_tblAvailMirrors.getModel()).setDataVector(m_vecAvialMirror,m_vecHeaderVector);
	}

	/**
	 * Mirror of moveLeft: it moves selected rows from the available table into
	 * m_vecSelectedMirror, with the same k offset for the shifting indices.
	 */
	protected void moveRight() {
		int[] selectedIndices = m_tblAvailMirrors.getSelectedRows();
		int k = 0;
		for (int i = 0; i < selectedIndices.length; i++) {
			m_vecSelectedMirror.add(m_vecAvialMirror.elementAt(selectedIndices[i] - k));
			((NavTableModel) m_tblAvailMirrors.getModel()).removeRow(selectedIndices[i] - k);
			k++;
		}
		m_tblAvailMirrors.revalidate();
		System.out.println("m_vecSelectedMirror m_vecSelectedMirror m_vecSelectedMirror ::: "+ m_vecSelectedMirror.toString());
		((NavTableModel) m_tblSelectedMirrors.getModel()).setDataVector(m_vecSelectedMirror,m_vecHeaderVector);
	}

	/**
	 * Places the general labels and fields and decides the role, which the mirrors panel reads
	 * later.
	 */
	private void GeneralProperties() {
		m_lblMirrorType.setBounds(5, 5, 135, 15);
		m_lblName.setBounds(5, 25, 35, 15);
		m_lblDescription.setBounds(5, 45, 135, 15);
		m_lblID.setBounds(5, 85, 15, 15);
		m_lblState.setBounds(5, 105, 35, 15);
		m_lblCondition.setBounds(5, 125, 135, 15);
		m_lblRole.setBounds(5, 145, 115, 10);
		m_lblMirrorTypeValue.setBounds(80, 5, 135, 15);
		m_txtName.setBounds(80, 25, 400, 20);
		m_txtDescription.setBounds(80, 50, 400, 30);
		m_lblIDValue.setBounds(80, 85, 235, 15);
		m_lblStateValue.setBounds(80, 105, 135, 15);
		m_lblConditionValue.setBounds(80, 125, 135, 15);
		m_lblRoleValue.setBounds(80, 145, 135, 15);

		String straData = "";
		// The role test uses the label opposite the parent storage: "F3" gives "cx4-Bott-92", any
		// other gives "cx4-Top-90".
		if (((NavTreeXmlDAO)l_daoSelectedGroup.getParent()).getStorageId().equalsIgnoreCase("F3")) {
			straData = "cx4-Bott-92";
		} else {
			straData = "cx4-Top-90";
		}
		if (checkPrimaryRole(straData, l_daoSelectedGroup)) {
			m_lblRoleValue.setText("Primary");
		} else {
			m_lblRoleValue.setText("Secondary");
		}
		// An "Empty" group with no children is always shown as Primary, whatever checkPrimaryRole
		// returned.
		if (l_daoSelectedGroup.getName().indexOf("Empty") != -1 && l_daoSelectedGroup.getChildCount() < 1) {
			m_lblRoleValue.setText("Primary");
		}

		this.getContentPane().add(m_lblMirrorType);
		this.getContentPane().add(m_lblName);
		this.getContentPane().add(m_lblDescription);
		this.getContentPane().add(m_lblID);
		this.getContentPane().add(m_lblState);
		this.getContentPane().add(m_lblCondition);
		this.getContentPane().add(m_lblRole);

		this.getContentPane().add(m_lblMirrorTypeValue);
		this.getContentPane().add(m_txtName);
		this.getContentPane().add(m_txtDescription);
		this.getContentPane().add(m_lblIDValue);
		this.getContentPane().add(m_lblStateValue);
		this.getContentPane().add(m_lblConditionValue);
		this.getContentPane().add(m_lblRoleValue);
	}

	/**
	 * Every node in the group's subtree, including the group itself, is cut to its first 8
	 * characters before the "Primary" test. A name shorter than 8 characters is used whole.
	 * For example, a child "cx4-Bott-92 Primary" with sStorage
	 * "cx4-Bott-92" matches on "cx4-Bott".
	 */
	private boolean checkPrimaryRole(String sStorage, NavTreeXmlDAO l_daoGroup) {
		Enumeration l_enumHeader1 = l_daoGroup.depthFirstEnumeration();
		while (l_enumHeader1.hasMoreElements()) {
			NavTreeXmlDAO l_naObject = (NavTreeXmlDAO) l_enumHeader1.nextElement();
			String sName = l_naObject.getName().substring(0, Math.min(8, l_naObject.getName().length()));
			System.out.println(sStorage + "         PRIMARY     " + sName + " ROLE >>>>>>>>>   "
					+ l_naObject.getName());
			if (l_naObject.getName().indexOf("Primary") != -1) {
				if (sStorage.startsWith(sName)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * With the null layout every component relies on its own bounds. The title is the subsystem
	 * name looked up from the parent's storage id, then the alias, for example "Sub:CG1:Group
	 * Properties".
	 */
	private void DisplayFrame() {
		this.getContentPane().setLayout(null);
		this.setSize(500, 550);
		this.setLocation(10, 10);
		this.setResizable(false);
		this.setVisible(true);
		this.setPreferredSize(new Dimension(480, 450));
		this.setMaximumSize(new Dimension(480, 450));
		this.setMaximizable(true);
		this.setIconifiable(true);
		this.setClosable(true);
		String sImage = CommonUtility.getBaseFilePath(m_url, "/images/menu/nv_window.gif");
		this.setFrameIcon(new ImageIcon(sImage));
		String sSubSystemName = ((NavTreeXmlDAO)l_daoSelectedGroup.getParent()).getStorageId();
		sSubSystemName = CommonUtility.getObjectById(sSubSystemName).getName();
		this.setTitle(sSubSystemName + ":" + l_daoSelectedGroup.getAliasName()+ ":Group Properties");
	}

	/**
	 * In every item whose storageId and id match the node, ignoring case, sets either the icon
	 * attribute (bIcon true) or the name attribute to sName. An item without storageId throws, the
	 * catch prints it, and the file is not written.
	 */
	private void updateNode(NavTreeXmlDAO l_daoSelectedGroup, String sName, boolean bIcon) {
		try {
			DocumentBuilderFactory l_factory = DocumentBuilderFactory.newInstance();
			l_factory.setIgnoringComments(true);
			l_factory.setCoalescing(true);
			l_factory.setIgnoringElementContentWhitespace(true);
			l_factory.setValidating(false);
			DocumentBuilder li_documentBuilder = l_factory.newDocumentBuilder();
			Document l_domTreeXML = li_documentBuilder.parse(new File(CommonUtility.getBaseFilePath(this.getClass().getResource("NavCreateConsistencyGroupPanel.class"),NAV.getProperty("Navisphere.FILE25"))));
			NodeList l_NodeList = l_domTreeXML.getElementsByTagName("item");
			NodeList l_navisphereNodelist = l_domTreeXML.getElementsByTagName("navisphere");
			Node l_nodeStorageVal;
			for (int li_indexStorage = 0; li_indexStorage < l_NodeList.getLength(); li_indexStorage++) {
				l_nodeStorageVal = l_NodeList.item(li_indexStorage);
				if (l_nodeStorageVal != null) {
					NamedNodeMap namedNodeMap = l_nodeStorageVal.getAttributes();
					Node l_nodeObjId = namedNodeMap.getNamedItem("id");
					String l_strStorageId = namedNodeMap.getNamedItem("storageId").getNodeValue();
					if (l_strStorageId.equalsIgnoreCase(l_daoSelectedGroup.getStorageId())
							&& l_daoSelectedGroup.getObjectId().equalsIgnoreCase(l_nodeObjId.getNodeValue())) {
						if (bIcon) {
							namedNodeMap.getNamedItem("icon").setNodeValue(sName);
						} else {
							namedNodeMap.getNamedItem("name").setNodeValue(sName);
						}
					}
				}
			}
			CommonUtility.updateXML(l_navisphereNodelist,CommonUtility.getBaseFilePath(this.getClass().getResource("NavCreateConsistencyGroupPanel.class"),NAV.getProperty("Navisphere.FILE25")));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes the group part from a remote-mirror label by keeping the text up to the first ";"
	 * and the text after the last ";": "RM1[Sync;CG1;Active]" becomes "RM1[Sync;Active]". A label
	 * with a single ";" comes out unchanged. sRemoteMirror must contain "[".
	 */
	private void AlterRemoteMirror(String sRemoteMirror, String sName) {
		System.out.println(sName + "    ALTRE    ARGUEMENTS IN REMOTE  IMRRRO .......... "+ sRemoteMirror);
		sRemoteMirror = sRemoteMirror.substring(0, sRemoteMirror.indexOf("["));
		Enumeration l_enumHeader = ((NavTreeXmlDAO) l_daoSelectedGroup.getRoot().getChildAt(0)).children();
		while (l_enumHeader.hasMoreElements()) {
			NavTreeXmlDAO l_navRemote = (NavTreeXmlDAO) l_enumHeader.nextElement();
			Enumeration l_enumHeader1 = l_navRemote.children();
			while (l_enumHeader1.hasMoreElements()) {
				NavTreeXmlDAO l_navRemoteImage = (NavTreeXmlDAO) l_enumHeader1.nextElement();
				if (l_navRemoteImage.getObjectId().equalsIgnoreCase("REM01")&& l_navRemoteImage.getChildCount() > 0) {
					Enumeration l_enumHeader2 = l_navRemoteImage.children();
					while (l_enumHeader2.hasMoreElements()) {
						NavTreeXmlDAO l_navRemoteMirror = (NavTreeXmlDAO) l_enumHeader2
								.nextElement();
						System.out
								.println("ALTER REMOTE MIRROR ........."+ l_navRemoteMirror.getName());
						if (l_navRemoteMirror.getName().startsWith(sRemoteMirror + "[")) {
							String l_sName = l_navRemoteMirror.getName();
							String l_sNavisphere = l_sName.substring(l_sName.lastIndexOf(";") + 1, l_sName.length());
							String l_sTemp = l_sName.substring(0,l_sName.indexOf(";") + 1);
							l_sName = l_sTemp + l_sNavisphere;
							System.out.println(l_sName + "NAME CHANGE ........ "
									+ l_navRemoteMirror.getName());
							updateNode(l_navRemoteMirror, l_sName, false);
							l_navRemoteMirror.setName(l_sName);
						}
					}
				}
			}
		}
	}

	/**
	 * Looks up the storage's root element with CommonUtility.getSelectedRoot and inserts a copy of
	 * the node under the item whose id is p_strNodeId. The file is written back even when no root
	 * is found. p_strNodeValue only decides whether a line is printed.
	 */
	public void addNodeToXmlFile(String l_sStorageID, NavTreeXmlDAO l_daoSelectedFolder,
			String p_strNodeId, String p_strNodeValue) {
		Document m_domTreeXML = null;
		try {
			DocumentBuilderFactory l_factory = DocumentBuilderFactory.newInstance();
			l_factory.setIgnoringComments(true);
			l_factory.setCoalescing(true);
			l_factory.setIgnoringElementContentWhitespace(true);
			l_factory.setValidating(false);
			DocumentBuilder li_documentBuilder = l_factory.newDocumentBuilder();
			m_domTreeXML = li_documentBuilder.parse(new File(CommonUtility.getBaseFilePath(m_url, NAV.getProperty("Navisphere.FILE25"))));
			org.w3c.dom.NodeList l_nodeValue = m_domTreeXML.getElementsByTagName("navisphere");
			Node l_SelectedRoot = CommonUtility.getSelectedRoot(l_nodeValue,l_sStorageID);
			if (l_SelectedRoot != null) {
				if (p_strNodeValue.trim().length() > 0) {
					System.out.println("ADD Node >>>>>>>>>>>>> ");
				}
				addNode(l_SelectedRoot, p_strNodeId, l_daoSelectedFolder,p_strNodeValue);
			}
			CommonUtility.updateXML(l_nodeValue,CommonUtility.getBaseFilePath(m_url, NAV.getProperty("Navisphere.FILE25")));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Makes a shallow copy of the matched item (attributes only, no children). It overwrites the
	 * copy's identity and settings attributes from l_navDAO and the panel, then appends the copy as
	 * a child of that item. Attributes that are not overwritten keep the parent's values. The
	 * parent is returned, not the copy.
	 */
	private org.w3c.dom.Node insertXmlNode(Node node, NavTreeXmlDAO l_navDAO) {
		System.out
				.println("****************************************    "
						+ node.getNodeValue()
						+ "  Insert Xml Node *************************************** "+ l_navDAO.getIcon());
		org.w3c.dom.Node l_nodeTemp = null;
		String l_strResendistPolicy = "";
		l_nodeTemp = node.cloneNode(false);
		org.w3c.dom.NamedNodeMap l_NodeMap = l_nodeTemp.getAttributes();
		Document factory = l_nodeTemp.getOwnerDocument();
		Attr attrDescription = factory.createAttribute("Description");
		attrDescription.setValue(m_txtDescription.getText().toString());
		l_nodeTemp.getAttributes().setNamedItem(attrDescription);

		Attr attrRecoverPolicy = factory.createAttribute("RecoverPolicy");
		attrRecoverPolicy.setValue(String
				.valueOf(m_radAutomatic.isSelected()));
		l_nodeTemp.getAttributes().setNamedItem(attrRecoverPolicy);

		Attr attrSyncHigh = factory.createAttribute("SyncRateHigh");
		attrSyncHigh.setValue(String.valueOf(m_radHigh.isSelected()));
		l_nodeTemp.getAttributes().setNamedItem(attrSyncHigh);

		Attr attrSyncMedium = factory.createAttribute("SyncRateMedium");
		attrSyncMedium.setValue(String.valueOf(m_radMedium.isSelected()));
		l_nodeTemp.getAttributes().setNamedItem(attrSyncMedium);

		Attr attrUpdateManual = factory.createAttribute("UpdateManual");
		attrUpdateManual.setValue(String.valueOf(m_radManualUpdate.isSelected()));
		l_nodeTemp.getAttributes().setNamedItem(attrUpdateManual);

		Attr attrStartUpdate = factory.createAttribute("StartUpdate");
		attrStartUpdate.setValue(String.valueOf(m_radStartUpdate.isSelected()));
		l_nodeTemp.getAttributes().setNamedItem(attrStartUpdate);
		if (l_NodeMap.getNamedItem("id") != null) {
			l_NodeMap.getNamedItem("id").setNodeValue(l_navDAO.getObjectId());
		}
		if (l_NodeMap.getNamedItem("alias") != null
				&& l_navDAO.getAliasName() != null) {
			l_NodeMap.getNamedItem("alias").setNodeValue(l_navDAO.getAliasName());
		}
		if (l_NodeMap.getNamedItem("name") != null) {
			l_NodeMap.getNamedItem("name").setNodeValue(l_navDAO.getName());
		}
		if (l_NodeMap.getNamedItem("name") != null
				&& l_NodeMap.getNamedItem("name").getNodeValue() != null) {
			l_NodeMap.getNamedItem("name").setNodeValue(l_navDAO.getName());
		}
		String l_strTemp = "";
		// Only the listed icon file names map to a relative path; any other icon is stored as an
		// empty string. openIcon and closeIcon get the full path that l_navDAO holds.
		if (l_NodeMap.getNamedItem("icon") != null) {
			l_strTemp = "";
			if (l_navDAO.getIcon().endsWith("nv_rm.gif")) {
				l_strTemp = "/images/tree/nv_rm.gif";
			} else if (l_navDAO.getIcon().endsWith("nv_rm1.gif")) {
				l_strTemp = "/images/tree/nv_rm1.gif";
			} else if (l_navDAO.getIcon().endsWith("nv_rmp.gif")) {
				l_strTemp = "/images/popup/nv_rmp.gif";
			} else if (l_navDAO.getIcon().endsWith("nv_disk.gif")) {
				l_strTemp = "/images/tree/nv_disk.gif";
			} else if (l_navDAO.getIcon().endsWith("nv_ln_type_one.gif")) {
				l_strTemp = "/images/tree/nv_ln_type_one.gif";
			} else if (l_navDAO.getIcon().endsWith("nv_ln_type_five.gif")) {
				l_strTemp = "/images/tree/nv_ln_type_five.gif";
			} else if (l_navDAO.getIcon()
					.endsWith("nv_ln_type_disk.gif")) {
				l_strTemp = "/images/tree/nv_ln_type_disk.gif";
			} else if (l_navDAO.getIcon()
					.endsWith("nv_ln_type_three.gif")) {
				l_strTemp = "/images/tree/nv_ln_type_three.gif";
			} else if (l_navDAO.getIcon()
					.endsWith("nv_ln_type_onebyzero.gif")) {
				l_strTemp = "/images/tree/nv_ln_type_onebyzero.gif";
			} else if (l_navDAO.getIcon().endsWith("nv_rm_pi.gif")) {
				l_strTemp = "/images/tree/nv_rm_pi.gif";
			}
			l_NodeMap.getNamedItem("icon").setNodeValue(l_strTemp);
		}
		if (l_NodeMap.getNamedItem("openIcon") != null) {
			l_NodeMap.getNamedItem("openIcon").setNodeValue(l_navDAO.getIcon());
		}
		if (l_NodeMap.getNamedItem("closeIcon") != null) {
			l_NodeMap.getNamedItem("closeIcon").setNodeValue(l_navDAO.getIcon());
		}
		if (l_NodeMap.getNamedItem("popupid") != null) {
			l_NodeMap.getNamedItem("popupid").setNodeValue(l_navDAO.getPopupId());
		}
		// parent_id and storageId both receive the node's storage id.
		if (l_NodeMap.getNamedItem("parent_id") != null) {
			l_NodeMap.getNamedItem("parent_id").setNodeValue(
					l_navDAO.getStorageId());
		}
		if (l_NodeMap.getNamedItem("storageId") != null) {
			l_NodeMap.getNamedItem("storageId").setNodeValue(
					l_navDAO.getStorageId());
		}
		node.appendChild(l_nodeTemp);

		return node;
	}

	/**
	 * Tree nodes get the full image paths built in the constructor, while the file stores the
	 * matching relative paths. The nodes changed are the mirror node, the first child of the root,
	 * the parent and the grandparent.
	 */
	private void setIcon(NavTreeXmlDAO l_navRemoteMirror) {
		l_navRemoteMirror.setIcon(l_strimageurl);
		((NavTreeXmlDAO) l_navRemoteMirror.getRoot().getChildAt(0)).setIcon(l_strRemoimage);
		((NavTreeXmlDAO)l_navRemoteMirror.getParent()).setIcon(l_strTreeHeadurl);
		((NavTreeXmlDAO)l_navRemoteMirror.getParent().getParent()).setIcon(l_strStorageurl);
		updateNode(l_navRemoteMirror, "/images/tree/nv_rm1.gif", true);
		updateNode((NavTreeXmlDAO) l_navRemoteMirror.getRoot().getChildAt(0),"/images/tree/nv_storage.gif", true);
		updateNode((NavTreeXmlDAO)l_navRemoteMirror.getParent(),"/images/tree/nv_rm.gif", true);
		updateNode((NavTreeXmlDAO)l_navRemoteMirror.getParent().getParent(), "/images/tree/nv_window.gif", true);
	}

	/**
	 * Searches up to three levels below node for an item whose id equals id, ignoring case, and
	 * appends a copy of DLUNICO there through insertXmlNode. A match among the direct children
	 * inserts and returns at once. A deeper match only ends its own inner loop, so further matches
	 * in other branches also get a copy. Nodes without attributes, such as text, are skipped. The
	 * given node is returned.
	 */
	public org.w3c.dom.Node addNode(org.w3c.dom.Node node, String id,NavTreeXmlDAO DLUNICO, String typeId) {
		Node l_nodeReturn = null;
		if (node == null)
			return l_nodeReturn;
		NodeList l_itemNodes = node.getChildNodes();
		int i = 0;
		// item returns null for an index at or past the end, and the null check below skips it.
		while (i <= l_itemNodes.getLength()) {
			Object l_objAny = null;
			Node l_node = l_itemNodes.item(i);
			i++;
			if (l_node != null) {
				org.w3c.dom.NamedNodeMap l_NodeMap = l_node.getAttributes();
				if (l_NodeMap != null && l_NodeMap.getNamedItem("id") != null
						&& l_NodeMap.getNamedItem("id").getNodeValue() != null
						&& l_NodeMap.getNamedItem("id").getNodeValue().equalsIgnoreCase(id)) {
					System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&   INSERT XML NODE ");
					insertXmlNode(l_node, DLUNICO);
					return node;
				} else {
					NodeList l_nodeFirstChildNodes = l_node.getChildNodes();
					for (int k = 0; k <= l_nodeFirstChildNodes.getLength(); k++) {
						Node l_node1 = null;
						l_node1 = l_nodeFirstChildNodes.item(k);
						if (l_node1 != null && l_node1.toString().trim().length() > 1) {
							org.w3c.dom.NamedNodeMap l_NodeMap1 = l_node1.getAttributes();
							if (l_NodeMap1 != null && l_NodeMap1.getNamedItem("id") != null && l_NodeMap1.getNamedItem("id").getNodeValue() != null&& l_NodeMap1.getNamedItem("id").getNodeValue().equalsIgnoreCase(id)) {
								System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&"
										+ "   INSERT XML NODE 1234154678 &&&&&&&&&&&&");
								insertXmlNode(l_node1, DLUNICO);
								break;
							} else {
								NodeList l_nodeChildNodes = l_node1.getChildNodes();
								org.w3c.dom.NamedNodeMap l_NodeAttrs = l_node1.getAttributes();
								String l_strMaxStorageID = "";
								Document l_nodeValue = l_node1.getOwnerDocument();
								Attr attrDescription = l_nodeValue.createAttribute("Description");
								attrDescription.setValue(m_txtDescription.getText());

								Attr attrRecoverPolicy = l_nodeValue.createAttribute("RecoverPolicy");
								attrRecoverPolicy.setValue(String.valueOf(m_radAutomatic.isSelected()));
								
								Attr attrSyncHigh = l_nodeValue.createAttribute("SyncRateHigh");
								attrSyncHigh.setValue(String.valueOf(m_radHigh.isSelected()));

								Attr attrSyncMedium = l_nodeValue.createAttribute("SyncRateMedium");
								attrSyncHigh.setValue(String.valueOf(m_radMedium.isSelected()));

								Attr attrUpdateManual = l_nodeValue.createAttribute("UpdateManual");
								attrUpdateManual.setValue(String.valueOf(m_radManualUpdate.isSelected()));
								
								Attr attrStartUpdate = l_nodeValue.createAttribute("StartUpdate");
								attrStartUpdate.setValue(String.valueOf(m_radStartUpdate.isSelected()));
								if (l_NodeAttrs != null && l_NodeAttrs.getNamedItem("name") != null
										&& l_NodeAttrs.getNamedItem("name").getNodeValue() != null) {
									String l_strValue = l_NodeAttrs.getNamedItem("name").getNodeValue();
								}

								// ***************************SECOND CHILD**************************
								for (int g = 0; g <= l_nodeChildNodes.getLength(); g++) {
									Node l_nodeChildNode2 = null;
									l_nodeChildNode2 = l_nodeChildNodes.item(g);
									if (l_nodeChildNode2 != null&& l_nodeChildNode2.toString().trim().length() > 1) {
										org.w3c.dom.NamedNodeMap l_NodeSecondCHildAttrs = l_nodeChildNode2.getAttributes();
										if (l_NodeSecondCHildAttrs != null&& l_NodeSecondCHildAttrs.getNamedItem("id") != null&& l_NodeSecondCHildAttrs.getNamedItem("id").getNodeValue() != null   && l_NodeSecondCHildAttrs.getNamedItem("id").getNodeValue().equalsIgnoreCase(id)) {
											insertXmlNode(l_nodeChildNode2, DLUNICO);
											System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&   INSERT XML NODE &&&&&&&&&&&&");
											break;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return node;
	}

}
