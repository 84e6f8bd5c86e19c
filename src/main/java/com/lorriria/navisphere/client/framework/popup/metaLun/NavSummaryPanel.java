/*
 * Shows the last page of a LUN expand wizard and, on Finish, rewrites the storage tree and its
 * backing XML file so that the expanded LUN becomes a metaLUN. The constructor reads the storage
 * system selected on an earlier page and picks node F3 or F4 as the storage root, and later steps
 * read more static tables and labels from earlier wizard pages. Finish calls run, which waits and
 * then goes through updateTree into addMetaToSGLUNFolders. That method builds metaLUN copies under
 * the storage group and the metaLUNs folder, then hands over to addToTree for the SP, RAID group
 * and PV copies. Most tree insertions are followed by an XML write, either through
 * addNodeToXmlFile, which re-parses the file and adds a renamed copy of the parent element under
 * that parent, or through the NavExpandLunAddToXml helper.
 */
package com.lorriria.navisphere.client.framework.popup.metaLun;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.framework.NavWarningDialog;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavUpdateLunXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Summary page of the LUN expand wizard.
 */
public class NavSummaryPanel extends JPanel implements Runnable {
	/**
	 * Language resources; every caption, font name and the XML file path come from its properties,
	 * so initResources must run before the first getProperty call.
	 */
	NAVLanguage NAV=new NAVLanguage();
	protected Font font, genFont;
	protected TitledBorder titleBorder;
	protected JButton btnBack, btnNext, btnFinish, btnCancel;
	protected URL url;
	protected String strText;
	protected String status = "";
	protected Icon imgIcon;
	protected NavTreeXmlDAO selectedLun_DAO = null;
	/**
	 * The wizard window that holds this panel; Back, Finish and showSuccessDialog dispose it after
	 * opening the next window.
	 */
	protected NavSummaryFrame frame;
	protected JScrollPane scrollpaneLun;
	protected String lunName, lunAliasName;
	/**
	 * Rows chosen on an earlier page. Each element is a Vector whose index 0 is a NavTableDAO with
	 * the LUN name, index 1 one whose display string is the LUN id and whose image URL tells the
	 * LUN kind, and index 2 one with the capacity text, as mlSummaryPanel, addToTree and
	 * addComponent read them.
	 */
	protected Vector vecSelectedLuns;
	/**
	 * selectType is rewritten by mlSummaryPanel to "Concatenate" or "Stripe". Later branches
	 * compare it case-insensitively with "stripe", and addComponent compares it with
	 * "Concatenate", so the rewrite must happen before any of them run.
	 */
	protected String capacity, metaLunName, defaultOwner, selectType,
			LunAdded;
	protected NavTreeXmlDAO daoStorage;
	protected String lunTree_id;
	protected int counter;
	/**
	 * objID is "F3" or "F4", chosen in the constructor. addMetaToSP, addComponent and the
	 * private-LUN helpers use it as the storage id of the nodes they create, and seriesID is the
	 * series of that storage node.
	 */
	protected String objID = "", seriesID = "";
	protected Vector vecValues;
	protected String autoAssign, elementSizeMultiplier, expansionRate,
			alignmentOffset;
	protected int userCapacity, maxCapacity;
	protected String name, id, icon;

	protected String parentName;
	protected NavTreeXmlDAO daoParentLun, Lunselected_DAO;
	protected String metaName_lun, metaAliasName;

	protected Thread runner = null;
	/**
	 * Text of the storage-system row selected when the panel was built. The node-building methods
	 * test it for "Bott-92" again and use storage id F3 when it is found, else F4, matching the
	 * choice made in the constructor.
	 */
	public String rowVal = "";
	DocumentBuilder m_docBuilder = null;

	private Document m_document = null;

	/**
	 * maxMetaLUNCap is set only in addMetaToSP, from the user-capacity label; addMetaToSG reads
	 * it, so addMetaToSP has to run first.
	 */
	protected String type, maxMetaLUNCap;
	public int int_selectstorage = 0;
	/**
	 * Set by addMetaToSGLUNFolders from the number of existing metaLUNs. metaSourceNum renames the
	 * copies of the LUN being expanded and metaDestNum the copies of the LUN added to it, both in
	 * the form "[N]" or "[N; type; FC]" with object id "LUN_N".
	 */
	public int metaSourceNum, metaDestNum;
	public NavTreeXmlDAO ExpandedLunDAO = null;
	/**
	 * Clones of the child found at the insert position, recorded by getPositionForSAPB for SP B
	 * and SP A respectively.
	 */
	NavTreeXmlDAO lunSPBPosDAO = null, lunSPAPosDAO = null;

	/**
	 * Copies the wizard values into fields, resolves the storage root from the storage-system
	 * page's table, and builds the panels last, because panelSummary and mlSummaryPanel read the
	 * fonts, url, selectType and vecSelectedLuns set above.
	 */
	public NavSummaryPanel(NavSummaryFrame frame,
			NavTreeXmlDAO selectedLun_DAO, Vector vecSelectedLuns,
			String capacity, String metaLunName, String defaultOwner,
			String selectType, int userCapacity, int maxCapacity) {
		NAV.initResources();
		type=NAV.getProperty("Navisphere.NAV1299");
		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 13);
		genFont = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
		// URL of this class file, used as the base that CommonUtility.getBaseFilePath resolves
		// image paths and the XML file path against.
		url = getClass().getResource("NavSummaryPanel.class");

		this.frame = frame;
		this.selectedLun_DAO = selectedLun_DAO;
		this.vecSelectedLuns = vecSelectedLuns;
		this.capacity = capacity;
		this.metaLunName = metaLunName;
		this.defaultOwner = defaultOwner;
		this.selectType = selectType;
		this.userCapacity = userCapacity;
		this.maxCapacity = maxCapacity;
		// Needs a row selected in the static table of the storage-system page; with none,
		// getSelectedRow gives -1, and getValueAt is then asked for row -1.
		int_selectstorage = NavStoragesystemExpandPanel.tblInstalledSoftware
				.getSelectedRow();
		rowVal = NavStoragesystemExpandPanel.tblInstalledSoftware.getValueAt(
				int_selectstorage, 0).toString();
		// A row whose text contains "Bott-92" maps to storage node F3; any other row maps to F4.
		if (rowVal.trim().indexOf("Bott-92") != -1) {
			objID = "F3";
		} else {
			objID = "F4";

		}
		
		// Root node of the chosen storage system in the shared tree data. getMetaLunDAO,
		// addMetaToSP, addMetaToSG and the private-LUN helpers search below it.
		daoStorage = CommonUtility.getObjectById(objID);
		seriesID = daoStorage.getSeriesId();
		
		getPanels();
	}

	/**
	 * Splits the panel into the summary block above and the button strip below, in the coordinate
	 * units Layouter uses.
	 */
	public void getPanels() {
		JPanel panelHolder = new JPanel();
		Layouter layouter = new Layouter(this);
		layouter.add(panelSummary(), 5, 5, 995, 895, true, 0, 0, 0, 0, 0);
		layouter.add(btnPanel(), 5, 900, 995, 995, true, 0, 0, 0, 0, 0);
	}

	/**
	 * Builds the summary block: a banner image on the left, a caption, and on the right an intro
	 * label, the scrollable list from mlSummaryPanel and a Save button that stays disabled.
	 */
	public JPanel panelSummary() {
		JPanel panelSummary = new JPanel();

		JPanel panelBanner = new JPanel();
		JPanel mlSummPanel = new JPanel();
		JLabel lblSummaryGif = new JLabel();
		JButton btnSave = new JButton();

		imgIcon = new ImageIcon(CommonUtility.getBaseFilePath(url,
				"images/metalun/nv_start.gif"));
		lblSummaryGif.setIcon(imgIcon);
		panelBanner.add(lblSummaryGif);

		mlSummPanel = new JPanel();
		titleBorder = new TitledBorder(new EtchedBorder(),
				NAV.getProperty("Navisphere.NAV1761"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, genFont);

		mlSummPanel.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0,
				Color.darkGray));

		JLabel lblSummText = new JLabel();
		strText = NAV.getProperty("Navisphere.NAV0589");
		btnSave.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
		btnSave.setText(NAV.getProperty("Navisphere.NAV2512"));// Save
		btnSave.setMnemonic('S');
		btnSave.setEnabled(false);
		lblSummText.setText(strText);
		lblSummText.setFont(genFont);
		mlSummPanel.setFont(font);
		// mlSummaryPanel also normalises selectType, so this call, made from the constructor,
		// fixes that field before any button handler can read it.
		scrollpaneLun = new JScrollPane(mlSummaryPanel());

		Layouter l_mlSummPanel = new Layouter(mlSummPanel);

		l_mlSummPanel
				.add(lblSummText, 10, 5, 998, 150, true, 0, 0, 0, 0, 0);
		l_mlSummPanel.add(scrollpaneLun, 10, 151, 978, 900, true, 0, 0, 0, 0,
				0);
		l_mlSummPanel.add(btnSave, 760, 925, 980, 999, true, 0, 0, 0, 0, 0);

		Layouter l_panelSummary = new Layouter(panelSummary);

		l_panelSummary.add(panelBanner, 20, 30, 310, 970, true, 0, 0, 0, 0, 0);

		JLabel lblSummaryText = new JLabel();
		lblSummaryText.setText(NAV.getProperty("Navisphere.NAV1761"));// Summary
		l_panelSummary
				.add(lblSummaryText, 325, 30, 999, 110, true, 0, 0, 0, 0,
						0);

		l_panelSummary.add(mlSummPanel, 325, 120, 999, 999, true, 0, 0, 0, 0,
				0);
		return panelSummary;

	}// end panelSummary

	/**
	 * Builds the caption/value grid of the summary. Rows are 50 units tall, captions sit at x 2 to
	 * 400 and values at 401 to 900, and each selected LUN gets one more label at the bottom.
	 */
	public JPanel mlSummaryPanel() {
		JPanel dispPanel = new JPanel();
		dispPanel.setBorder(BorderFactory.createEmptyBorder());
		JLabel lblPreAllLunText = new JLabel();
		JLabel lblAllLstLunSel = new JLabel();
		JLabel lblPreLunName = new JLabel();
		JLabel lblPreLunPara = new JLabel();
		JLabel lblPreMetaLunVal = new JLabel();
		JLabel lblMetaLunCap = new JLabel();
		JLabel lblPreMetaLunCap = new JLabel();
		JLabel lblCurrLunCap = new JLabel();
		JLabel lblPreLunCap = new JLabel();
		JLabel lblPreLunSelected = new JLabel();
		JLabel lblPreMaxLunCap = new JLabel();
		JLabel lblLunMaxCap = new JLabel();
		JLabel lblPreDeftOwner = new JLabel();
		// empty placeholder labels
		JLabel lblPreTotLunCap = new JLabel();
		JLabel lblCurrLunCapVal = new JLabel();
		JLabel lblExtySelOfLun = new JLabel();
		JLabel lblSPOwner = new JLabel();
		JLabel lblSpare1 = new JLabel();
		JLabel lblSpare2 = new JLabel();
		JLabel lblSpare3 = new JLabel();
		JLabel lblSpare4 = new JLabel();
		JLabel lblSpare5 = new JLabel();
		JLabel lblSpare6 = new JLabel();

		// Normalises the striping mode shown and used later. "CONCAT" in any case becomes
		// "Concatenate"; "stripe" and every other value, including an empty string, become
		// "Stripe".
		if (selectType.equalsIgnoreCase("concat")) {
			selectType = "Concatenate";
		} else if (selectType.equalsIgnoreCase("stripe")) {
			selectType = "Stripe";
		} else {
			selectType = "Stripe";

		}

		lblPreAllLunText.setText(NAV.getProperty("Navisphere.NAV0377"));
		lblPreAllLunText.setFont(genFont);
		lblAllLstLunSel.setText("============");
		// Reads the name typed on the settings page directly from that page's static text field.
		String strLunVal_txt = NavMLSettingsPanel.txtLunName.getText();
		lblPreLunName.setText(NAV.getProperty("Navisphere.NAV0375"));
		lblPreLunName.setFont(genFont);
		lblPreLunPara.setText(strLunVal_txt);
		lblPreLunPara.setFont(genFont);
		lblPreMetaLunVal.setText(NAV.getProperty("Navisphere.NAV0518"));
		lblPreMetaLunVal.setFont(genFont);
		String metaLunCapVal = NavUnusedLunsPanel.lblcurrentCapValue.getText();
		// Keeps the part before the first '.' and appends ".000". The label text must contain a
		// '.'.
		String metaLunCap = metaLunCapVal.substring(0, metaLunCapVal
				.indexOf(".")).trim()
				+ ".000";
		String totalMetaLunCap = NavUnusedLunsPanel.lblcapacityUserValue
				.getText();
		// Same rule for the user-capacity label plus a unit: "123.456 GB" gives "123.000 GB".
		String totalMetaLunCapVal = totalMetaLunCap.substring(0, totalMetaLunCap
				.indexOf(".")).trim()
				+ ".000" + " GB";

		lblMetaLunCap.setText(totalMetaLunCapVal);
		lblMetaLunCap.setFont(genFont);
		lblPreMetaLunCap.setText(NAV.getProperty("Navisphere.NAV0368"));
		lblPreMetaLunCap.setFont(genFont);
		// The value beside the NAV0368 caption is defaultOwner, and the value beside the NAV0316
		// caption further down is the normalised selectType.
		lblCurrLunCap.setText(defaultOwner);
		lblCurrLunCap.setFont(genFont);
		lblPreLunCap.setText(NAV.getProperty("Navisphere.NAV0315"));
		lblPreLunCap.setFont(genFont);
		lblPreLunSelected.setText("=============");
		lblPreMaxLunCap.setText(NAV.getProperty("Navisphere.NAV0316"));
		lblPreMaxLunCap.setFont(genFont);
		lblLunMaxCap.setText(selectType);
		lblLunMaxCap.setFont(genFont);
		lblPreDeftOwner.setText(NAV.getProperty("Navisphere.NAV0386"));
		lblPreDeftOwner.setFont(genFont);

		Layouter l_dispPanel = new Layouter(dispPanel);

		l_dispPanel
				.add(lblPreAllLunText, 2, 2, 400, 60, true, 0, 0, 0, 0, 0);
		l_dispPanel.add(lblAllLstLunSel, 2, 61, 400, 120, true, 0, 0, 0, 0, 0);
		l_dispPanel.add(lblPreLunName, 2, 121, 400, 170, true, 0, 0, 0, 0, 0);
		l_dispPanel.add(lblPreLunPara, 401, 121, 800, 170, true, 0, 0, 0, 0, 0);
		l_dispPanel.add(lblPreMetaLunVal, 2, 171, 400, 220, true, 0, 0, 0, 0,
				0);
		l_dispPanel.add(lblMetaLunCap, 401, 171, 900, 220, true, 0, 0, 0, 0, 0);
		l_dispPanel.add(lblPreMetaLunCap, 2, 221, 400, 270, true, 0, 0, 0, 0,
				0);			
		l_dispPanel.add(lblCurrLunCap, 401, 221, 900, 270, true, 0, 0, 0, 0, 0);

		l_dispPanel.add(lblPreTotLunCap, 2, 271, 400, 320, true, 0, 0, 0, 0, 0);
		l_dispPanel.add(lblCurrLunCapVal, 401, 271, 900, 320, true, 0, 0, 0, 0,
				0);
		l_dispPanel.add(lblExtySelOfLun, 2, 321, 400, 370, true, 0, 0, 0, 0,
				0);
		l_dispPanel.add(lblSPOwner, 401, 321, 900, 370, true, 0, 0, 0, 0,
				0);
		l_dispPanel.add(lblSpare1, 2, 371, 400, 420, true, 0, 0, 0, 0, 0);
		l_dispPanel.add(lblSpare2, 401, 371, 900, 420, true, 0, 0, 0, 0, 0);
		l_dispPanel.add(lblSpare3, 2, 421, 400, 470, true, 0, 0, 0, 0, 0);
		l_dispPanel.add(lblSpare4, 401, 421, 900, 470, true, 0, 0, 0, 0, 0);
		l_dispPanel.add(lblSpare5, 2, 471, 400, 520, true, 0, 0, 0, 0, 0);
		l_dispPanel.add(lblSpare6, 401, 471, 900, 520, true, 0, 0, 0, 0, 0);

		l_dispPanel
				.add(lblPreLunCap, 2, 601, 400, 650, true, 0, 0, 0, 0, 0);
		l_dispPanel.add(lblPreLunSelected, 2, 651, 400, 670, true, 0, 0, 0, 0, 0);
		l_dispPanel
				.add(lblPreMaxLunCap, 2, 671, 400, 720, true, 0, 0, 0, 0, 0);
		l_dispPanel
				.add(lblLunMaxCap, 401, 671, 900, 720, true, 0, 0, 0, 0, 0);
		l_dispPanel.add(lblPreDeftOwner, 2, 721, 400, 760, true, 0, 0, 0, 0,
				0);

		Vector vecLunSelected = new Vector();

		int y = 751;
		Vector vecSelectedLun = vecSelectedLuns;

		// y starts at 776 here and each row adds 55, with the label spanning y-45 to y. The first
		// LUN therefore sits at 786 to 831 and the second at 841 to 886, leaving a 10-unit gap
		// between rows.
		y += 25;
		// one label per selected LUN
		for (int i = 0; i < vecSelectedLun.size(); i++) {
			y += 10;
			y += 45;

			vecLunSelected = new Vector();
			// Only element 0, the name cell, is shown. LunAdded ends up holding the display string
			// of the last row.
			vecLunSelected = (Vector) vecSelectedLun.elementAt(i);
			NavTableDAO daoLunSelected = (NavTableDAO) vecLunSelected
					.elementAt(0);
			LunAdded = daoLunSelected.getDisplayString();

			JLabel lblLunSelected = new JLabel();
			lblLunSelected.setText(daoLunSelected.getDisplayString());
			l_dispPanel.add(lblLunSelected, 15, y - 45, 460, y, true, 0, 0, 0, 0,
					0);
		}

		return dispPanel;
	}// end mlSummaryPanel

	/**
	 * Builds the Back, Next, Finish and Cancel strip. Next starts disabled, and each button's
	 * listener forwards to its own handler method.
	 */
	public JPanel btnPanel() {
		JPanel panelBtn = new JPanel();
		panelBtn.setBorder(new EtchedBorder());
		btnBack = new JButton();
		btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));// Back
		btnBack.setFont(genFont);
		btnNext = new JButton();
		btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));// Next
		btnNext.setFont(genFont);
		btnNext.setEnabled(false);
		btnFinish = new JButton();
		btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));// Finish
		btnFinish.setFont(genFont);
		btnCancel = new JButton();
		btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));// Cancel
		btnCancel.setFont(genFont);

		Layouter l_panelBtn = new Layouter(panelBtn);

		l_panelBtn.add(btnBack, 414, 150, 550, 850, true, 0, 0, 0, 0, 0);
		l_panelBtn.add(btnNext, 560, 150, 696, 850, true, 0, 0, 0, 0, 0);
		l_panelBtn.add(btnFinish, 706, 150, 842, 850, true, 0, 0, 0, 0, 0);
		l_panelBtn.add(btnCancel, 844, 150, 1002, 850, true, 0, 0, 0, 0, 0);

		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnCancel_actionPerformed(e);
			}
		});

		btnFinish.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnFinish_actionPerformed(e);
			}
		});

		btnNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnNext_actionPerformed(e);
			}
		});

		btnBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnBack_actionPerformed(e);
			}
		});
		return panelBtn;
	}

	void btnNext_actionPerformed(ActionEvent e) {


	}// end btnNext_actionPerformed

	/**
	 * Reopens the settings page with the values this page was given; selectType has already been
	 * normalised by mlSummaryPanel by then.
	 */
	void btnBack_actionPerformed(ActionEvent e) {
		new NavMLSettingsFrame(selectedLun_DAO, vecSelectedLuns, capacity,
				selectType, userCapacity, maxCapacity);
		frame.dispose();

	}// end btnBack_actionPerformed

	/**
	 * Opens the result window, closes this wizard window, then calls run directly, so the 2.5
	 * second wait and the tree update happen on the thread that delivered the click.
	 */
	void btnFinish_actionPerformed(ActionEvent e) {

		
		new NavResultExpandSumFrame(selectedLun_DAO, vecSelectedLuns, capacity,
				metaLunName, defaultOwner, selectType, userCapacity, maxCapacity);
		frame.dispose();
		run();
	}// end btnFinish_actionPerformed

	/**
	 * Shows a Yes/No confirmation inside the main desktop. The dialog receives this panel, and
	 * what each answer does is left to NavCancelPopConfirmDialog.
	 */
	void btnCancel_actionPerformed(ActionEvent e) {

		JFrame confirmFrame = new JFrame();
		NavCancelPopConfirmDialog dlgConfirm = null;
		String title = "", strConfqMsg = "";
		StringBuffer sbConfqMsg = new StringBuffer();
		String strOkPath = "";
		String strNoPath = "";

		sbConfqMsg
				.append("Do You really want to cancel the Expand Configuration \n Wizard? ");
		sbConfqMsg.append("\n\n");
		sbConfqMsg
				.append("Select 'Yes' to Cancel the Wizard .Select 'No' to Continue \n Working in the Wizard");

		strConfqMsg = sbConfqMsg.toString();
		title = " Confirm : Expand Wizard";
		strOkPath = "";
		strOkPath = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");
		strNoPath = CommonUtility.getBaseFilePath(url, "/images/tree/nv_ywquestion.gif");
		dlgConfirm = new NavCancelPopConfirmDialog(confirmFrame, this, title,
				strOkPath, strNoPath, strConfqMsg, "");

		// The dialog is given a fixed 360 by 200 size before it is added to the desktop.
		dlgConfirm.setSize(new Dimension(360, 200));
		NavMainApplet.desktop.add(dlgConfirm);

	}
	
	/**
	 * Updates the storage tree after the expansion.
	 */
	public void updateTree() {
		// All metaLUN nodes are built and written first, then every open storage-tree frame is
		// repainted so the new nodes show.
		System.out.println("CAME EXPAND WIZARD SUMMARY to Update tRee");
		addMetaToSGLUNFolders();
		JInternalFrame[] frame = CommonUtility.getInternalFrame(
				NavMainApplet.desktop.getAllFrames(),
				"com.lorriria.navisphere.client.framework.NavInternalFrame");

		for (int i = 0; i < frame.length; i++) {
			NavInternalFrame stframe = (NavInternalFrame) frame[i];
			stframe.nttp.storageTree.updateUI();
			stframe.nttp.storageTree.repaint();
		}// end for
	}

	/**
	 * Shows the result of the expand wizard.
	 */
	public void showSuccessDialog() {

		// The message is caption NAV1230, then metaLunName, then caption NAV0700. The wizard frame
		// is disposed after the dialog is added to the desktop.
		JFrame successFrame = new JFrame();
		NavSuccessErrorDialog successDialog = null;
		String title = "", message = "";
		String strframeImg = "";
		String strFrameIcon = "";

		message = NAV.getProperty("Navisphere.NAV1230") + ""
				+ metaLunName + ""
				+ NAV.getProperty("Navisphere.NAV0700");

		title = NAV.getProperty("Navisphere.NAV0691");
		strframeImg = "";
		strframeImg = CommonUtility.getBaseFilePath(url,
				"/images/metalun/nv_frame.gif");
		strFrameIcon = CommonUtility.getBaseFilePath(url,
				"/images/general/nv_confirm.gif");
		successDialog = new NavSuccessErrorDialog(successFrame, this, title,
				strframeImg, strFrameIcon, message);
		NavMainApplet.desktop.add(successDialog);
		frame.dispose();
	}

	/**
	 * Builds the metaLUN node from the storage group LUN of the selected LUN.
	 */
	public NavTreeXmlDAO getMetaLUNDAO() {
		// Builds a new metaLUN node on every call. addMetaToSGLUNFolders and addToTree each call
		// it again, because the same metaLUN is placed under three different parents and one tree
		// node can have only one parent.
		System.out
				.println("the Metalun dao get name in the get metalundao value is for #########@@@@@@@@@@@@@@@ "
						+ NavUnusedLunsPanel.lunID);
		NavTreeXmlDAO lunDAO = new NavTreeXmlDAO();
		String metaLunValue = "";
		// Trace with a matching name "LUN 5 [5; RAID 5; FC]": the text up to the first ';' plus
		// two characters is "LUN 5 [5; ", the bracket part trimmed is "[5;", the rest is "RAID 5;
		// FC]", and the part after its ';' is " FC]". newVal is therefore "[5; FC]".
		metaLunValue = getMetaLunDAO(NavUnusedLunsPanel.lunID);
		String newVal = "";
		if (metaLunValue.length() > 0) {
			String subStringVal = metaLunValue.substring(0, metaLunValue
					.indexOf(";") + 2);
			String subString = metaLunValue.substring(metaLunValue
					.indexOf("["), metaLunValue.indexOf(";") + 2).trim();
			String mainLunValue = metaLunValue.substring(subStringVal.length(),
					metaLunValue.length());
			String lastLunVal = mainLunValue.substring(mainLunValue.indexOf(";") + 1,
					mainLunValue.length());
			newVal = subString + lastLunVal;
		}

		// The name typed on the settings page is put in front, so "Meta" gives "Meta[5; FC]".
		newVal = NavMLSettingsPanel.txtLunName.getText() + newVal;

		// With no matching storage-group LUN the node gets a fixed default name, while the alias
		// below is still built from newVal, which is then only the typed name.
		if (metaLunValue != null && metaLunValue.length() > 0) {
			lunDAO.setName(newVal);
		} else {
			lunDAO.setName("OracleDB");
		}

		// The object id is the expanded LUN's id plus "_meta", for example "LUN_5_meta".
		lunDAO.setObjectId(NavUnusedLunsPanel.lunID + "_meta");
		String lunIdVal = NavUnusedLunsPanel.lunID;
		lunIdVal.substring(lunIdVal.indexOf("_") + 1, lunIdVal
				.length());
		lunDAO.setIcon(CommonUtility.getBaseFilePath(url, "images/metalun/nv_metalun.gif"));
		System.out
				.println("the Seledted meta Lun Name is))))))))))))))))))))))))))&&&&&&&&&&&&&&&&&&$$$$$$$$$$$@@@@@@@@@@"
						+ newVal);

		String metaAliasname = newVal;
		// The alias is the name up to the first '[', so "Meta[5; FC]" gives "Meta".
		if (metaAliasname.indexOf("[") != -1) {
			metaAliasname = metaAliasname.substring(0, metaAliasname.indexOf("["));
		}
		System.out
				.println("the Seledted meta Lun Name is))))))))))))))))))))))))))&&&&&&&&&&&&&&&&&&$$$$$$$$$$$@@@@@@@@@@"
						+ metaAliasname);

		lunDAO.setAliasName(metaAliasname);
		lunDAO.setPopupId("3");
		lunDAO.setType("meta");
		if (rowVal.trim().indexOf("Bott-92") != -1) {
			lunDAO.setStorageId("F3");
		} else {
			lunDAO.setStorageId("F4");

		}

		return lunDAO;
	}

	/**
	 * Returns the name of the storage group LUN whose object id equals
	 * the given LUN id.
	 */
	public String getMetaLunDAO(String lunId) {
		// Searches every storage group under daoStorage; the storage root is fixed in the
		// constructor, not by rowVal.
		Enumeration sgEnum = null;

		Enumeration storageEnum = null;
		NavTreeXmlDAO innerStorage = new NavTreeXmlDAO();

		NavTreeXmlDAO selectDAo = CommonUtility.getObjectById(daoStorage, "STOREGROUPS");
		 String metaLunValue="";
		sgEnum = selectDAo.children();
		while (sgEnum.hasMoreElements()) {

			innerStorage = (NavTreeXmlDAO) sgEnum.nextElement();

			storageEnum = innerStorage.children();

			while (storageEnum.hasMoreElements()) {
				NavTreeXmlDAO sgChild_dao = (NavTreeXmlDAO) storageEnum
						.nextElement();
				// Only each storage group's "LUNS" child is searched; hosts and other folders are
				// skipped.
				if (sgChild_dao.getName().equalsIgnoreCase("LUNS")) {
					
					Enumeration luns_enum = sgChild_dao.children();
					
					while (luns_enum.hasMoreElements()) {
						
						NavTreeXmlDAO sgChild_lun=(NavTreeXmlDAO)luns_enum.nextElement();
						
						// A child matches only when its id equals lunId, ignoring case. When several
						// children match, the last one visited wins. With no match the result is "".
						if(lunId.equalsIgnoreCase(sgChild_lun.getObjectId())){

							metaLunValue=sgChild_lun.getName();
							
							
							}
							
						}

					}
			
				}

			}
		return metaLunValue;

	}

	/**
	 * Component 0 node of the metaLUN in the storage group.
	 * 
	 * @return NavTreeXmlDAO
	 */
	public NavTreeXmlDAO getComponentDAO() {

		// Builds a new component 0 node for the storage-group copy of the metaLUN, each time it is
		// called.
		NavTreeXmlDAO component_daoC = new NavTreeXmlDAO();

		component_daoC.setName("Component 0");

		// The "Component0_" prefix keeps this id apart from the "MetaComponent0_" ids of the
		// metaLUNs-folder and SP copies, so XML writes that find the parent by id can tell the
		// copies apart.
		component_daoC.setObjectId("Component0_" + NavUnusedLunsPanel.lunID);

		component_daoC
				.setIcon(CommonUtility.getBaseFilePath(url, "images/metalun/nv_mlc.gif"));

		component_daoC.setPopupId("");

		if (rowVal.trim().indexOf("Bott-92") != -1) {
			component_daoC.setStorageId("F3");
		} else {
			component_daoC.setStorageId("F4");

		}

		return component_daoC;
	}
	/**
	 * Component 1 node of the metaLUN in the storage group.
	 * 
	 * @return NavTreeXmlDAO
	 */
	public NavTreeXmlDAO getComponentDAO1() {

		// Component 1 node of the storage-group copy. It is only placed in the tree for
		// concatenation, where addToTree puts the added LUN under it.
		NavTreeXmlDAO component_daoC = new NavTreeXmlDAO();

		component_daoC.setName("Component 1");

		component_daoC.setObjectId("Component1_" + NavUnusedLunsPanel.lunID);

		component_daoC
				.setIcon(CommonUtility.getBaseFilePath(url, "images/metalun/nv_mlc.gif"));

		component_daoC.setPopupId("");

		if (rowVal.trim().indexOf("Bott-92") != -1) {
			component_daoC.setStorageId("F3");
		} else {
			component_daoC.setStorageId("F4");

		}

		return component_daoC;
	}

	/**
	 * Component 0 node of the metaLUN in the metaLUNs folder and the SP.
	 * 
	 * @return NavTreeXmlDAO
	 */
	public NavTreeXmlDAO getMetaComponentDAO() {

		// Component 0 node for the metaLUNs-folder and SP copies of the metaLUN, built new on each
		// call because both copies need their own instance.
		NavTreeXmlDAO component_daoCTM = new NavTreeXmlDAO();

		component_daoCTM.setName("Component 0");

		component_daoCTM.setObjectId("MetaComponent0_" + NavUnusedLunsPanel.lunID);

		component_daoCTM
				.setIcon(CommonUtility.getBaseFilePath(url, "images/metalun/nv_mlc.gif"));

		component_daoCTM.setPopupId("");

		if (rowVal.trim().indexOf("Bott-92") != -1) {
			component_daoCTM.setStorageId("F3");
		} else {
			component_daoCTM.setStorageId("F4");

		}

		return component_daoCTM;
	}

	/**
	 * Component 1 node of the metaLUN in the metaLUNs folder and the SP.
	 * @return
	 * NavTreeXmlDAO
	 */
	public NavTreeXmlDAO getMetaComponentDAO1() {

		// Component 1 for the metaLUNs-folder and SP copies. It is used only on the concatenation
		// path, where it holds the added LUN.
		NavTreeXmlDAO component_daoCTMCS = new NavTreeXmlDAO();

		component_daoCTMCS.setName("Component 1");

		component_daoCTMCS.setObjectId("MetaComponent1_" + NavUnusedLunsPanel.lunID);

		component_daoCTMCS
				.setIcon(CommonUtility.getBaseFilePath(url, "images/metalun/nv_mlc.gif"));

		component_daoCTMCS.setPopupId("");

		if (rowVal.trim().indexOf("Bott-92") != -1) {
			component_daoCTMCS.setStorageId("F3");
		} else {
			component_daoCTMCS.setStorageId("F4");

		}

		return component_daoCTMCS;
	}
	/**
	 * Snapshots node of the metaLUN.
	 * @return
	 */
	public NavTreeXmlDAO getSnapshotDAO() {
		// Snapshots child of a metaLUN copy. Its id is the fixed "SnapshotsMeta", not derived from
		// the LUN.
		NavTreeXmlDAO daoSnapMeta = new NavTreeXmlDAO();

		daoSnapMeta.setName("Snapshots");

		daoSnapMeta.setObjectId("SnapshotsMeta");

		daoSnapMeta.setIcon(CommonUtility.getBaseFilePath(url,
				"images/tree/nv_snapshot_title.gif"));

		daoSnapMeta.setPopupId("");

		if (rowVal.trim().indexOf("Bott-92") != -1) {
			daoSnapMeta.setStorageId("F3");
		} else {
			daoSnapMeta.setStorageId("F4");

		}

		return daoSnapMeta;
	}
	/**
	 * Sessions node of the metaLUN.
	 * @return
	 */
	public NavTreeXmlDAO getSessionsDAO() {
		// Sessions child of a metaLUN copy, built the same way as the snapshots node but with its
		// own icon.
		NavTreeXmlDAO sess_dao = new NavTreeXmlDAO();

		sess_dao.setName("Sessions");

		sess_dao.setObjectId("SnapshotsMeta");

		sess_dao.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_sssessios.gif"));

		sess_dao.setPopupId("");

		if (rowVal.trim().indexOf("Bott-92") != -1) {
			sess_dao.setStorageId("F3");
		} else {
			sess_dao.setStorageId("F4");

		}

		return sess_dao;
	}
	/**
	 * Number of metaLUNs in the metaLUNs folder of the given storage system.
	 * @param daoStrageSys
	 * @return
	 */
	public int getMetaLunNumbers(NavTreeXmlDAO daoStrageSys) {

		// Counts every child of the storage system's "LUN_Metal" folder, whatever its kind.
		// addMetaToSGLUNFolders uses the count to pick the next metaLUN numbers.
		int metaLunCount = 0;
		NavTreeXmlDAO metaLunDAO = new NavTreeXmlDAO();
		metaLunDAO = CommonUtility.getObjectById(daoStrageSys, "LUN_Metal");
		metaLunCount = metaLunDAO.getChildCount();
		System.out
				.println("THE MEtaLuns Child Count value is @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ "
						+ metaLunCount);

		return metaLunCount;

	}
	/**
	 * Adds the new metaLUN to the storage group LUNS folder and to the
	 * metaLUNs folder, then moves the expansion LUN into it.
	 */
	public void addMetaToSGLUNFolders() {

		// Most lookups below start from empty new DAOs, so a lookup that finds nothing leaves a
		// node with no name and no children rather than null.
		NavTreeXmlDAO hostStorageDAO = new NavTreeXmlDAO();

		NavTreeXmlDAO selectedSGDAO = new NavTreeXmlDAO();

		NavTreeXmlDAO selectedLunsFolderDAO = new NavTreeXmlDAO();

		NavTreeXmlDAO aliasDAO = null;

		NavExpandLunAddToXml addXml=new NavExpandLunAddToXml();
		
		Vector vecLunSelected = new Vector();
		// Storage-group copy of the metaLUN and its children. The metaLUNs-folder copy is built
		// separately further down.
		NavTreeXmlDAO metalunDAO = getMetaLUNDAO();
		NavTreeXmlDAO componentDAO = getComponentDAO();
		NavTreeXmlDAO componentDAO1 = getComponentDAO1();
		NavTreeXmlDAO daoSnapMeta = getSnapshotDAO();
		NavTreeXmlDAO daoSessions=getSessionsDAO();
		
		if (rowVal.trim().indexOf("Bott-92") != -1) {
			aliasDAO = CommonUtility.getObjectById("F3");
			
		} else {
			aliasDAO = CommonUtility.getObjectById("F4");

		}

		// Reads the row selected on the storage-type page and appends one of two fixed bracketed
		// host suffixes, chosen by whether the text ends in "240", so it can be compared with host
		// node names.
		int cnt = NavTypeStorageExpandPanel.tblInstalledSoftware.getSelectedRow();
		String rawValue_lun = NavTypeStorageExpandPanel.tblInstalledSoftware
				.getValueAt(cnt, 0).toString();

		if (rawValue_lun.trim().endsWith("240")) {
			rawValue_lun = rawValue_lun + "[10.127.55.240;Fibre]";
		} else {
			rawValue_lun = rawValue_lun + "[10.127.55.241;Fibre]";
		}

		
		cnt = NavSanLunExpandPanel.tblInstalledSoftware.getSelectedRow();
		String SelRowID = NavSanLunExpandPanel.tblInstalledSoftware.getValueAt(
				cnt, 0).toString();
		System.out.println("SelRowID SelRowID ::==>> " + SelRowID);
		// A selected row "12" becomes "LUN_12", the id of the LUN being expanded in the RAID,
		// storage-group and SP trees.
		SelRowID = "LUN_" + SelRowID.trim();

		// new metaLUN numbers count down from 4095
		int lunsNumbers = getMetaLunNumbers(aliasDAO);
		if (lunsNumbers == 0) {
			metaSourceNum = 4094;
			metaDestNum = 4095;
		} else {
			
			// Each earlier expansion takes two numbers. With 3 metaLUNs, dest is 4093 - 6 + 2 =
			// 4089 and source 4088; with 1, dest is 4093 and source 4092.
			metaDestNum = (4093- (lunsNumbers+lunsNumbers)) + 2;
			metaSourceNum = metaDestNum - 1;

		}
		
		// storage group whose host is the selected storage system
		Enumeration sgEnum = CommonUtility.getObjectById(aliasDAO, "STOREGROUPS").children();

		while (sgEnum.hasMoreElements()) {
			NavTreeXmlDAO stg_DAO = (NavTreeXmlDAO) sgEnum.nextElement();
			

			Enumeration sgChild_enum = stg_DAO.children();
			while (sgChild_enum.hasMoreElements()) {
				NavTreeXmlDAO sgChild_DAO = (NavTreeXmlDAO) sgChild_enum
						.nextElement();
				if (sgChild_DAO.getName().equalsIgnoreCase("Hosts")) {
				
					Enumeration host_enum = sgChild_DAO.children();
				
					while (host_enum.hasMoreElements()) {
				
						NavTreeXmlDAO selHostStorage = (NavTreeXmlDAO) host_enum
								.nextElement();
						
						String storageName = selHostStorage.getName();
						

						// Host names are compared trimmed and case-insensitively. If several
						// groups match, the last one wins; if none does, hostStorageDAO stays an
						// empty DAO.
						if (storageName.trim().equalsIgnoreCase(rawValue_lun.trim())) {
							
							hostStorageDAO = stg_DAO;

				
						}

					}

				}

			}
		}
		System.out.println("The hostStorageDAOhostStorageDAOhostStorageDAO Value is"+hostStorageDAO);
		Enumeration selectedSg_enum = CommonUtility.getObjectById(aliasDAO, "STOREGROUPS")
				.children();

		// Second pass: the group with the same name as the host match is taken, and its "LUNS"
		// child becomes the folder the new metaLUN goes into. With duplicate group names, the last
		// one wins.
		while (selectedSg_enum.hasMoreElements()) {
			NavTreeXmlDAO stg_DAO = (NavTreeXmlDAO) selectedSg_enum
					.nextElement();
			if (stg_DAO.getName().equalsIgnoreCase(hostStorageDAO.getName())) {

				selectedSGDAO = stg_DAO;

				Enumeration selectedSGChild_enum = selectedSGDAO.children();

				while (selectedSGChild_enum.hasMoreElements()) {
					NavTreeXmlDAO selectedSgChild_DAO = (NavTreeXmlDAO) selectedSGChild_enum
							.nextElement();

					if (selectedSgChild_DAO.getName().equalsIgnoreCase("LUNS")) {

						selectedLunsFolderDAO = selectedSgChild_DAO;

					}

				}

			}

		}

		// RAID group holding the LUN being expanded
		Enumeration selRaid = CommonUtility.getObjectById(aliasDAO, "RAID").children();

		NavTreeXmlDAO cloneLun = new NavTreeXmlDAO();

		NavTreeXmlDAO selectRaid = new NavTreeXmlDAO();
		String ParentRGid="";

		
		while (selRaid.hasMoreElements()) {

			selectRaid = (NavTreeXmlDAO) selRaid.nextElement();

			Enumeration raidChild = selectRaid.children();

			while (raidChild.hasMoreElements()) {

				NavTreeXmlDAO raidLun = (NavTreeXmlDAO) raidChild.nextElement();

				// If the LUN appears in several RAID groups, the last one visited sets ParentRGid
				// and the clone. The lookup below needs at least one match.
				if (SelRowID.equalsIgnoreCase(raidLun.getObjectId())) {
					ParentRGid=selectRaid.getObjectId();
					cloneLun = raidLun.makeClone(true);

				}

			}
		}
		NavTreeXmlDAO raidgroupDAO = CommonUtility.getObjectById(aliasDAO, ParentRGid);
		
		for(int i=0;i< raidgroupDAO.getChildCount();i++){
			NavTreeXmlDAO raid_child= (NavTreeXmlDAO)raidgroupDAO.getChildAt(i);
		
			if(raid_child.getName().equalsIgnoreCase("Private LUNs")){
			
				
				NavTreeXmlDAO raid_Priv=CommonUtility.getObjectById(aliasDAO,raid_child.getObjectId());
				
				String privLunNames=cloneLun.getName();
				String imageIconNames=cloneLun.getType();
				// Trace: a clone named "Data [12; ...]" with type "r5" and metaSourceNum 4094
				// becomes "Data [4094; r5; FC]" with id "LUN_4094". The name must contain '['.
				String fName=privLunNames.substring(0,privLunNames.indexOf("["));
				
				cloneLun.setName(fName+"["+metaSourceNum+"; "+imageIconNames+"; FC]");
				cloneLun.setObjectId("LUN_"+metaSourceNum);
				// Added through the node itself, not the tree model, and then written to the XML
				// file under the Private LUNs folder's id.
				raid_Priv.add(cloneLun);
				addNodeToXmlFile(cloneLun, raid_Priv.getObjectId(), "Lun");
				
				
			}
		}

		// the last selected row is handed to addToTree
		for (int i = 0; i < vecSelectedLuns.size(); i++) {
			vecLunSelected = (Vector) vecSelectedLuns.elementAt(i);
			((NavTableDAO) vecLunSelected.elementAt(0)).getDisplayString();
		}

		NavTreeXmlDAO raidDAO = CommonUtility.getObjectById(aliasDAO, ParentRGid);
		// Both lookups use the original id; the storage-group node stays in place until addToTree
		// has read it.
		NavTreeXmlDAO sgLunDAO = CommonUtility.getObjectById(selectedLunsFolderDAO, SelRowID);
		NavTreeXmlDAO raidLunDAO = CommonUtility.getObjectById(raidDAO, SelRowID);
		NavTreeXmlDAO raidLunClone = raidLunDAO.makeClone(true);
		System.out.println("ExpaneDA LUN DAO" + raidLunDAO.getName());
		NavTreeXmlDAO raidLunCopy = CommonUtility.getObjectById(raidDAO, SelRowID).makeClone(true);
		
		NavTreeXmlDAO LUNMETAFOLDER= CommonUtility.getObjectById(aliasDAO, "LUN_Metal");
		
		NavTreeXmlDAO metaLunDAO=getMetaLUNDAO();
		NavTreeXmlDAO cs_metalunDAO=getMetaComponentDAO();
		NavTreeXmlDAO cs_metalunDAO1=getMetaComponentDAO1();

		System.out.println("THE vector LUNNAME IS " + vecSelectedLuns.size());

		JInternalFrame[] frames = CommonUtility.getInternalFrame(
				NavMainApplet.desktop.getAllFrames(),
				"com.lorriria.navisphere.client.framework.NavInternalFrame");

		NavTreeXmlDAO selectedLunDAO = raidLunClone.makeClone(true);
		
		String name = selectedLunDAO.getName();
		String fName = name.substring(0, name.indexOf("["));
		// A name such as "Data [12; ...]" becomes "Data [4094]", marked private, for placing under
		// component 0 of the storage-group copy.
		selectedLunDAO.setName(fName+"["+metaSourceNum+"]") ;
		selectedLunDAO.setObjectId("LUN_"+metaSourceNum);
		selectedLunDAO.setType("private");
	
		 // Insert position in the storage group's LUNS folder, ordered by the number after the
		 // last "_" in the LUN id.
		 int lunPositionval=(getPositionForStoargeGroup(selectedLunsFolderDAO, NavUnusedLunsPanel.lunID));
		 
		 System.out.println("the Seledted Meta Lun name is)))))))))))))))))))))))))))))))))))))))))))))))))"+lunPositionval);
		
	
		if (frames != null) {
	
			// Insertions go through the first frame's tree model; the other open frames are
			// repainted further down.
			DefaultTreeModel model = (DefaultTreeModel) (((NavInternalFrame) frames[0]).nttp.storageTree
					.getModel());
			
			// Stripe places the expanded LUN under component 0 only. Concatenation also adds an
			// empty component 1, which addToTree later fills with the added LUN.
			if (selectType.equalsIgnoreCase("stripe")) {
				
				model.insertNodeInto(metalunDAO,  selectedLunsFolderDAO,lunPositionval);
								
				model.insertNodeInto(componentDAO,  metalunDAO,
						metalunDAO.getChildCount());
				
				model
				.insertNodeInto(selectedLunDAO,  componentDAO, componentDAO.getChildCount());
				
				// Each node is written after its insertion into the model, so the parent element
				// it is added under, looked up by id in the XML file, already exists.
				addNodeToXmlFile(metalunDAO, selectedLunsFolderDAO.getObjectId(),"MetaLun");
				addXml.addMetaLunNodeToXmlFile(componentDAO,metalunDAO.getObjectId(),metalunDAO.getName(),"component");
				
				addNodeToXmlFile(selectedLunDAO , componentDAO.getObjectId(), "Lun");
				
			} else {

				model.insertNodeInto(metalunDAO,  selectedLunsFolderDAO,lunPositionval);
				model.insertNodeInto(componentDAO,  metalunDAO, metalunDAO.getChildCount());
				model.insertNodeInto(selectedLunDAO, componentDAO,componentDAO.getChildCount());
				model.insertNodeInto(componentDAO1, metalunDAO,metalunDAO.getChildCount());
				
				addNodeToXmlFile(metalunDAO, selectedLunsFolderDAO.getObjectId(), "MetaLun");
				addXml.addMetaLunNodeToXmlFile(componentDAO,metalunDAO.getObjectId(),metalunDAO.getName(),"component 0");
				addNodeToXmlFile(selectedLunDAO, componentDAO.getObjectId(), "Lun");
				addXml.addMetaLunNodeToXmlFile(componentDAO1,metalunDAO.getObjectId(),metalunDAO.getName(),"component 1");

			}
			
		}
		
	NavTreeXmlDAO LUNMetaCopy = raidLunCopy.makeClone(true);
	String name1 = LUNMetaCopy.getName();
	String fName1 = name1.substring(0, name1.indexOf("["));
	LUNMetaCopy.setName(fName1+"["+metaSourceNum+"]");
	LUNMetaCopy.setObjectId("LUN_"+metaSourceNum);
	LUNMetaCopy.setType("private");
	
	if (frames != null) {
		
			DefaultTreeModel model = (DefaultTreeModel) (((NavInternalFrame) frames[0]).nttp.storageTree
					.getModel());

	if (selectType.equalsIgnoreCase("stripe")) {
		
		System.out.println("Came inside Stripe ok");
		
		// The metaLUN goes in at index 0 of the metaLUNs folder. addToTree relies on this when it
		// reaches component 0 or 1 as getChildAt(0).getChildAt(0 or 1).
		model.insertNodeInto(metaLunDAO,  LUNMETAFOLDER, 0);
		model.insertNodeInto(cs_metalunDAO, metaLunDAO,
				0);
			
		model.insertNodeInto(LUNMetaCopy,
				cs_metalunDAO,0);
		
		
		model.insertNodeInto(daoSnapMeta, metaLunDAO, 1);
		model.insertNodeInto(daoSessions, metaLunDAO,2);
		
		
		// Order written: metaLUN, then session, snap and component, each put first under the
		// metaLUN, which leaves component, snap, session in the file, the same order as in the
		// tree.
		addNodeToXmlFile(metaLunDAO , LUNMETAFOLDER.getObjectId(), "MetaLun");
		addNodeToXmlFile(daoSessions, metaLunDAO.getObjectId(), "session");
		addNodeToXmlFile(daoSnapMeta, metaLunDAO.getObjectId(), "snap");
		
		addNodeToXmlFile(cs_metalunDAO, metaLunDAO.getObjectId(),  "component");
		addNodeToXmlFile(LUNMetaCopy, cs_metalunDAO.getObjectId(), "Lun");
	
	}else {
		
		System.out.println("Came inside Concatinationnnnnnnnnnnnnnnnnnnnnnnn ok");
		
		model.insertNodeInto(metaLunDAO, LUNMETAFOLDER,0);
		
		model.insertNodeInto(cs_metalunDAO, metaLunDAO,
				0);
		model.insertNodeInto(LUNMetaCopy, cs_metalunDAO,cs_metalunDAO.getChildCount());
		
		model.insertNodeInto(cs_metalunDAO1, metaLunDAO,1);
		model.insertNodeInto(daoSnapMeta, metaLunDAO,2);
		model.insertNodeInto(daoSessions, metaLunDAO,3);
		
		// Non-Lun nodes go first under their parent, so they are written in reverse tree order.
		addNodeToXmlFile(metaLunDAO, LUNMETAFOLDER.getObjectId(),  "MetaLun");
		addNodeToXmlFile(daoSessions, metaLunDAO.getObjectId(), "session");
		addNodeToXmlFile(daoSnapMeta, metaLunDAO.getObjectId(), "snap");
		addNodeToXmlFile(cs_metalunDAO1, metaLunDAO.getObjectId(),  "component");
		addNodeToXmlFile(cs_metalunDAO, metaLunDAO.getObjectId(),  "component");
		addNodeToXmlFile(LUNMetaCopy, cs_metalunDAO.getObjectId(), "Lun");
		
	}
	}

	// Every open frame is repainted. This loop reads frames.length whether or not frames was null
	// above.
	for(int i=0;i<frames.length;i++) {
		NavInternalFrame stframe = (NavInternalFrame) frames[i];
		stframe.nttp.storageTree.updateUI();
		stframe.nttp.storageTree.repaint();
	}

	// raidLunCopy still has the original name, because only its clones were renamed, so this
	// removes the expanded LUN from its RAID group.
	for(int i=0;i< raidDAO.getChildCount();i++){
		NavTreeXmlDAO ChildRawDAo=(NavTreeXmlDAO)raidDAO.getChildAt(i);
		if(ChildRawDAo.getName().equalsIgnoreCase(raidLunCopy.getName())){
			ChildRawDAo.removeFromParent();
		}
	}

		// addToTree looks up SelRowID in the storage group's LUNS folder, so that node is detached
		// only after addToTree returns.
		addToTree(vecLunSelected, selectedSGDAO, selectedLunsFolderDAO, metaLunDAO, componentDAO, componentDAO1);
		
		sgLunDAO.removeFromParent();
		
		new NavRemoveLunFromXml(raidLunDAO, raidDAO);
		new NavRemoveLunFromXml(sgLunDAO, selectedLunsFolderDAO);

	}

	/**
	 * Moves the expansion LUN into the new metaLUN under the storage group,
	 * the metaLUNs folder and the owning SP, and updates the XML files.
	 */
	public void addToTree(Vector vec, NavTreeXmlDAO sgDAO,
			NavTreeXmlDAO dAo_folder, NavTreeXmlDAO metalunDAO,
			NavTreeXmlDAO componentDAO,NavTreeXmlDAO componentDAO1) {
		// Works with the last selected row that addMetaToSGLUNFolders passes in, and with the
		// metaLUN and component nodes it has already inserted.
		NavTreeXmlDAO lunDAo_dao = new NavTreeXmlDAO();
		
		String lunOwnerId="";
		String lunSPId="";
		System.out.println("THE Vector row values are "+vec.toString());
		String strType = "LUN";
		NavTableDAO SVDAO = (NavTableDAO) vec.elementAt(1);

		NavTableDAO LunNameDAO = (NavTableDAO) vec.elementAt(0);
		NavTableDAO LunCapDAO = (NavTableDAO) vec.elementAt(2);
		// The icon URL of the id cell sets the kind: "nv_sv" means SNAP and "nv_metalun" means
		// META. META is tested second, so a URL containing both counts as META.
		if (SVDAO.getImageUrl() != null
				&& SVDAO.getImageUrl().indexOf("nv_sv") != -1) {
			strType = "SNAP";

		}
		if (SVDAO.getImageUrl() != null
				&& SVDAO.getImageUrl().indexOf("nv_metalun") != -1) {

			String metaLuNameVal = SVDAO.getDisplayString();
			metaLuNameVal = metaLuNameVal + "_meta";

			strType = "META";

		}
		NavTreeXmlDAO lunSPDAO = null;
		NavTreeXmlDAO aliasDAO;
		String Condition;
		
		// Condition "CX1" or "CX2" is what NavUpdateLunXML receives for storage F3 or F4
		// respectively.
		if (rowVal.trim().indexOf("Bott-92") != -1) {
			aliasDAO = CommonUtility.getObjectById("F3");
			Condition = "CX1";
		} else {
			aliasDAO = CommonUtility.getObjectById("F4");
			Condition = "CX2";
		}
		
		new NavUpdateLunXML(
				Condition, SVDAO.getDisplayString().trim(), "MetaLun");
		
		NavTreeXmlDAO rawLunDAO = CommonUtility.getObjectById(aliasDAO, "SPA01");
		
		NavTreeXmlDAO lun_sp_b_tree = CommonUtility.getObjectById(aliasDAO, "SPB01");
		
		NavTreeXmlDAO snapTree = CommonUtility.getObjectById(aliasDAO, "SNAPSHOTS");

		// The added LUN is looked up under SP A first and SP B only if SP A does not hold it. If
		// it is in neither, an empty DAO is cloned.
		if (lunSPDAO == null) {
			lunSPDAO = CommonUtility.getObjectById(rawLunDAO, "LUN_"
					+ SVDAO.getDisplayString());
		}
		if (lunSPDAO == null) {
			lunSPDAO = CommonUtility.getObjectById(lun_sp_b_tree, "LUN_"
					+ SVDAO.getDisplayString());
		} 
		if (lunSPDAO != null) {
			lunDAo_dao = (NavTreeXmlDAO) lunSPDAO.clone();
		}
		
		if (strType.equalsIgnoreCase("LUN")) {
			
			CommonUtility.getObjectById(sgDAO, "STORAGELUN");

		} else if (strType.equalsIgnoreCase("SNAP")) {
				
			CommonUtility.getObjectById(sgDAO, "SNAPNAMES");
				
			// For a snapshot or a metaLUN, the node is taken from the snapshots tree or from
			// "LUN_<id>_meta" under SP A and then SP B. The clone below needs that lookup to find
			// something.
			lunDAo_dao = CommonUtility.getObjectById(snapTree, "LUN_"
					+ SVDAO.getDisplayString());

		} else if (strType.equalsIgnoreCase("META")) {
		
			CommonUtility.getObjectById(sgDAO, "STORAGELUN");
				
			lunDAo_dao = CommonUtility.getObjectById(rawLunDAO, "LUN_"
					+ SVDAO.getDisplayString() + "_meta");

			// metaLUN may be owned by SP B
			if (lunDAo_dao == null) {
				lunDAo_dao = CommonUtility.getObjectById(lun_sp_b_tree, "LUN_"
						+ SVDAO.getDisplayString() + "_meta");
				
			}

		}
		
		NavTreeXmlDAO lunAliasDaO1 = (NavTreeXmlDAO) lunDAo_dao.clone();
		JInternalFrame[] frames = CommonUtility.getInternalFrame(
				NavMainApplet.desktop.getAllFrames(),
				"com.lorriria.navisphere.client.framework.NavInternalFrame");
		
		new NavWarningDialog();
		
		NavTreeXmlDAO newLUnsCond= CommonUtility.getObjectById(aliasDAO,"LUN_Metal");

		if (frames != null) {
			NavTreeXmlDAO lunCloneDAO = (NavTreeXmlDAO) lunDAo_dao.clone();
			System.out.println("dAo vlusn is  " + lunCloneDAO);
			System.out.println("Storage dao " + sgDAO.getName());
			
			DefaultTreeModel model = (DefaultTreeModel) (((NavInternalFrame) frames[0]).nttp.storageTree
					.getModel());
			
			Enumeration raidEnum=CommonUtility.getObjectById(aliasDAO, 
					"RAID").children();
			NavTreeXmlDAO RAIDDAoLun=new NavTreeXmlDAO();
			String raidGroupId="";
			// Finds the RAID group holding the added LUN. When several match, the last one visited
			// wins, and lunOwnerId is later overwritten by the SP search.
			while(raidEnum.hasMoreElements()){
				NavTreeXmlDAO RAIDDAoFol=(NavTreeXmlDAO) raidEnum.nextElement();
			
				Enumeration luns_raidEnum=RAIDDAoFol.children();
				while(luns_raidEnum.hasMoreElements()){
				
					NavTreeXmlDAO raid_loop=(NavTreeXmlDAO)luns_raidEnum.nextElement();
			
					if(lunCloneDAO.getObjectId().equalsIgnoreCase(raid_loop.getObjectId())){
				
						lunOwnerId=raid_loop.getObjectId();
						raidGroupId=RAIDDAoFol.getObjectId();
						RAIDDAoLun=raid_loop.makeClone(true);
				
					}
				}
			
			}
			
			NavTreeXmlDAO rawegroupDAO=CommonUtility.getObjectById(aliasDAO, raidGroupId);
		
			for(int i=0;i<rawegroupDAO.getChildCount();i++){
				NavTreeXmlDAO raid_Priv=(NavTreeXmlDAO)rawegroupDAO.getChildAt(i);
				
				if(raid_Priv.getName().equalsIgnoreCase("Private LUNs")){
					NavTreeXmlDAO privateLunFolder=CommonUtility.getObjectById(aliasDAO,raid_Priv.getObjectId());
					String privLunNames=RAIDDAoLun.getName();
					String imageIconNames=RAIDDAoLun.getType();
				
					String fName=privLunNames.substring(0,privLunNames.indexOf("["));
				
					// The private copy takes the dest number: "Disk [7; ...]" with type "r5"
					// becomes "Disk [4095; r5; FC]" with id "LUN_4095", and it is added to the
					// Private LUNs folder.
					RAIDDAoLun.setName(fName+"["+metaDestNum+"; "+imageIconNames+"; FC]");
					RAIDDAoLun.setObjectId("LUN_"+metaDestNum);
					
					privateLunFolder.add(RAIDDAoLun);
				
				}
				
			}
		
			String privLunNames=RAIDDAoLun.getName();
			privLunNames=privLunNames.substring(0,privLunNames.indexOf("["));
			// Right after being added, RAIDDAoLun is renamed "Disk [4095]" and then inserted into
			// the storage-group metaLUN's component.
			RAIDDAoLun.setName(privLunNames+"["+metaDestNum+"]");
			
			NavTreeXmlDAO lunAliasCopy=lunAliasDaO1.makeClone(true);
			NavTreeXmlDAO lunAliasReqDAO=new NavTreeXmlDAO();
	
			Enumeration rawEnumLun=rawegroupDAO.children();
			while(rawEnumLun.hasMoreElements()){
		
				NavTreeXmlDAO rawChid=(NavTreeXmlDAO)rawEnumLun.nextElement();
		
				// The RAID group child whose name equals the added LUN's name becomes the copy for
				// the metaLUNs folder; with no match it stays an empty DAO.
				if(rawChid.getName().equalsIgnoreCase(lunAliasCopy.getName())){
		
					lunAliasReqDAO=rawChid.makeClone(true);
		
				}
			}
	
			String privLunNames1=lunAliasReqDAO.getName();
			privLunNames1=privLunNames1.substring(0,privLunNames1.indexOf("["));
			lunAliasReqDAO.setName(privLunNames1+"["+metaDestNum+"]");
			lunAliasReqDAO.setObjectId("LUN_"+metaDestNum);

			System.out.println("Came inside 1");
			
			if (selectType.equalsIgnoreCase("stripe")) {
				System.out.println("The Seledted Lun DAo Value is"+RAIDDAoLun);
				
				model.insertNodeInto(RAIDDAoLun,  componentDAO,componentDAO.getChildCount());
				System.out.println("Came inside 2");
				
				// The LUN_Metal folder's first child is the metaLUN that addMetaToSGLUNFolders
				// inserted at index 0. Its child 0 is component 0 for stripe; for concatenation,
				// child 1 is component 1.
				model.insertNodeInto(lunAliasReqDAO,  (NavTreeXmlDAO)newLUnsCond.getChildAt(0).getChildAt(0),newLUnsCond.getChildAt(0).getChildAt(0).getChildCount());
				
				System.out.println("Came inside 3");
				
			} else {
				
				model.insertNodeInto(RAIDDAoLun,  componentDAO1,componentDAO1.getChildCount());
				model.insertNodeInto(lunAliasReqDAO,  (NavTreeXmlDAO)newLUnsCond.getChildAt(0).getChildAt(1),newLUnsCond.getChildAt(0).getChildAt(1).getChildCount());

			}
		
			System.out.println("the Selecdted Dao is"+(NavTreeXmlDAO)newLUnsCond.getChildAt(0));
			
			new CommonUtility();
			
			// XML parents are read from the tree after insertion, so each node lands under the
			// component it was just placed in.
			addNodeToXmlFile(RAIDDAoLun, ((NavTreeXmlDAO)RAIDDAoLun.getParent()).getObjectId(), "Lun");
			addNodeToXmlFile(lunAliasReqDAO, ((NavTreeXmlDAO)lunAliasReqDAO.getParent()).getObjectId(), "Lun");
	
			int cnt = NavSanLunExpandPanel.tblInstalledSoftware.getSelectedRow();
			
			String SelRowVal = NavSanLunExpandPanel.tblInstalledSoftware.getValueAt(
					cnt, 0).toString();
			// Only the part before the first '.' is parsed. Table capacity "100.25" and row
			// capacity "50.0" give 100 + 50 = "150 GB", the new size of the expanded LUN.
			String metaCap=NavSanLunExpandPanel.tblInstalledSoftware.getValueAt(cnt, 2).toString();
			if (metaCap.indexOf(".") != -1) {
				metaCap=metaCap.substring(0,metaCap.indexOf("."));
			}
			int metaCapInt=Integer.parseInt(metaCap);
			String currentLun=LunCapDAO.getDisplayString().toString();
			if (currentLun.indexOf(".") != -1) {
				currentLun=currentLun.substring(0,currentLun.indexOf("."));
			}
			int currentLunInt=Integer.parseInt(currentLun);
		
			String newCapNew=Integer.toString(metaCapInt+currentLunInt)+" GB";
			String SelRowID = "LUN_" + SelRowVal.trim();
			
			String strAliName=metalunDAO.getAliasName();
			
			// Records the metaLUN alias and new capacity for the expanded LUN, and marks the added
			// LUN "Unbound".
			new NavUpdateLunXML(
					Condition, SelRowVal, strAliName, newCapNew, "0","0","0");
			new NavUpdateLunXML(
					Condition, SVDAO.getDisplayString().trim(), "Unbound");

			// find the SPs owning the expansion LUN and the expanded LUN
			for (int i = 0; i < rawLunDAO.getChildCount(); i++) {

				NavTreeXmlDAO rawLunDAO0 = (NavTreeXmlDAO) rawLunDAO
						.getChildAt(i);

				// SP B is checked after SP A, so if both hold a match, SP B wins for the owner and
				// for the added LUN's SP.
				if (lunCloneDAO.getName().equalsIgnoreCase(rawLunDAO0.getName())) {
					lunSPId = "SPA01";
				}

				if (rawLunDAO0.getObjectId().equalsIgnoreCase(SelRowID)) {
					lunOwnerId = "SPA01";
				}
			}

			for (int i = 0; i < lun_sp_b_tree.getChildCount(); i++) {

				NavTreeXmlDAO rawLunDAO0 = (NavTreeXmlDAO) lun_sp_b_tree
						.getChildAt(i);

				if (lunCloneDAO.getName().equalsIgnoreCase(rawLunDAO0.getName())) {
					lunSPId = "SPB01";
				}

				if (rawLunDAO0.getObjectId().equalsIgnoreCase(SelRowID)) {
					lunOwnerId = "SPB01";
				}
			}

			NavExpandLunAddToXml addXml = new NavExpandLunAddToXml();
			NavTreeXmlDAO sgExpandLunDAO = CommonUtility.getObjectById(dAo_folder, SelRowID);
			sgExpandLunDAO.makeClone(true);
			System.out.println("ExpaneDA LUN DAO" + sgExpandLunDAO.getName());
			CommonUtility.getObjectById(dAo_folder, SelRowID).makeClone(true);
			// New metaLUN, component, snapshot and session nodes for the SP copy, because the
			// earlier instances already have parents.
			NavTreeXmlDAO spMetaLunDAO = getMetaLUNDAO();
			NavTreeXmlDAO cs_metalunDAO = getMetaComponentDAO();
			NavTreeXmlDAO cs_metalunDAO1 = getMetaComponentDAO1();
			NavTreeXmlDAO daoSnapMeta = getSnapshotDAO();
			NavTreeXmlDAO daoSessions = getSessionsDAO();
			NavTreeXmlDAO lunSPTree = CommonUtility.getObjectById(aliasDAO, lunOwnerId);
			// Both lookups must succeed: the expanded LUN under its owning SP and the added LUN
			// under its own SP.
			NavTreeXmlDAO expandLunCopy = CommonUtility.getObjectById(lunSPTree, SelRowID).makeClone(true);
			NavTreeXmlDAO addedLunSPTree = CommonUtility.getObjectById(aliasDAO, lunSPId);
			NavTreeXmlDAO addedLunCopy = CommonUtility.getObjectById(addedLunSPTree, lunDAo_dao.getObjectId()).makeClone(true);
			NavTreeXmlDAO raidAddedLunDAO = new NavTreeXmlDAO();
			NavTreeXmlDAO privateLunsDAO = new NavTreeXmlDAO();
			System.out.println("THE RaidDAO.getChildCount() RaidDAO.getChildCount() " + rawegroupDAO.getChildCount());
			// In the RAID group, a child named like the added LUN is cloned and the "Private LUNs"
			// child is found. Either match can come first, since they are exclusive branches.
			for (int i = 0; i < rawegroupDAO.getChildCount(); i++) {
				NavTreeXmlDAO raidChild = (NavTreeXmlDAO) rawegroupDAO.getChildAt(i);
				if (raidChild.getName().equalsIgnoreCase(addedLunCopy.getName())) {
					raidAddedLunDAO = raidChild.makeClone(true);
				} else if (raidChild.getName().equalsIgnoreCase("Private LUNs")) {
					privateLunsDAO = CommonUtility.getObjectById(aliasDAO, raidChild.getObjectId());
				}
			}
			NavTreeXmlDAO pvLunDAO = CommonUtility.getObjectById(aliasDAO, "LUN_PV_Lun01");
			if (frames != null) {
				DefaultTreeModel model1 = (DefaultTreeModel) (((NavInternalFrame) frames[0]).nttp.storageTree
						.getModel());
				NavTreeXmlDAO sourceLunDAO = expandLunCopy.makeClone(true);
				String sourceName = sourceLunDAO.getName();
				String sourcePrefix = sourceName.substring(0, sourceName.indexOf("["));
				// With the numbers 4094 and 4095, names "Data [12]" and "Disk [7]" become "Data
				// [4094]" and "Disk [4095]", with ids "LUN_4094" and "LUN_4095".
				sourceLunDAO.setName(sourcePrefix + "[" + metaSourceNum + "]");
				sourceLunDAO.setObjectId("LUN_" + metaSourceNum);
				NavTreeXmlDAO destLunDAO = addedLunCopy.makeClone(true);
				String destName = destLunDAO.getName();
				String destPrefix = destName.substring(0, destName.indexOf("["));
				destLunDAO.setName(destPrefix + "[" + metaDestNum + "]");
				destLunDAO.setObjectId("LUN_" + metaDestNum);
				String spOwnerId;
				if (lunSPTree.getObjectId().equalsIgnoreCase("SPB01")) {
					spOwnerId = "SPB01";
				} else {
					spOwnerId = "SPA01";
				}
				// The SP copy of the metaLUN goes where the expanded LUN's number fits among the
				// SP's LUN children; getPositionForSAPB also records the node at that position.
				int lctr = getPositionForSAPB(lunSPTree, NavUnusedLunsPanel.lunID, spOwnerId);
				// Stripe puts both LUNs under component 0. Concatenation puts the source under
				// component 0 and the dest under component 1, which also shifts snapshots and
				// sessions down one index.
				if (selectType.equalsIgnoreCase("stripe")) {
					model1.insertNodeInto(spMetaLunDAO, lunSPTree, lctr);
					model1.insertNodeInto(cs_metalunDAO, spMetaLunDAO, spMetaLunDAO.getChildCount());
					model1.insertNodeInto(sourceLunDAO, cs_metalunDAO, cs_metalunDAO.getChildCount());
					model1.insertNodeInto(destLunDAO, cs_metalunDAO, cs_metalunDAO.getChildCount());
					model1.insertNodeInto(daoSnapMeta, spMetaLunDAO, 1);
					model1.insertNodeInto(daoSessions, spMetaLunDAO, 2);
				} else {
					model1.insertNodeInto(spMetaLunDAO, lunSPTree, lctr);
					model1.insertNodeInto(cs_metalunDAO, spMetaLunDAO, spMetaLunDAO.getChildCount());
					model1.insertNodeInto(sourceLunDAO, cs_metalunDAO, cs_metalunDAO.getChildCount());
					model1.insertNodeInto(cs_metalunDAO1, spMetaLunDAO, 1);
					model1.insertNodeInto(destLunDAO, cs_metalunDAO1, cs_metalunDAO1.getChildCount());
					model1.insertNodeInto(daoSnapMeta, spMetaLunDAO, 2);
					model1.insertNodeInto(daoSessions, spMetaLunDAO, 3);
				}
				addNodeToXmlFile(spMetaLunDAO, lunSPTree.getObjectId(), "MetaLun");
				System.out.println("This is the adding the sesssion s undeer the SPA SPB TREEEEEEEEEEEEEEEEEEEEEEEEE ");
				// The SP copy's children are written through NavExpandLunAddToXml with the storage
				// id, the metaLUN id and name, and the SP id; component 1 is written only for
				// concatenation.
				addXml.addLunNodeToXmlFile(aliasDAO.getStorageId(), cs_metalunDAO, spMetaLunDAO.getObjectId(),
						spMetaLunDAO.getName(), lunSPTree.getObjectId(), "component");
				addXml.addLunNodeToXmlFile(aliasDAO.getStorageId(), sourceLunDAO, spMetaLunDAO.getObjectId(),
						spMetaLunDAO.getName(), lunSPTree.getObjectId(), "Lun");
				if (!selectType.equalsIgnoreCase("stripe"))
					addXml.addLunNodeToXmlFile(aliasDAO.getStorageId(), cs_metalunDAO1, spMetaLunDAO.getObjectId(),
							spMetaLunDAO.getName(), lunSPTree.getObjectId(), "component");
				addXml.addLunNodeToXmlFile(aliasDAO.getStorageId(), destLunDAO, spMetaLunDAO.getObjectId(),
						spMetaLunDAO.getName(), lunSPTree.getObjectId(), "Lun");
				addXml.addLunNodeToXmlFile(aliasDAO.getStorageId(), daoSnapMeta, spMetaLunDAO.getObjectId(),
						spMetaLunDAO.getName(), lunSPTree.getObjectId(), "snap");
				addXml.addLunNodeToXmlFile(aliasDAO.getStorageId(), daoSessions, spMetaLunDAO.getObjectId(),
						spMetaLunDAO.getName(), lunSPTree.getObjectId(), "session");
				NavTreeXmlDAO privateDestLunDAO = raidAddedLunDAO.makeClone(true);
				String privateDestName = privateDestLunDAO.getName();
				String imgType = raidAddedLunDAO.getType();
				String privateDestPrefix = privateDestName.substring(0, privateDestName.indexOf("["));
				// The dest LUN is also placed in the RAID group's Private LUNs folder under its
				// new number, in the "[N; type; FC]" form.
				privateDestLunDAO.setName(privateDestPrefix + "[" + metaDestNum + "; " + imgType + "; FC]");
				privateDestLunDAO.setObjectId("LUN_" + metaDestNum);
				model1.insertNodeInto(privateDestLunDAO, privateLunsDAO, privateLunsDAO.getChildCount());
				addNodeToXmlFile(privateDestLunDAO, privateLunsDAO.getObjectId(), "Lun");
				NavTreeXmlDAO raidAddedLunCopy = raidAddedLunDAO.makeClone(true);
				NavTreeXmlDAO expandLunCopy2 = expandLunCopy.makeClone(true);
				NavTreeXmlDAO pvDestLunDAO = raidAddedLunCopy.makeClone(true);
				String pvDestName = pvDestLunDAO.getName();
				String pvDestPrefix = pvDestName.substring(0, pvDestName.indexOf("["));
				pvDestLunDAO.setName(pvDestPrefix + "[" + metaDestNum + "; " + imgType + "; FC]");
				pvDestLunDAO.setObjectId("LUN_" + metaDestNum);
				NavTreeXmlDAO pvSourceLunDAO = expandLunCopy2.makeClone(true);
				String pvSourceName = pvSourceLunDAO.getName();
				String pvSourcePrefix = pvSourceName.substring(0, pvSourceName.indexOf("["));
				// The source PV copy uses imgType, the RAID type of the added LUN, in its bracket,
				// as the dest copy does.
				pvSourceLunDAO.setName(pvSourcePrefix + "[" + metaSourceNum + "; " + imgType + "; FC]");
				pvSourceLunDAO.setObjectId("LUN_" + metaSourceNum);
				String destAliasName = pvDestLunDAO.getName();
				if (destAliasName.indexOf("[") != -1) {
					destAliasName = destAliasName.substring(0, destAliasName.indexOf("["));
				}
				String sourceAliasName = pvSourceLunDAO.getName();
				if (sourceAliasName.indexOf("[") != -1) {
					sourceAliasName = sourceAliasName.substring(0, sourceAliasName.indexOf("["));
				}
				// The source keeps the table capacity and the dest the row capacity. In the 100/50
				// example, LUN 4094 is recorded as 100 GB and LUN 4095 as 50 GB, both marked
				// MetaLun.
				String sourceCap = Integer.toString(metaCapInt) + " GB";
				String destCap = Integer.toString(currentLunInt) + " GB";
				new NavUpdateLunXML(Condition, Integer.toString(metaDestNum), destAliasName, destCap, "0", "0", "0");
				new NavUpdateLunXML(Condition, Integer.toString(metaSourceNum), sourceAliasName, sourceCap, "0", "0", "0");
				new NavUpdateLunXML(Condition, Integer.toString(metaDestNum), "MetaLun");
				new NavUpdateLunXML(Condition, Integer.toString(metaSourceNum), "MetaLun");
				// Both private copies also go under the "LUN_PV_Lun01" node and are written to the
				// XML file.
				model1.insertNodeInto(pvSourceLunDAO, pvLunDAO, pvLunDAO.getChildCount());
				model1.insertNodeInto(pvDestLunDAO, pvLunDAO, pvLunDAO.getChildCount());
				addNodeToXmlFile(pvSourceLunDAO, pvLunDAO.getObjectId(), "Lun");
				addNodeToXmlFile(pvDestLunDAO, pvLunDAO.getObjectId(), "Lun");
			}
			// The originals are removed by name from both SP trees and from the RAID group, now
			// that their renamed copies are in place, and the XML file is updated to match.
			for (int i = 0; i < lunSPTree.getChildCount(); i++) {
				NavTreeXmlDAO spChild = (NavTreeXmlDAO) lunSPTree.getChildAt(i);
				if (spChild.getName().equalsIgnoreCase(expandLunCopy.getName())) {
					spChild.removeFromParent();
				}
			}
			for (int i = 0; i < addedLunSPTree.getChildCount(); i++) {
				NavTreeXmlDAO spChild = (NavTreeXmlDAO) addedLunSPTree.getChildAt(i);
				if (spChild.getName().equalsIgnoreCase(addedLunCopy.getName())) {
					spChild.removeFromParent();
				}
			}
			for (int i = 0; i < rawegroupDAO.getChildCount(); i++) {
				NavTreeXmlDAO raidChild = (NavTreeXmlDAO) rawegroupDAO.getChildAt(i);
				if (raidChild.getName().equalsIgnoreCase(addedLunCopy.getName())) {
					raidChild.removeFromParent();
				}
			}
			new NavRemoveLunFromXml(addedLunCopy, rawegroupDAO);
			new NavRemoveLunFromXml(expandLunCopy, lunSPTree);
			new NavRemoveLunFromXml(addedLunCopy, lunSPTree);
			for (int i = 0; i < frames.length; i++) {
				((NavInternalFrame) frames[i]).nttp.storageTree
						.updateUI();

				((NavInternalFrame) frames[i]).nttp.storageTree
						.repaint();
			}
		}

	}

	/**
	 * Returns the index in parentNode at which a node numbered like nodeToFind belongs, among
	 * children whose ids start with "LUN", and stores a clone of the node at that place for SP A
	 * or SP B.
	 */
	private int getPositionForSAPB(NavTreeXmlDAO parentNode, String nodeToFind,
			String SPofNtof) {

		int lctr = 0;
		boolean flag = false;
		int ctr = 0;
		try {
			// The number is the text after the last '_', so "LUN_7" gives 7. Children LUN_2,
			// LUN_5, LUN_9 give index 2, and the clone of LUN_9 is stored.
			int targetNumber = Integer.parseInt(nodeToFind.substring(nodeToFind
					.lastIndexOf("_") + 1, nodeToFind.length()));
			Enumeration lctrEnum = parentNode.children();
			while (lctrEnum.hasMoreElements()) {
				NavTreeXmlDAO lctrChild = (NavTreeXmlDAO) lctrEnum
						.nextElement();

				if (lctrChild.getObjectId().startsWith("LUN")) {
					int childNumber = Integer.parseInt(lctrChild.getObjectId()
							.substring(
									lctrChild.getObjectId()
											.lastIndexOf("_") + 1,
									lctrChild.getObjectId().length()));
					if (targetNumber <= childNumber) {

						lctr = ctr;
						flag = false;
						// Any SP id other than "SPA01" stores into the SP B field.
						if (!SPofNtof.equalsIgnoreCase("SPA01")) {
							setLunSPBPosDAO(lctrChild
									.makeClone(true));
						} else {
							setLunSPAPosDAO(lctrChild
									.makeClone(true));
						}
						break;
					} else {
						lctr = ctr;
						flag = true;
					}
				}
				ctr++;

			}
			int total = parentNode.getChildCount();
			// If the last LUN child checked was lower, the index is the child count, so the node
			// is appended and the last child is recorded. Children without a LUN id add to the
			// index but are not compared.
			if (flag) {
				lctr = total;
				if (!SPofNtof.equalsIgnoreCase("SPA01")) {
					setLunSPBPosDAO(((NavTreeXmlDAO) parentNode
							.getLastChild()).makeClone(true));
				} else {
					setLunSPAPosDAO(((NavTreeXmlDAO) parentNode
							.getLastChild()).makeClone(true));
				}
			}

		} catch (Exception ee) {
			System.out.println("LUN position for SPAB exce " + ee);
			// A non-numeric suffix, or an empty parent when the last child is read, ends up here,
			// and index 0 is used.
			lctr = 0;
			if (!SPofNtof.equalsIgnoreCase("SPA01")) {
				setLunSPBPosDAO(null);
				setLunSPBPosDAO(((NavTreeXmlDAO) parentNode.getLastChild())
						.makeClone(true));
			} else {
				setLunSPAPosDAO(null);
				setLunSPAPosDAO(((NavTreeXmlDAO) parentNode
						.getLastChild()).makeClone(true));
			}
		}
		return lctr;

	}

	private int getPositionForStoargeGroup(NavTreeXmlDAO parentNode,
			String nodeToFind) {
		
				int lctr = 0;
				boolean flag = false;
				int ctr = 0;
				try {
					// The same scan without recording: target "LUN_7" among LUN_2, LUN_5 and LUN_9
					// returns 2; among LUN_2 and LUN_5 only it returns the child count, 2; with no
					// LUN children it returns 0.
					int targetNumber = Integer.parseInt(nodeToFind.substring(nodeToFind
							.lastIndexOf("_") + 1, nodeToFind.length()));
					Enumeration lctrEnum = parentNode.children();
					while (lctrEnum.hasMoreElements()) {
						NavTreeXmlDAO lctrChild = (NavTreeXmlDAO) lctrEnum
								.nextElement();
	
						if (lctrChild.getObjectId().startsWith("LUN")) {
							int childNumber = Integer.parseInt(lctrChild.getObjectId()
									.substring(
											lctrChild.getObjectId()
													.lastIndexOf("_") + 1,
											lctrChild.getObjectId().length()));
							if (targetNumber <= childNumber) {
								
								lctr = ctr;
								flag = false;
								break;
							} else {
								lctr = ctr;
								flag = true;
							}
						}
						ctr++;
	
					}
					int total = parentNode.getChildCount();
					if (flag) {
						lctr = total;
						
					}
	
				} catch (Exception ee) {
					System.out.println("LUN position for SPAB exce " + ee);
					// A non-numeric suffix makes the metaLUN go in at index 0.
					lctr = 0;
					
				}
				return lctr;
	
			}

	public void setLunSPBPosDAO(NavTreeXmlDAO lunSPBPosDAO) {
		this.lunSPBPosDAO = lunSPBPosDAO;
	}

	public void setLunSPAPosDAO(NavTreeXmlDAO lunSPAPosDAO) {
		this.lunSPAPosDAO = lunSPAPosDAO;
	}

	/**
	 * Re-parses the XML file, strips the element whose id equals status from each "navisphere"
	 * element, and writes the file back. Errors are printed and not rethrown.
	 */
	public void removeNodeFromXmlFile(NavTreeXmlDAO dao, String capacity,
			String status) {

		try {

			DocumentBuilderFactory docFactory = DocumentBuilderFactory
					.newInstance();
			docFactory.setIgnoringComments(true);
			docFactory.setCoalescing(true);
			docFactory.setIgnoringElementContentWhitespace(true);
			docFactory.setValidating(false);
			// External general and parameter entities are switched off before parsing the file.
			docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			DocumentBuilder builder = docFactory.newDocumentBuilder();

			Document LunDoc = builder.parse(new File(
					CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"))));
			NodeList l_list_node = LunDoc.getElementsByTagName("navisphere");

			for (int j = 0; j < l_list_node.getLength(); j++) {

				Node node = l_list_node.item(j);
				
				if (node.hasChildNodes()) {

					// The capacity argument is passed on in removeNode's parentId slot.
					removeNode(node, capacity, dao, status);

				}

			}
			
			CommonUtility.updateXML(l_list_node, CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));

		}
		catch (Exception e) {

			System.out.println("Error in method addNodeToXmlFile "
					+ e.getMessage());

		}

	
	}

	/**
	 * Looks two and three levels below the given node for an element whose id equals status,
	 * case-insensitively, and removes the first one found.
	 */
	public Node removeNode(Node node, String parentId, NavTreeXmlDAO dao,
			String status) {

		Node twinNode = null;

		if (node == null)
			return twinNode;

		NodeList l_childList = node.getChildNodes();
		System.out.println("l_childList getchildNodes va;ue "
				+ l_childList.toString());

		try {

			for (int i = 0; i < l_childList.getLength(); i++) {

				Node l_temp_name = l_childList.item(i);

				if (l_temp_name != null) {

					NodeList nodeListVal = l_temp_name.getChildNodes();

					for (int j = 0; j < nodeListVal.getLength(); j++) {
						Node l_childElement = nodeListVal.item(j);

						// Only element nodes whose string form is longer than one character are
						// checked; text nodes are skipped.
						if (l_childElement != null
								&& l_childElement.getNodeType() == Node.ELEMENT_NODE
								&& l_childElement.toString().trim().length() > 1) {
							NamedNodeMap node_map = l_childElement.getAttributes();

							String types_val = node_map.getNamedItem("id").getNodeValue();

							if (types_val != null
									&& types_val.equalsIgnoreCase(status)) {

								// The break stops the scan of this child's children right after
								// the removal, so the live NodeList is not read past the removed
								// item.
								l_temp_name.removeChild(l_childElement);

								break;

							}

							NodeList l_childElement_List = l_childElement
									.getChildNodes();

							NamedNodeMap node_map_2 = l_childElement
									.getAttributes();
							String names_val2 = "";
							if (node_map_2.getNamedItem("name").getNodeValue() != null) {
								names_val2 = node_map_2.getNamedItem("name")
										.getNodeValue();
							}

							for (int k = 0; k < l_childElement_List.getLength(); k++) {
								Node l_childElements = l_childElement_List.item(k);

								if (l_childElements != null
										&& l_childElements.getNodeType() == Node.ELEMENT_NODE
										&& l_childElements.toString().trim().length() > 1) {
									NamedNodeMap node_map1 = l_childElements
											.getAttributes();

									types_val = node_map1.getNamedItem("id")
											.getNodeValue();

									// A third-level match is removed only when its parent's name
									// starts with the NAV1300 caption.
									if (types_val != null
											&& types_val.equalsIgnoreCase(status)
											&& names_val2.trim().startsWith(
													NAV.getProperty("Navisphere.NAV1300"))) {
							
										l_childElement
												.removeChild(l_childElements);

										break;

									}
								}

							}
						}

					}

				}

			}

		} catch (Exception e) {
			System.out.println("Tessarin //Exception ::: " + e);
		}
		// Returns the node it was given, changed in place, not the removed element.
		return node;

	}

	/**
	 * Creates a metaLUN node for the selected LUN under the storage child whose alias equals
	 * defaultOwner, adds a Snapshot Names child, and then calls addComponent with it.
	 */
	public void addMetaToSP() {

		NavTreeXmlDAO aliasParentDAO = new NavTreeXmlDAO();
		NavTreeXmlDAO aliasSnapDAO = new NavTreeXmlDAO();

		String stRemoveId = selectedLun_DAO.getObjectId();
		// "LUN_12" gives "12", used in the bracket of the metaLUN name.
		String SelRowID_lun_id = stRemoveId.substring(
				stRemoveId.indexOf("_") + 1, stRemoveId.length());

		if (lunTree_id.indexOf("component") != -1) {

			lunTree_id = ((NavTreeXmlDAO) selectedLun_DAO.getParent())
					.getObjectId();
		}

		// A tree id containing "meta" that does not start with "component" means the selection is
		// already a metaLUN, so its name is kept; otherwise the name becomes, for example, "X
		// [12]".
		if (lunTree_id.indexOf("meta") != -1
				&& !lunTree_id.startsWith("component")) {

			metaName_lun = lunName;

		} else {
			metaName_lun = metaLunName + " [" + SelRowID_lun_id + "]";
			metaAliasName = lunAliasName + " [" + SelRowID_lun_id + "]";
		}

		aliasSnapDAO.setName(NAV.getProperty("Navisphere.NAV1375"));// Snapshot
																// Names

		aliasSnapDAO.setObjectId("SNAPNAMES");

		aliasSnapDAO.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_sv.gif"));

		aliasSnapDAO.setPopupId("");

		aliasSnapDAO.setStorageId(objID);

		JInternalFrame[] frames = null;
		frames = CommonUtility.getInternalFrame(
				NavMainApplet.desktop.getAllFrames(),
				"com.lorriria.navisphere.client.framework.NavInternalFrame");
		Enumeration sgEnum = daoStorage.children();

		Lunselected_DAO = new NavTreeXmlDAO();

		while (sgEnum.hasMoreElements()) {

			NavTreeXmlDAO innerStorage = (NavTreeXmlDAO) sgEnum.nextElement();

			String sgName = innerStorage.toString();

			Enumeration storageEnum = null;

			String sgObjId = null;

			if (sgName != null && innerStorage.getAliasName() != null) {
				if (innerStorage.getAliasName().equals(defaultOwner)) {// if
																		// defaultOwner
																		// value
																		// is
																		// selected
					sgObjId = innerStorage.getObjectId();

				}

			}

			if (innerStorage.getObjectId() != null
					&& innerStorage.getObjectId().equals(sgObjId)) {

				aliasParentDAO = innerStorage;

				storageEnum = aliasParentDAO.children();

				// SP_Count starts at the child count and drops for each child that does not match
				// metaName_lun by name. With 3 children and no name match, the third drop reaches
				// 0 and the metaLUN is inserted; a name match means it never reaches 0.
				int SP_Count = aliasParentDAO.getChildCount();
				maxMetaLUNCap = NavUnusedLunsPanel.lblcapacityUserValue.getText();

				while (storageEnum.hasMoreElements()) {
					NavTreeXmlDAO sgChild_dao = (NavTreeXmlDAO) storageEnum
							.nextElement();

					if (sgChild_dao.getName() != null
							&& sgChild_dao.getName().equalsIgnoreCase(
									metaName_lun)) {

						// An existing metaLUN of that name only has its maximum capacity updated,
						// here and in the storage group through CommonUtility.
						Lunselected_DAO = sgChild_dao;
						Lunselected_DAO.setMetaMaxCapacity(maxMetaLUNCap);
						new CommonUtility().updateMetaMaxCapacityToSG(objID,
								aliasParentDAO.getObjectId(), Lunselected_DAO,
								maxMetaLUNCap, "SP");

					} else if (sgChild_dao.getObjectId() != null
							&& sgChild_dao.getObjectId().equals(
									selectedLun_DAO.getObjectId())) {
						SP_Count--;
						
						if (SP_Count == 0) {

							Lunselected_DAO.setName(metaName_lun);
							Lunselected_DAO.setAliasName("meta_"
									+ metaAliasName);

							String uP_metaIcon = "/images/metalun/nv_metalun.gif";

							Lunselected_DAO.setIcon(CommonUtility.getBaseFilePath(url,
									uP_metaIcon));
							Lunselected_DAO.setPopupId("3");
							Lunselected_DAO.setStorageId(objID);

							// When the selected LUN is under this SP, the metaLUN id is the LUN's
							// id plus "_meta"; in the other branch it is lunTree_id plus "_meta".
							Lunselected_DAO.setObjectId(selectedLun_DAO
									.getObjectId()
									+ "_meta");

							Lunselected_DAO.setRawIcon(uP_metaIcon);
							
							Lunselected_DAO.setMetaMaxCapacity(maxMetaLUNCap);

							if (frames != null) {
								DefaultTreeModel model = (DefaultTreeModel) (((NavInternalFrame) frames[0]).nttp.storageTree
										.getModel());
								// Inserted at index 0 and written as "metaLUN", which gives it the
								// metaLUN icon and popup id 3 in the XML file.
								model.insertNodeInto(Lunselected_DAO,
										aliasParentDAO, 0);
								
								model.insertNodeInto(aliasSnapDAO,
										Lunselected_DAO, Lunselected_DAO
												.getChildCount());
								addNodeToXmlFile(Lunselected_DAO,
										aliasParentDAO.getObjectId(), "metaLUN");

								addNodeToXmlFile(aliasSnapDAO,
												Lunselected_DAO.getObjectId(),
												"snap");

							}// end frames if
							
						}

					}// end objectID

					else {

						SP_Count--;
						
						if (SP_Count == 0) {

							Lunselected_DAO.setName(metaName_lun);
							Lunselected_DAO.setAliasName("meta_"
									+ metaAliasName);

							Lunselected_DAO.setPopupId("3");

							String uP_metaIcon = "/images/metalun/nv_metalun.gif";

							Lunselected_DAO.setIcon(CommonUtility.getBaseFilePath(url,
									uP_metaIcon));
							Lunselected_DAO.setStorageId(objID);
							Lunselected_DAO.setObjectId(lunTree_id + "_meta");
							Lunselected_DAO.setMetaMaxCapacity(maxMetaLUNCap);
							Lunselected_DAO.setRawIcon(uP_metaIcon);

							if (frames != null) {

								DefaultTreeModel model = (DefaultTreeModel) (((NavInternalFrame) frames[0]).nttp.storageTree
										.getModel());

								model.insertNodeInto(Lunselected_DAO,
										aliasParentDAO, 0);

								model.insertNodeInto(aliasSnapDAO,
										Lunselected_DAO, Lunselected_DAO
												.getChildCount());

								addNodeToXmlFile(Lunselected_DAO,
										aliasParentDAO.getObjectId(),
										"metaLUN");
								addNodeToXmlFile(aliasSnapDAO, Lunselected_DAO
										.getObjectId(), "snap");

							}

						}// end SP_COunt

					}// end else if for

					// Repaint and the NavUpdateLunXML record run once per child visited, not once
					// per method call.
					for (int i = 0; i < frames.length; i++) {
						NavInternalFrame stframe = (NavInternalFrame) frames[i];
						stframe.nttp.storageTree.updateUI();
						stframe.nttp.storageTree.repaint();
					}

					new NavUpdateLunXML(seriesID, SelRowID_lun_id, "MetaLun", capacity);

				}// end while of META LUN LOOP

			}// end outer if

		} // end while for sgEnum First While Loop

		
		// Lunselected_DAO is the node inserted above, or the existing metaLUN found by name.
		addComponent(Lunselected_DAO);
	}

	/**
	 * Gives the metaLUN two component children, puts the selected LUN under component 0 and each
	 * chosen LUN under component 0 (stripe) or component 1, then moves those LUNs into the private
	 * folders.
	 */
	public void addComponent(NavTreeXmlDAO aliasSPDAO) {

		NavTreeXmlDAO lunParentDAO = new NavTreeXmlDAO();
		NavTreeXmlDAO lunSubParentDAO = new NavTreeXmlDAO();
		NavTreeXmlDAO lunDAO = new NavTreeXmlDAO();

		Vector vecLunSelected = new Vector();
		vecLunSelected = vecSelectedLuns;
		JInternalFrame[] frames = null;
		String parentNodeRef = "";

		parentNodeRef = Lunselected_DAO.getObjectId();

		String rootIcon = "/images/metalun/nv_mlc.gif";

		// If the selected node is itself a component, it is reused; otherwise a new component node
		// with popup id 20 is built, with an id such as "component0_LUN_12_meta".
		if (!selectedLun_DAO.getObjectId().startsWith("component0")) {

			lunParentDAO.setName(NAV.getProperty("Navisphere.NAV1062"));

			lunParentDAO.setObjectId("component0" + "_" + parentNodeRef);

			lunParentDAO.setIcon(CommonUtility.getBaseFilePath(url, rootIcon));
			lunParentDAO.setPopupId("20");
			lunParentDAO.setStorageId(objID);

		} else if (selectedLun_DAO.getObjectId().startsWith("component0")) {
			lunParentDAO = selectedLun_DAO;

		}
		if (!selectedLun_DAO.getObjectId().startsWith("component1")) {

			lunSubParentDAO.setName(NAV.getProperty("Navisphere.NAV1062"));

			lunSubParentDAO.setObjectId("component1" + "_" + parentNodeRef);

			lunSubParentDAO.setIcon(CommonUtility.getBaseFilePath(url, rootIcon));
			lunSubParentDAO.setPopupId("20");
			lunSubParentDAO.setStorageId(objID);

		} else if (selectedLun_DAO.getObjectId().startsWith("component1")) {
			lunSubParentDAO = selectedLun_DAO;

		}

		String selectedObjectId = "";

		selectedObjectId = selectedLun_DAO.getObjectId();
		selectedObjectId.substring(selectedObjectId.indexOf("_") + 1, selectedObjectId.length());
		// The selected LUN's node gets the fixed bracket " [2013]" after its alias and keeps its
		// full object id.
		lunDAO.setName(lunAliasName + " [2013]");

		lunDAO.setObjectId(selectedObjectId);

		lunDAO.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_five.gif"));
		lunDAO.setPopupId("3");

		frames = null;
		frames = CommonUtility.getInternalFrame(
				NavMainApplet.desktop.getAllFrames(),
				"com.lorriria.navisphere.client.framework.NavInternalFrame");

		if (frames != null) {
			DefaultTreeModel model = (DefaultTreeModel) (((NavInternalFrame) frames[0]).nttp.storageTree
					.getModel());

			Enumeration luns_enum = aliasSPDAO.children();
			
			// Both counters start at the child count. Component 0 is inserted only once every
			// child has been counted as a leaf, and a child whose name matches the component name
			// is reused instead of counted.
			int lun0Count = aliasSPDAO.getChildCount();
			int lun1Count = aliasSPDAO.getChildCount();

			while (luns_enum.hasMoreElements()) {
				NavTreeXmlDAO storageList_dao = (NavTreeXmlDAO) luns_enum.nextElement();

				if (storageList_dao.getName() != null
						&& storageList_dao.getName().equalsIgnoreCase(
								lunParentDAO.getName().trim())) {
					lunParentDAO = storageList_dao;
					continue;

				} else {
					if (storageList_dao.isLeaf()) {
						lun0Count--;

						// insert component 0 once the last leaf is reached
						if (lun0Count == 0) {
							model.insertNodeInto(lunParentDAO, aliasSPDAO, 0);
							addNodeToXmlFile(lunParentDAO, aliasSPDAO
									.getObjectId(), "component");

						}

					}
				}

			}

			// Depth-first order also yields aliasSPDAO itself last, so it is counted too.
			// Component 1 is inserted only for "Concatenate", when the leaf count reaches zero.
			Enumeration sub_enum = aliasSPDAO.depthFirstEnumeration();

			while (sub_enum.hasMoreElements()) {
				
				NavTreeXmlDAO storage_subDAO = (NavTreeXmlDAO) sub_enum.nextElement();

				if (storage_subDAO.getName() != null
						&& storage_subDAO.getName().equalsIgnoreCase(
								lunSubParentDAO.getName())) {
					lun1Count--;
					if (lun1Count == 0) {
						lunSubParentDAO = storage_subDAO;

					}

				} else {
			
					if (selectType.equalsIgnoreCase("Concatenate")) {
						if (storage_subDAO.isLeaf()) {
							lun1Count--;

							if (lun1Count == 0) {
								model.insertNodeInto(lunSubParentDAO,
										aliasSPDAO, 0);
								addNodeToXmlFile(lunSubParentDAO, aliasSPDAO
										.getObjectId(), "component");
							
							}
						}
					}// end

				}              

			}

			String luns_key = lunDAO.getObjectId();

			// The selected LUN is placed under component 0 only when its id does not contain
			// "meta", meaning it was not a metaLUN already.
			if (luns_key.indexOf("meta") == -1) {
				lunDAO.setPopupId("3");
				lunDAO.setStorageId(objID);
				model.insertNodeInto(lunDAO, lunParentDAO, 0);
				addNodeToXmlFile(lunDAO, lunParentDAO.getObjectId(), "Lun");

			}// end luns_key

			for (int i = 0; i < vecLunSelected.size(); i++) {
				Vector vecSelectedLuns = new Vector();
				NavTreeXmlDAO toReplicate = new NavTreeXmlDAO();
				vecSelectedLuns = (Vector) vecLunSelected.elementAt(i);
				NavTableDAO daoLunNameSel = (NavTableDAO) vecSelectedLuns
						.elementAt(0);
				NavTableDAO daoLunIdSel = (NavTableDAO) vecSelectedLuns
						.elementAt(1);

				String strLunName = daoLunNameSel.getDisplayString();
				String strLunId = daoLunIdSel.getDisplayString();

				// Names get " [202" + i + "]": row 0 gives "[2020]", row 1 "[2021]", row 10
				// "[20210]".
				toReplicate.setName(strLunName + " [202" + i + "]");
				toReplicate.setObjectId(strLunId);
				toReplicate.setPopupId("3");
				toReplicate.setStorageId(objID);
				toReplicate.setIcon(CommonUtility.getBaseFilePath(url,
						"images/tree/nv_ln_type_five.gif"));
				
				String CondVal = "MetaLun";
				String lunId = strLunId;
				new NavUpdateLunXML(seriesID, lunId, CondVal);
				if (selectType.equalsIgnoreCase("stripe")) {
				
					model.insertNodeInto(toReplicate, lunParentDAO, lunParentDAO
							.getChildCount());
					addNodeToXmlFile(toReplicate, lunParentDAO.getObjectId(),
							"Lun");
				} else {

					model.insertNodeInto(toReplicate, lunSubParentDAO,
							lunSubParentDAO.getChildCount());
					addNodeToXmlFile(toReplicate, lunSubParentDAO.getObjectId(),
							"Lun");
				}

				// Each LUN is first recorded as MetaLun and placed in the tree, and only then
				// removed from its RAID group and SP lists and added to their private folders.
				addRemoveRGLun(daoStorage, strLunId, selectedLun_DAO, model);
				addRemoveSPLun(daoStorage, strLunId, selectedLun_DAO, model);
			}// end For Array

			for (int i = 0; i < frames.length; i++) {

				NavInternalFrame stframe = (NavInternalFrame) frames[i];
				stframe.nttp.storageTree.updateUI();
				stframe.nttp.storageTree.repaint();

			}// end for
		}// end frames
	}

	/**
	 * Moves the given LUNs out of their RAID group into its private LUNs
	 * folder.
	 */
	public void addRemoveRGLun(NavTreeXmlDAO daoStrage, String objId,
			NavTreeXmlDAO daoParent, DefaultTreeModel model) {
		// Moves two LUNs into their RAID group's private folder: the node whose id equals
		// daoParent's id, and the node with id "LUN_" + objId. Each is replaced by a private copy
		// with "_P" added to its id.
		Enumeration daoStrage_e = daoStrage.children();
		daoParent.getObjectId();
		String privateLunName = "";
		String privateLunId = "";

		while (daoStrage_e.hasMoreElements()) {
			NavTreeXmlDAO daoStrage_dao = (NavTreeXmlDAO) daoStrage_e
					.nextElement();

			if (daoStrage_dao.getObjectId() != null
					&& daoStrage_dao.getObjectId().equals("RAID")) {
				NavTreeXmlDAO rg_dao = daoStrage_dao;
				Enumeration rg_e = rg_dao.breadthFirstEnumeration();
				while (rg_e.hasMoreElements()) {
					NavTreeXmlDAO daoStrageSys = (NavTreeXmlDAO) rg_e.nextElement();
					// luns_parent_dao starts as an empty DAO with no children, so for non-matching
					// nodes the loop below has nothing to visit.
					NavTreeXmlDAO luns_parent_dao = new NavTreeXmlDAO();

					if (daoStrageSys.getObjectId() != null
							&& daoStrageSys.getObjectId()
									.equalsIgnoreCase(daoParent.getObjectId())) {
						luns_parent_dao = (NavTreeXmlDAO) daoStrageSys
								.getParent();
						daoStrageSys.removeFromParent();
						new NavRemoveLunFromXml(daoStrageSys, luns_parent_dao);
					}// end if ID
					if (luns_parent_dao != null) {
						Enumeration en = luns_parent_dao.children();
						while (en.hasMoreElements()) {

							NavTreeXmlDAO rg_node = (NavTreeXmlDAO) en.nextElement();

							// Any sibling whose name contains "Private" receives the copy, and it
							// is written to the XML file under that sibling's id.
							if (rg_node.getName() != null
									&& rg_node.getName().indexOf("Private") != -1) {
								NavTreeXmlDAO types_private_LUNS = new NavTreeXmlDAO();
								types_private_LUNS
										.setName(daoParent.getName());
								types_private_LUNS.setIcon(daoParent
										.getIcon());
								types_private_LUNS.setObjectId(daoParent
										.getObjectId()
										+ "_P");
								types_private_LUNS.setPopupId("3");
								types_private_LUNS.setStorageId(objID);
								types_private_LUNS.setType("private");

								model.insertNodeInto(types_private_LUNS,
										rg_node, rg_node.getChildCount());
								addNodeToXmlFile(types_private_LUNS,
										rg_node.getObjectId(), "Lun");

							}
						}
					}

				}

				// Second breadth-first pass over the RAID folder, for the chosen LUN id. The copy
				// keeps the LUN's name but gets the plain LUN icon.
				Enumeration rg_num_enum = rg_dao.breadthFirstEnumeration();
				while (rg_num_enum.hasMoreElements()) {
					NavTreeXmlDAO daoStrageSys = (NavTreeXmlDAO) rg_num_enum.nextElement();
					String objectId_lun = "LUN_" + objId;

					NavTreeXmlDAO luns_parent_dao = new NavTreeXmlDAO();

					if (daoStrageSys.getObjectId() != null
							&& daoStrageSys.getObjectId().equalsIgnoreCase(
									objectId_lun)) {

						luns_parent_dao = (NavTreeXmlDAO) daoStrageSys
								.getParent();
						privateLunName = daoStrageSys.getName();
						privateLunId = daoStrageSys.getObjectId();
						daoStrageSys_icon(daoStrage_dao);
						daoStrageSys.removeFromParent();
						new NavRemoveLunFromXml(daoStrageSys, luns_parent_dao);

					}

					if (luns_parent_dao != null) {
						Enumeration en_raid = luns_parent_dao.children();
						while (en_raid.hasMoreElements()) {

							NavTreeXmlDAO rg_nodeChild = (NavTreeXmlDAO) en_raid
									.nextElement();

							if (rg_nodeChild.getName() != null
									&& rg_nodeChild.getName().indexOf(
											"Private") != -1) {
								NavTreeXmlDAO types_private_LUNS = new NavTreeXmlDAO();
								String lun_Icon = CommonUtility.getBaseFilePath(url,
										"images/tree/nv_ln_type_five.gif");
								types_private_LUNS.setName(privateLunName);
								types_private_LUNS.setObjectId(privateLunId
										+ "_P");
								types_private_LUNS.setIcon(lun_Icon);
								types_private_LUNS.setPopupId("3");
								types_private_LUNS.setStorageId(objID);
								types_private_LUNS.setType("private");

								if (types_private_LUNS != null
										&& rg_nodeChild != null) {

									model.insertNodeInto(types_private_LUNS,
											rg_nodeChild, rg_nodeChild
													.getChildCount());
									addNodeToXmlFile(types_private_LUNS,
											rg_nodeChild.getObjectId(), "Lun");
								}
							}

						}// end internal while

					}// end valid luns_parent_dao

				}

			}

		}// end while

	}// end

	private void daoStrageSys_icon(NavTreeXmlDAO dao) {
		dao.getIcon();
	}

	/**
	 * Moves the given LUNs out of SP A and SP B into the SPs' private LUN
	 * nodes.
	 * 
	 * @param daoStrage
	 * @param objId
	 * @param daoParent
	 * @param model
	 */
	public void addRemoveSPLun(NavTreeXmlDAO daoStrage, String objId,
			NavTreeXmlDAO daoParent, DefaultTreeModel model) {
		// Visits the whole storage tree depth-first and runs four passes on each of the "SPA01"
		// and "SPB01" nodes: remove daoParent's LUN, add its private copy, remove "LUN_" + objId,
		// add that one's private copy.
		Enumeration daoStrage_e = daoStrage.depthFirstEnumeration();
		String origin = daoParent.getObjectId();
		NavTreeXmlDAO sp_tree = null;

		while (daoStrage_e.hasMoreElements()) {

			NavTreeXmlDAO daoStrage_dao = (NavTreeXmlDAO) daoStrage_e
					.nextElement();

			if (daoStrage_dao.getObjectId() != null
					&& daoStrage_dao.getObjectId().equals("SPA01")) {
				String privateLunName = "";
				String privateLunId = "";
				String name = null;
				String id = null;
				String icon = null;
				sp_tree = daoStrage_dao;
				Enumeration lun_SPA = sp_tree.children();
				while (lun_SPA.hasMoreElements()) {
					NavTreeXmlDAO daoStrageSys_dao = (NavTreeXmlDAO) lun_SPA
							.nextElement();

					// name, id and icon are taken from daoParent when a child with its id is
					// found, even for a metaLUN child, which is skipped and not removed.
					if (daoStrageSys_dao.getObjectId() != null
							&& daoStrageSys_dao.getObjectId().equalsIgnoreCase(
									origin)) {
						name = daoParent.getName();

						id = daoParent.getObjectId() + "_P";
						icon = daoParent.getIcon();

						if (daoStrageSys_dao.getObjectId().indexOf("meta") != -1) {
							continue;

						} else {
							NavTreeXmlDAO lun_parent_dao = (NavTreeXmlDAO) daoStrageSys_dao
									.getParent();
							daoStrageSys_dao.removeFromParent();
							new NavRemoveLunFromXml(daoStrageSys_dao,
									lun_parent_dao);
						}

					}

				}// end while
				// Each pass starts a new children() enumeration, because the pass before may have
				// removed children.
				lun_SPA = sp_tree.children();

				while (lun_SPA.hasMoreElements()) {
					NavTreeXmlDAO daoStrageSys_dao = (NavTreeXmlDAO) lun_SPA
							.nextElement();

					if (daoStrageSys_dao.getObjectId().equalsIgnoreCase(
							"LUN_PV_SPA_00")) {
						NavTreeXmlDAO snaptree_ref = daoStrageSys_dao;

						NavTreeXmlDAO types_private_LUNS = new NavTreeXmlDAO();
						types_private_LUNS.setName(name);
						types_private_LUNS.setIcon(icon);
						types_private_LUNS.setObjectId(id);
						types_private_LUNS.setPopupId("3");
						types_private_LUNS.setStorageId(objID);
						types_private_LUNS.setType("private");

						// name and id are set together, so a null name also skips the id test. A
						// private copy is added under "LUN_PV_SPA_00" only for a non-empty name
						// whose id has no "meta".
						if (daoStrageSys_dao != null
								&& types_private_LUNS.getName() != null
								&& types_private_LUNS.getObjectId().indexOf(
										"meta") == -1
								&& !types_private_LUNS.getName().equals("")) {
							model.insertNodeInto(types_private_LUNS,
									snaptree_ref, snaptree_ref.getChildCount());
							addNodeToXmlFile(types_private_LUNS, snaptree_ref
									.getObjectId(), "Lun");
						}
					}

				}// end while
				lun_SPA = sp_tree.children();

				while (lun_SPA.hasMoreElements()) {
					NavTreeXmlDAO daoStrageSys_dao = (NavTreeXmlDAO) lun_SPA
							.nextElement();

					// The chosen LUN's SP entry is removed and its name and id kept for the
					// private copy added under the PV node in the next pass.
					String objectId_lun = "LUN_" + objId;
					if (daoStrageSys_dao.getObjectId() != null
							&& daoStrageSys_dao.getObjectId().equalsIgnoreCase(
							objectId_lun)) {
						NavTreeXmlDAO lun_parent_dao = (NavTreeXmlDAO) daoStrageSys_dao
								.getParent();

						privateLunName = daoStrageSys_dao.getName();

						privateLunId = daoStrageSys_dao.getObjectId();
						daoStrage_dao.getIcon();
						daoStrageSys_dao.removeFromParent();

						new NavRemoveLunFromXml(daoStrageSys_dao,
								lun_parent_dao);

					}
				}

				lun_SPA = sp_tree.children();

				while (lun_SPA.hasMoreElements()) {
					NavTreeXmlDAO daoStrageSys_dao = (NavTreeXmlDAO) lun_SPA
							.nextElement();

					if (daoStrageSys_dao.getObjectId().equalsIgnoreCase(
							"LUN_PV_SPA_00")) {
						NavTreeXmlDAO snaptree_ref = daoStrageSys_dao;

						NavTreeXmlDAO types_private_LUNS = new NavTreeXmlDAO();
						String imageRef = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_five.gif");
						types_private_LUNS.setName(privateLunName);
						types_private_LUNS.setObjectId(privateLunId + "_P");
						types_private_LUNS.setIcon(imageRef);
						types_private_LUNS.setPopupId("3");
						types_private_LUNS.setStorageId(objID);
						types_private_LUNS.setType("private");

						if (types_private_LUNS.getName() != null
								&& !types_private_LUNS.getName().equals("")) {
							model.insertNodeInto(types_private_LUNS,
									snaptree_ref, snaptree_ref.getChildCount());
							addNodeToXmlFile(types_private_LUNS, snaptree_ref
									.getObjectId(), "Lun");
						}

					}
				}// end while
			}// SPA LOOP

			// Same four passes for SP B, whose private LUNs go under "LUN_PV_SPB_00".
			if (daoStrage_dao.getObjectId() != null
					&& daoStrage_dao.getObjectId().equals("SPB01")) {
				String privateLunName = "";
				String privateLunId = "";
				String name = null;
				String id = null;
				String icon = null;
				sp_tree = daoStrage_dao;
				Enumeration LUNS_SPB = sp_tree.children();
				while (LUNS_SPB.hasMoreElements()) {

					NavTreeXmlDAO daoStrageSys_dao = (NavTreeXmlDAO) LUNS_SPB
							.nextElement();

					if (daoStrageSys_dao.getObjectId() != null
							&& daoStrageSys_dao.getObjectId().equalsIgnoreCase(
									origin)) {

						name = daoParent.getName();

						id = daoParent.getObjectId() + "_P";
						icon = daoParent.getIcon();
						if (daoStrageSys_dao.getObjectId().indexOf("meta") != -1) {
							continue;

						}
						else {
							NavTreeXmlDAO lun_parent_dao = (NavTreeXmlDAO) daoStrageSys_dao
									.getParent();
							daoStrageSys_dao.removeFromParent();

							new NavRemoveLunFromXml(daoStrageSys_dao,
									lun_parent_dao);
						}

					}// end remove

				}// end while
				LUNS_SPB = sp_tree.children();

				while (LUNS_SPB.hasMoreElements()) {
					NavTreeXmlDAO daoStrageSys_dao = (NavTreeXmlDAO) LUNS_SPB
							.nextElement();

					if (daoStrageSys_dao.getObjectId().equalsIgnoreCase(
							"LUN_PV_SPB_00")) {

						NavTreeXmlDAO snaptree_ref = daoStrageSys_dao;
						NavTreeXmlDAO types_private_LUNS = new NavTreeXmlDAO();
						types_private_LUNS.setName(name);
						types_private_LUNS.setIcon(icon);
						types_private_LUNS.setObjectId(id);
						types_private_LUNS.setPopupId("3");
						types_private_LUNS.setStorageId(objID);
						types_private_LUNS.setType("private");

						if (types_private_LUNS.getName() != null
								&& types_private_LUNS.getObjectId().indexOf(
										"meta") == -1
								&& !types_private_LUNS.getName().equals("")) {
							model.insertNodeInto(types_private_LUNS,
									snaptree_ref, snaptree_ref.getChildCount());
							addNodeToXmlFile(types_private_LUNS, snaptree_ref
									.getObjectId(), "Lun");
						}// end if

					}
				}// end while

				LUNS_SPB = sp_tree.children();

				while (LUNS_SPB.hasMoreElements()) {
					NavTreeXmlDAO daoStrageSys_dao = (NavTreeXmlDAO) LUNS_SPB
							.nextElement();

					String objectId_lun = "LUN_" + objId;
					if (daoStrageSys_dao.getObjectId() != null
							&& daoStrageSys_dao.getObjectId().equalsIgnoreCase(
									objectId_lun)) {
						NavTreeXmlDAO lun_parent_dao = (NavTreeXmlDAO) daoStrageSys_dao
								.getParent();

						privateLunName = daoStrageSys_dao.getName();

						privateLunId = daoStrageSys_dao.getObjectId();
						daoStrage_dao.getIcon();
						daoStrageSys_dao.removeFromParent();
						new NavRemoveLunFromXml(daoStrageSys_dao,
								lun_parent_dao);

					}
				}// end while
				LUNS_SPB = sp_tree.children();

				while (LUNS_SPB.hasMoreElements()) {
					NavTreeXmlDAO daoStrageSys_dao = (NavTreeXmlDAO) LUNS_SPB
							.nextElement();

					if (daoStrageSys_dao.getObjectId().equalsIgnoreCase(
							"LUN_PV_SPB_00")) {

						NavTreeXmlDAO snaptree_ref = daoStrageSys_dao;

						NavTreeXmlDAO types_private_LUNS = new NavTreeXmlDAO();
						String imageRef = CommonUtility.getBaseFilePath(url, "images/tree/nv_ln_type_five.gif");
						types_private_LUNS.setName(privateLunName);
						types_private_LUNS.setObjectId(privateLunId + "_P");
						types_private_LUNS.setIcon(imageRef);
						types_private_LUNS.setPopupId("3");
						types_private_LUNS.setStorageId(objID);
						types_private_LUNS.setType("private");

						if (types_private_LUNS.getName() != null
								&& !types_private_LUNS.getName().equals("")) {
							model.insertNodeInto(types_private_LUNS,
									snaptree_ref, snaptree_ref.getChildCount());
							addNodeToXmlFile(types_private_LUNS, snaptree_ref
									.getObjectId(), "Lun");
						}
					}

				}// end while

			}

		}// end while

	}// end addRemoveSPLun

	/**
	 * Under every "STORAGELUN" folder, replaces the selected LUN with a metaLUN node, or, if the
	 * selection is already a metaLUN, only updates its maximum capacity. It relies on
	 * maxMetaLUNCap, metaName_lun and metaAliasName set by addMetaToSP.
	 */
	public void addMetaToSG() {
		Enumeration daoStrage_e = daoStorage.depthFirstEnumeration();

		String origin = selectedLun_DAO.getObjectId();

		while (daoStrage_e.hasMoreElements()) {

			NavTreeXmlDAO daoStrage_dao = (NavTreeXmlDAO) daoStrage_e
					.nextElement();

			if (daoStrage_dao.getObjectId() != null
					&& daoStrage_dao.getObjectId().equals("STORAGELUN")) {
				NavTreeXmlDAO lun_tree = daoStrage_dao;
				NavTreeXmlDAO lun_parent = (NavTreeXmlDAO) lun_tree.getParent();

				Enumeration luns_en = daoStrage_dao.children();
				while (luns_en.hasMoreElements()) {
					NavTreeXmlDAO daoLun_dao = (NavTreeXmlDAO) luns_en
							.nextElement();

					// existing metaLUN: only the maximum capacity changes
					if (daoLun_dao.getObjectId() != null
							&& daoLun_dao.getObjectId().equalsIgnoreCase(origin)
							&& daoLun_dao.getObjectId().indexOf("meta") != -1) {

						daoLun_dao.setMetaMaxCapacity(maxMetaLUNCap);
						new CommonUtility().updateMetaMaxCapacityToSG(objID,
								lun_parent.getObjectId(), daoLun_dao,
								maxMetaLUNCap, "SG");
					}

					if (daoLun_dao.getObjectId() != null
							&& daoLun_dao.getObjectId().equalsIgnoreCase(origin)
							&& daoLun_dao.getObjectId().indexOf("meta") == -1) {
						NavTreeXmlDAO daoMetalun = new NavTreeXmlDAO();
						daoMetalun.setName(metaName_lun);
						daoMetalun.setAliasName("meta_" + metaAliasName);
						
						String icon1 = "/images/metalun/nv_metalun.gif";
						
						daoMetalun.setIcon(CommonUtility.getBaseFilePath(url,
								"/images/metalun/nv_metalun.gif"));
						daoMetalun.setPopupId("3");
						daoMetalun.setStorageId(objID);

						// The new metaLUN id is the LUN id plus "_meta", so "LUN_12" becomes
						// "LUN_12_meta". It is inserted at index 0 before the original LUN is
						// removed from the tree and from the XML file.
						daoMetalun.setObjectId(origin + "_meta");

						daoMetalun.setRawIcon(icon1);
						
						daoMetalun.setMetaMaxCapacity(maxMetaLUNCap);

						JInternalFrame[] frames = null;
						frames = CommonUtility.getInternalFrame(
								NavMainApplet.desktop.getAllFrames(),
								"com.lorriria.navisphere.client.framework.NavInternalFrame");

						if (frames != null) {
							DefaultTreeModel model = (DefaultTreeModel) (((NavInternalFrame) frames[0]).nttp.storageTree
									.getModel());

							model.insertNodeInto(daoMetalun, lun_tree, 0);
							addNodeToXmlFile(daoMetalun, lun_tree
									.getObjectId(), "metaLUN");

							daoLun_dao.removeFromParent();
							new NavRemoveLunFromXml(daoLun_dao, lun_tree);

						}
					
					}

				}// end luns

			}// end STORAGELUN

		}

	}

	/**
	 * Each call re-reads the whole XML file, adds one element through addNode, and writes the file
	 * back. Errors are printed and not rethrown, so callers carry on with the tree already
	 * changed.
	 */
	public void addNodeToXmlFile(NavTreeXmlDAO daoNewlun,
			String toBeAddedObjId, String status) {

		try {

			DocumentBuilderFactory dmbf = DocumentBuilderFactory.newInstance();
			dmbf.setIgnoringComments(true);
			dmbf.setCoalescing(true);
			dmbf.setIgnoringElementContentWhitespace(true);
			dmbf.setValidating(false);
			dmbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dmbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			DocumentBuilder docBuilder = dmbf.newDocumentBuilder();

			Document LunDoc = docBuilder.parse(new File(
					CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"))));
			// Every "navisphere" element is searched. addNode decides where the new element goes
			// by parent id and storage id.
			NodeList l_list_node = LunDoc.getElementsByTagName("navisphere");

			for (int j = 0; j < l_list_node.getLength(); j++) {

				Node node1 = l_list_node.item(j);
				if (node1.hasChildNodes()) {
					addNode(node1, toBeAddedObjId, daoNewlun, status);

				}

			}

			CommonUtility.updateXML(l_list_node, CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));

		} catch (Exception e) {

			System.out.println("Error in method addNodeToXmlFile "
					+ e.getMessage());

		}

		
	}

	/**
	 * Adds a copy of the node with the given parent id and storage id for the
	 * given DAO; returns the added node.
	 */
	public Node addNode(Node node, String objectId1, NavTreeXmlDAO dao_node2,
			String physicalLunVal) {

		// Walks the DOM recursively. At an element whose id and storageId equal objectId1 and the
		// DAO's storage id, ignoring case and surrounding spaces, it adds a copy of that element
		// as a child, with attributes taken from the DAO.
		Node twinNode = null;
		String storageId_val1 = dao_node2.getStorageId();

		if (node != null) {
			NamedNodeMap node_map = node.getAttributes();

			// An element with an id but no storageId attribute throws here; addNodeToXmlFile
			// catches it.
			if (node.getNodeType() == Node.ELEMENT_NODE
					&& node_map.getNamedItem("id") != null

					&& node_map.getNamedItem("storageId").getNodeValue().trim()
							.equalsIgnoreCase(storageId_val1)
					&& node_map.getNamedItem("id").getNodeValue().trim()
							.equalsIgnoreCase(objectId1)) {

				// cloneNode(false) copies only the element and its attributes, so the copy starts
				// with no children.
				Node empClone = node.cloneNode(false);
				Node deptClone = empClone.cloneNode(false);
				twinNode = deptClone;

				NamedNodeMap node_map4 = deptClone.getAttributes();
				if (node_map4.getNamedItem("id") != null) {
					Node m_node2 = node_map4.getNamedItem("id");
					m_node2.setNodeValue(dao_node2.getObjectId());
				}
				if (node_map4.getNamedItem("name") != null) {
					Node m_node2 = node_map4.getNamedItem("name");
					m_node2.setNodeValue(dao_node2.getName());
				}
				if (node_map4.getNamedItem("alias") != null) {
					Node m_node2 = node_map4.getNamedItem("alias");
					m_node2.setNodeValue(dao_node2.getAliasName());
				}

				if (node_map4.getNamedItem("icon") != null) {

					Node m_node2 = node_map4.getNamedItem("icon");
					// status picks the icon: "metaLUN" (also matches "MetaLun"), "snap",
					// "component", "Lun" and "session" each set a fixed path. Any other status
					// leaves the parent's icon.
					if (physicalLunVal.equalsIgnoreCase("metaLUN")) {
						m_node2.setNodeValue("/images/metalun/nv_metalun.gif");
					}
					if (physicalLunVal.equalsIgnoreCase("snap")) {
						m_node2.setNodeValue("images/tree/nv_sv.gif");
					}
					if (physicalLunVal.equalsIgnoreCase("component")) {
						m_node2.setNodeValue("/images/metalun/nv_mlc.gif");
					}

					if (physicalLunVal.equalsIgnoreCase("Lun")) {
						m_node2
								.setNodeValue("images/tree/nv_ln_type_five.gif");
					}
					if (physicalLunVal.equalsIgnoreCase("session")) {
						m_node2
								.setNodeValue("images/tree/nv_sssessios.gif");
					}

				}
				if (node_map4.getNamedItem("openIcon") != null) {

					Node m_node2 = node_map4.getNamedItem("openIcon");
					if (physicalLunVal.equalsIgnoreCase("metaLUN")) {
						m_node2.setNodeValue("/images/metalun/nv_metalun.gif");
					}
					if (physicalLunVal.equalsIgnoreCase("snap")) {
						m_node2.setNodeValue("images/tree/nv_sv.gif");
					}
					if (physicalLunVal.equalsIgnoreCase("component")) {
						m_node2.setNodeValue("/images/metalun/nv_mlc.gif");
					}

					if (physicalLunVal.equalsIgnoreCase("Lun")) {
						m_node2
								.setNodeValue("images/tree/nv_ln_type_five.gif");
					}
					if (physicalLunVal.equalsIgnoreCase("session")) {
						m_node2
								.setNodeValue("images/tree/nv_sssessios.gif");
					}

				}

				if (node_map4.getNamedItem("closeIcon") != null) {

					Node m_node2 = node_map4.getNamedItem("closeIcon");
					if (physicalLunVal.equalsIgnoreCase("metaLUN")) {
						m_node2.setNodeValue("/images/metalun/nv_metalun.gif");
					}
					if (physicalLunVal.equalsIgnoreCase("snap")) {
						m_node2.setNodeValue("images/tree/nv_sv.gif");
					}
					if (physicalLunVal.equalsIgnoreCase("component")) {
						m_node2.setNodeValue("/images/metalun/nv_mlc.gif");
					}

					if (physicalLunVal.equalsIgnoreCase("Lun")) {
						m_node2
								.setNodeValue("images/tree/nv_ln_type_five.gif");
					}
					if (physicalLunVal.equalsIgnoreCase("session")) {
						m_node2
								.setNodeValue("images/tree/nv_sssessios.gif");
					}

				}

				if (node_map4.getNamedItem("popupid") != null) {
					Node m_node2 = null;
					m_node2 = node_map4.getNamedItem("popupid");
					if (physicalLunVal.equalsIgnoreCase("metaLUN")) {
						m_node2.setNodeValue("3");
					}
					if (physicalLunVal.equalsIgnoreCase("snap")) {
						m_node2.setNodeValue("");
					}
					if (physicalLunVal.equalsIgnoreCase("component")) {
						m_node2.setNodeValue("20");
					}

					if (physicalLunVal.equalsIgnoreCase("Lun")) {
						m_node2.setNodeValue("3");
					}
					if (physicalLunVal.equalsIgnoreCase("session")) {
						m_node2.setNodeValue("");
					}
				}
				if (node_map4.getNamedItem("parent_id") != null) {
					Node m_node2 = null;
					m_node2 = node_map4.getNamedItem("parent_id");
					m_node2.setNodeValue("");
				}
				if (node_map4.getNamedItem("status") != null) {
					Node m_node2 = null;
					m_node2 = node_map4.getNamedItem("status");
					m_node2.setNodeValue("");
				}
				// When the parent element has no type attribute, the DAO's tree parent name
				// decides it, so the DAO must already be in the tree: "Private…" gives "private",
				// anything else "meta".
				if (node_map4.getNamedItem("type") == null) {
					Attr offst_val = deptClone.getOwnerDocument()
							.createAttribute("type");

					if ((((NavTreeXmlDAO) dao_node2.getParent()).getName())
							.startsWith("Private")) {
						offst_val.setValue("private");

					} else {
						offst_val.setValue("meta");

					}

					deptClone.getAttributes().setNamedItem(offst_val);
				}
				if (node_map4.getNamedItem("capacityMaximum") == null) {
					Attr offst_val = deptClone.getOwnerDocument()
							.createAttribute("capacityMaximum");

					// A capacityMaximum attribute missing on the parent is filled from the
					// user-capacity label of the unused-LUNs page.
					offst_val
							.setValue(NavUnusedLunsPanel.lblcapacityUserValue
									.getText());

					deptClone.getAttributes().setNamedItem(offst_val);
				}

				// "Lun" elements are appended last; every other kind is inserted as the first
				// child, so writing several non-Lun nodes reverses their order.
				if (physicalLunVal.equalsIgnoreCase("Lun")) {

					node.appendChild(deptClone);
				} else {

					node.insertBefore(deptClone, node.getFirstChild());
				}

			}

			// Children are searched in order, including any copy just added, and the first
			// non-null result is returned at once, so later siblings of that branch are not
			// visited.
			if (node.hasChildNodes()) {
				NodeList node_list1 = node.getChildNodes();
				for (int i = 0; i < node_list1.getLength(); i++) {
					Node childResult = addNode(node_list1.item(i), objectId1,
							dao_node2, physicalLunVal);
					if (childResult != null) {
						return childResult;
					}
				}
				return twinNode;
			}

		}

		return twinNode;
	}

	/**
	 * Shows the wait cursor, sleeps 2.5 seconds once, since the loop runs exactly one time, then
	 * updates the tree and restores the cursor.
	 */
	public void run() {
		NAV.getProperty("Navisphere.NAV0052");
		int index = 0;

		try {
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			while (index < 1) {
				index++;
				Thread.sleep(2500);
			}
			updateTree();
			setCursor(Cursor.getDefaultCursor());
		} catch (Exception e) {

			// On an exception, stop is called and the error printed; the cursor is not reset on
			// this path.
			stop();
			System.out.println("error in thread is " + e);
		}

	}

	public void stop() {

	}

	/**
	 * Puts each chosen LUN directly under the selected node, named with the same " [202i]" scheme
	 * as addComponent, and moves it to the private folders using the selected node's parent as the
	 * reference node.
	 */
	public void addLunByComponent() {

		Vector vecLunSelected = new Vector();
		vecLunSelected = vecSelectedLuns;

		for (int i = 0; i < vecLunSelected.size(); i++) {
			Vector vecSelectedLuns = new Vector();
			NavTreeXmlDAO toReplicate = new NavTreeXmlDAO();
			vecSelectedLuns = (Vector) vecLunSelected.elementAt(i);
			NavTableDAO daoLunNameSel = (NavTableDAO) vecSelectedLuns
					.elementAt(0);
			NavTableDAO daoLunIdSel = (NavTableDAO) vecSelectedLuns
					.elementAt(1);

			String strLunName = daoLunNameSel.getDisplayString();
			String strLunId = daoLunIdSel.getDisplayString();

			toReplicate.setName(strLunName + " [202" + i + "]");
			toReplicate.setObjectId(strLunId);
			toReplicate.setPopupId("3");
			toReplicate.setStorageId(objID);
			toReplicate.setIcon(CommonUtility.getBaseFilePath(url,
					"images/tree/nv_ln_type_five.gif"));
			
			String CondVal = "MetaLun";
			String lunId = strLunId;
			new NavUpdateLunXML(seriesID, lunId, CondVal);

			JInternalFrame[] frames = null;
			frames = CommonUtility.getInternalFrame(
					NavMainApplet.desktop.getAllFrames(),
					"com.lorriria.navisphere.client.framework.NavInternalFrame");
			if (frames != null) {
				DefaultTreeModel model = (DefaultTreeModel) (((NavInternalFrame) frames[0]).nttp.storageTree
						.getModel());

				NavTreeXmlDAO daoParent=(NavTreeXmlDAO)selectedLun_DAO.getParent();
				
				// The node is inserted into the model before the XML write, so addNode can read
				// its tree parent.
				model.insertNodeInto(toReplicate, selectedLun_DAO,
						selectedLun_DAO.getChildCount());
				addNodeToXmlFile(toReplicate, selectedLun_DAO.getObjectId(),
						"Lun");

				addRemoveRGLun(daoStorage, strLunId, daoParent, model);
				addRemoveSPLun(daoStorage, strLunId, daoParent, model);

			}// end frames if
			// Repaints every frame once per chosen LUN, and reads frames.length even when frames
			// was null above.
			for (int j = 0; j < frames.length; j++) {
				NavInternalFrame stframe = (NavInternalFrame) frames[j];
				stframe.nttp.storageTree.updateUI();
				stframe.nttp.storageTree.repaint();
			}
		}

	}

	/**
	 * Takes the text before the first 'G' and truncates: "250.5 GB" gives "250.5 ", which
	 * Double.valueOf accepts with its trailing space, and the cast gives 250. The capacity text
	 * must contain a 'G'.
	 */
	public int getUserCapacity(){
		int userCap=0;
		
		int capacityIndex=capacity.indexOf("G");
		return(int)Double.valueOf(capacity.substring(0, capacityIndex)).doubleValue();
	}


}
