/*
 * Builds and runs the form for creating a snapshot of one LUN. The constructor looks up the LUN's
 * storage, and from it the series id that filters the storage group list. It lays out the form,
 * fills the storage name and source LUN labels, and loads the storage group combo box. OK and
 * Apply only open a confirmation dialog. updateTree rejects a name already used under the
 * storage's snapshot list. Otherwise it adds the snapshot to the storage tree and writes it to the
 * tree XML file through addTreeToSnapShot, addNodeToXmlFile and addNode, then shows a success
 * dialog and updates the LUN entry with updateXMLFile. strlunID and strLunName are set once by
 * setData and read later when the snapshot node is built.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavDropDownDAO;
import com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavUpdateLunXML;
import com.lorriria.navisphere.client.xml.DropDownXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Swing panel that also implements Runnable, so it can show a wait cursor on a separate thread.
 */
public class NavCreateSnapShotPanel extends JPanel implements Runnable {
	JLabel jStorageName = new JLabel();
	JLabel jSSLabel = new JLabel();
	JLabel jSNameLabel = new JLabel();
	JTextField jSNameTextField = new JTextField();
	Border border1;
	JLabel jSSGroupLabel = new JLabel();
	Border border2;
	JLabel jSourceLabel = new JLabel();
	/**
	 * Index 0 holds a placeholder entry, and index i > 0 stands for sourceVec element i - 1; every
	 * lookup by selected index relies on this offset.
	 */
	public JComboBox jStorageGroupComboBox = new JComboBox();
	JPanel jButtonPanel = new JPanel();
	JButton jOkButton = new JButton();
	JButton jApplyButton = new JButton();
	JButton jCancelButton = new JButton();
	JButton jHelpButton = new JButton();
	JLabel jStorageNameLabel = new JLabel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	NavTreeXmlDAO lunDAO = null;
	URL url = null;
	/**
	 * NavDropDownDAO entries for the storage groups, in the same order as the combo box entries
	 * after the placeholder.
	 */
	Vector sourceVec = new Vector();
	/**
	 * Read by stop(), so it must be assigned before run() ends.
	 */
	public Thread runner;
	/**
	 * Set by updateTree to the selected group's id, or to "none" when the placeholder is selected.
	 */
	public String storageGroupId = "";
	NavTreeXmlDAO rootDAO = null;
	NavUpdateLunXML navstalun = null; 
	/**
	 * Set by setData (for example "LUN_7"); addTreeToSnapShot appends "_snap" to it to form the
	 * new node's object id.
	 */
	String strlunID =""; 
	String strLunName = ""; 
	String seriesId="";
	NAVLanguage NAV = new NAVLanguage();
	
	// Constructor 
	public NavCreateSnapShotPanel(NavTreeXmlDAO lunDAO) {
		// Resources must load before jbInit, which reads every caption and font from NAV. rootDAO
		// and seriesId must also be set first, because jbInit fills the combo box filtered by
		// seriesId. Any exception, such as one from a malformed LUN name in setData, is only
		// printed and leaves the panel partly built.
		try {
			  NAV.initResources();
			  System.out.println("Nav Create Snapshot Panel");
			this.lunDAO = lunDAO;
			rootDAO = CommonUtility.getObjectById(this.lunDAO.getStorageId());
			seriesId = rootDAO.getSeriesId (); 
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// component initialization
	void jbInit() throws Exception {
		// The location of this class file is the base from which CommonUtility.getBaseFilePath
		// resolves every XML and image path in this panel.
		url = this.getClass().getResource("NavCreateSnapShotPanel.class");
		border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,
				new Color(178, 178, 178));
		border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,
				new Color(178, 178, 178));
		jStorageName.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
		jStorageName.setForeground(Color.black);
		jStorageName.setText(NAV.getProperty("Navisphere.NAV0488"));
		this.setLayout(gridBagLayout2);
		jSSLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
		jSSLabel.setForeground(Color.black);
		jSSLabel.setToolTipText("");
		jSSLabel.setText(NAV.getProperty("Navisphere.NAV0465"));
		jSNameLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
		jSNameLabel.setForeground(Color.black);
		jSNameLabel.setText(NAV.getProperty("Navisphere.NAV0464"));
		jSNameTextField.setBorder(border1);
		jSNameTextField.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));

		jSSGroupLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
		jSSGroupLabel.setForeground(Color.black);
		jSSGroupLabel.setText(NAV.getProperty("Navisphere.NAV0486"));
		jSourceLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
		jSourceLabel.setForeground(Color.black);
		jStorageGroupComboBox.setBackground(Color.white);
		jOkButton.setBackground(NavMainApplet.systemBGColor);
		jOkButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
		jOkButton.setMnemonic('O');
		jOkButton.setText(NAV.getProperty("Navisphere.NAV0052"));
		
		jOkButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jOkButton_actionPerformed(e);
			}
		});
		jButtonPanel.setLayout(gridBagLayout1);
		
		jApplyButton.setBackground(NavMainApplet.systemBGColor);
		jApplyButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
		jApplyButton.setText(NAV.getProperty("Navisphere.NAV0015"));
		
		jApplyButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jApplyButton_actionPerformed(e);
			}
		});
		jCancelButton.setBackground(NavMainApplet.systemBGColor);
		jCancelButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
		jCancelButton.setMnemonic('C');
		jCancelButton.setText(NAV.getProperty("Navisphere.NAV0020"));
		jCancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jCancelButton_actionPerformed(e);
			}
		});
		jHelpButton.setBackground(NavMainApplet.systemBGColor);
		jHelpButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
		jHelpButton.setMnemonic('H');
		jHelpButton.setText(NAV.getProperty("Navisphere.NAV0040"));
		jHelpButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jHelpButton_actionPerformed(e);
			}
		});
		
		jButtonPanel.setBackground(NavMainApplet.systemBGColor);
		this.setBackground(NavMainApplet.systemBGColor);
		jStorageNameLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
		jStorageNameLabel.setForeground(Color.black);
		
		// Column 0 holds the captions in rows 1 to 4 and column 2 holds the values. The text field
		// and combo box span columns 1 and 2 with weightx 1.0, so only they stretch. Row 5 holds
		// the button panel across all three columns, anchored east.
		this.add(jStorageName,    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
									,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 6, 0, 24), 5, 0));
						
		this.add(jSSLabel,        new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
									,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 6, 0, 0), 13, 1));
							
		this.add(jSNameLabel,     new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
									,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 6, 3, 0), 26, 4));
							
		this.add(jSSGroupLabel,   new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
									  ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 6, 3, 15), 18, 3));
						
		this.add(jStorageNameLabel, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
									,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 67), 115, 2));
						
		this.add(jSourceLabel,     new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
									 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 104), 75, 6));
							
		this.add(jSNameTextField, new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0
									  ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 7), 227, 5));
						
		this.add(jStorageGroupComboBox, new GridBagConstraints(1, 4, 2, 1, 1.0, 0.0
		,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		                   
		this.add(jButtonPanel, new GridBagConstraints(0, 5, 3, 1, 0.0, 0.0, 
					  GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(13, 6, 8, 2), 0, 0));
		
		// Buttons are ordered by gridx rather than by insertion order, so OK (gridx 0, added last)
		// appears first, followed by Apply, Cancel and Help.
		jButtonPanel.add( jApplyButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
					 		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 3, 3, 0), 10, 0));
		
		jButtonPanel.add( jCancelButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
		      	,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 6, 3, 0), 3, 0));
		      
		jButtonPanel.add( jHelpButton, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
								  ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 6, 3, 5), 6, 0));
			
		jButtonPanel.add( jOkButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 26, 3, 3), 20, 0));
		
		// Both calls read lunDAO and seriesId, which the constructor sets before calling jbInit.
		setData();
		getStorageGroupIdComboBoxData();
	}

	private void setData() {
		String name;
		String lunName;
		String lunNumber;
		NavTreeXmlDAO dao = CommonUtility.getObjectById(this.lunDAO
				.getStorageId());
		name = dao.getName();
		lunName = lunDAO.getName();
		// The LUN number lies between the first "[" and the first ";" of the LUN's tree name, so
		// "x[7;RAID 5" gives "7". A name without ";" makes substring throw, and the constructor's
		// catch prints that exception.
		lunNumber = (lunName.substring(lunName.indexOf("[") + 1, lunName
				.indexOf(";")));
		strlunID = "LUN_" + lunNumber;
		strLunName =  "LUN " + lunNumber; 
		jStorageNameLabel.setText(name);
		jSourceLabel.setText(strLunName);
		
		jSNameTextField.setEditable (true);
	}

	// retrives the data from xml file
	private void getStorageGroupIdComboBoxData() {

		// Clearing first keeps a repeated call from duplicating entries.
		jStorageGroupComboBox.removeAllItems();

		String xmlFilePath = CommonUtility.getBaseFilePath(url, NAV
				.getProperty("Navisphere.FILE21"));
		
		DropDownXML dropXml = new DropDownXML(xmlFilePath);
		// Each element is a NavDropDownDAO taken from the dropdown XML file for this storage's
		// series.
		sourceVec = dropXml.getDropDown("sgGroup", "storageGroup", seriesId);
		
		// The placeholder is added before the groups, so combo index = sourceVec index + 1.
		jStorageGroupComboBox.addItem(NAV.getProperty("Navisphere.NAV0883"));
		jStorageGroupComboBox.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),
				Font.PLAIN, 12));
		NavDropDownDAO storageGroupDAO;
		for (int i = 0; i < sourceVec.size(); i++) {
			storageGroupDAO = (NavDropDownDAO) sourceVec.elementAt(i);
			jStorageGroupComboBox.addItem(storageGroupDAO.getName());
		}
		// Once the placeholder is added there is always a selected item, so the placeholder ends
		// up selected.
		if (jStorageGroupComboBox.getSelectedItem() != null) {
			jStorageGroupComboBox.setSelectedIndex(0);
		}
		jStorageGroupComboBox.revalidate();	
	}

	/**
	 * Only clears the runner reference while the thread is alive. The thread itself ends when run
	 * returns.
	 */
	public void stop()
	{
		if (runner.isAlive()) {
			try {
				runner = null;
			} catch (Exception e)
			{
			}
		}
	}

	/**
	 * The loop body runs exactly once, so the wait cursor is shown for a single 2500 ms sleep
	 * before the default cursor is restored. Both paths call stop() to clear runner.
	 */
	public void run() {
		int i = 0;
		try {

			this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

			while (i < 1) {

				i++;

				Thread.sleep(2500);
			}

			this.setCursor(Cursor.getDefaultCursor());
			stop();
		} catch (Exception e) // if setcursor, sleep or setdefaultcursor fail
		{
			stop();
			System.out.println("error in thread is " + e);
		}
	}
		
	/**
	 * Re-derives the LUN number from the LUN's name, trimmed, and passes it to a new
	 * NavUpdateLunXML together with the storage's alias and "SnapShotGroup". The instance is built
	 * only for its effect and is not kept.
	 */
	private void updateXMLFile() {

		String lunNumber = null;
		
		new CommonUtility();
		
		String aliasName = null;
		String changeAttrXML = "SnapShotGroup";

		NavTreeXmlDAO dao = CommonUtility.getObjectById(this.lunDAO
				.getStorageId());

		dao.getObjectId();
		
		lunDAO.getObjectId();
		String attrName = lunDAO.getName();
		lunDAO.getType();
		
		// the LUN number sits between "[" and the first ";" of the name
		if (attrName.indexOf(";") != -1) {
			lunNumber = attrName.substring(attrName.indexOf("[") + 1, attrName
					.indexOf(";"));
		}
		
		aliasName = dao.getAliasName();

		new NavUpdateLunXML(aliasName,
				lunNumber.trim(), changeAttrXML);
	}

	
	/**
	 * Called once the user confirms. It either shows the duplicate-name error or creates the
	 * snapshot in the tree and the XML file, then shows the success dialog.
	 */
	public void updateTree() {
		int isInList = 0;
		Vector tempVec = new Vector();
		
		NavTreeXmlDAO dao = CommonUtility.getObjectById(CommonUtility.getObjectById(this.rootDAO,"SNAPSHOTS"),"SNAPNAMES");
		Enumeration enu = dao.children();
		while (enu.hasMoreElements()) {
			NavTreeXmlDAO treeDAO1 = (NavTreeXmlDAO)enu.nextElement();
			String name = treeDAO1.getName();
			// only the part before "[" is the snapshot name to compare with the entered one
			if (name.indexOf ("[") != -1)
			   tempVec.add(name.substring(0,name.indexOf ("[")));
		}
		
		// Vector.contains uses equals, so the check is case-sensitive and only surrounding spaces
		// of the entered name are ignored. Example: an existing child "snap1[N/A;LUN 7;..." blocks
		// " snap1 ", but not "Snap1". Children whose names have no "[" are never compared.
		if(tempVec.size() > 0)
			if(tempVec.contains((jSNameTextField.getText ()).trim ()))
				isInList = 1;
		if (isInList == 1) {
			showErrorMessage (NAV.getProperty("Navisphere.NAV0758"));
		}
		else {
			String addHostName = "";
			JInternalFrame iFrame[] = null;
			iFrame = CommonUtility.getInternalFrame(
					NavMainApplet.desktop.getAllFrames(),
					"com.lorriria.navisphere.client.framework.NavInternalFrame");
			// The tree is changed only when the frame lookup returns an array. iFrame[0] is the
			// frame whose tree receives the snapshot.
			if (iFrame != null) {		
				// Example: combo index 3 reads sourceVec element 2. The placeholder at index 0
				// gives the id "none".
				if ((jStorageGroupComboBox.getSelectedIndex ())!= 0) {
					NavDropDownDAO sgGrpDAO = (NavDropDownDAO) sourceVec
							.elementAt(jStorageGroupComboBox.getSelectedIndex() -1);
					storageGroupId= sgGrpDAO.getId();        
				}else {
					storageGroupId = "none";
				}
				
				Enumeration StorageGroupenu = CommonUtility.getObjectById(rootDAO,"STOREGROUPS").children ();
				
				// If several "Hosts" children or several matching groups exist, the first host of
				// the last one visited is kept.
				while (StorageGroupenu.hasMoreElements()) {
					NavTreeXmlDAO treeDAO1 = (NavTreeXmlDAO)StorageGroupenu.nextElement ();
					// The storage group is matched by its displayed name, ignoring case. If it has
					// no "Hosts" child, an empty one, or no group matches, addHostName stays "".
					if (treeDAO1.getName().equalsIgnoreCase (jStorageGroupComboBox.getSelectedItem().toString())) {
						// This is to get the host name among the children of the Storage Group 
						Enumeration HiearchyChildenu = treeDAO1.children (); 
						while (HiearchyChildenu.hasMoreElements()) {
							NavTreeXmlDAO HiearchyNode = (NavTreeXmlDAO) HiearchyChildenu.nextElement ();
							if (HiearchyNode.getName().equalsIgnoreCase ("Hosts") && HiearchyNode.getChildCount () > 0)
								addHostName = ((NavTreeXmlDAO)HiearchyNode.getChildAt (0)).getName ();								
						}
					}
				}
				((NavInternalFrame)iFrame[0]).nttp.storageTree.createSnapshot(lunDAO, storageGroupId,jSNameTextField.getText(),jStorageGroupComboBox.getSelectedItem().toString(),addHostName);
				// Passes the combo box text, not the id, as the group name. For the placeholder
				// that is its caption, and sgId "none" selects the name format with no group.
				addTreeToSnapShot(
						lunDAO, 
						jSNameTextField.getText(), 
						jStorageGroupComboBox.getSelectedItem().toString(), 
						storageGroupId,
						addHostName);	

			}			
			// Without an internal frame, nothing is repainted, no success dialog appears and
			// updateXMLFile is not called.
			if (iFrame == null)
				return;
			for (int i = 0; i < iFrame.length; i++) {
				((NavInternalFrame) iFrame[i]).nttp.storageTree.updateUI();
				((NavInternalFrame) iFrame[i]).nttp.storageTree.repaint();

			}
			// The success dialog and the LUN entry update in updateXMLFile run only after every
			// frame's tree has been refreshed.
			showSuccesDialog ();
			updateXMLFile();//For Making the Changes in xml file 
		}
		
	}
	/**
	 * Loads the tree XML file and appends an element for treeDAO under the element of the current
	 * storage whose id equals frmId, then writes the whole document back. Any failure is only
	 * printed, and a node already inserted into the tree model stays there.
	 */
	public void addNodeToXmlFile(NavTreeXmlDAO treeDAO,String frmId,String attr)
	{
		 try {
			 Node addNode1 = null;
			NavTreeXmlDAO devNode = treeDAO; 
			String storageAttrName =  frmId; 
			String changeAttr = attr;
			
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            dbf.setCoalescing(true);
            dbf.setIgnoringElementContentWhitespace(true);
            // Validation is off and external general and parameter entities are not loaded, so
            // parsing does not fetch outside content.
            dbf.setValidating(false);
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(new File(CommonUtility.getBaseFilePath(
							url, NAV.getProperty("Navisphere.FILE25"))));

			NodeList rootNodes = doc.getElementsByTagName("navisphere");

			// The snapshot list shares its id with the storage groups' and LUN copies' Snapshots
			// folders, so only the storage's SnapView snapshots container is searched.
			CommonUtility.getNodeById(CommonUtility.getSelectedRoot(rootNodes, devNode.getStorageId()), "SNAPSHOTS");
			// The search result is read from CommonUtility.resultNode rather than from a return
			// value, so getNodeById must run immediately before this call.
			addNode(CommonUtility.resultNode, storageAttrName, devNode, changeAttr);
			CommonUtility.updateXML(rootNodes,CommonUtility.getBaseFilePath(
							url, NAV.getProperty("Navisphere.FILE25")));     
			
			
		}
		catch (Exception e) {
			System.out.println ("Error in method addNodeToXmlFile "+e.getMessage());  	
		}
	   
   }
	/**
	 * Finds the element of the current storage whose id matches the given one
	 * and appends to it a copy of that element describing the given tree node.
	 */
	 public Node addNode(Node rootNode, String name,NavTreeXmlDAO treeDAO,String attr) {
		Node node;
		Node cloneNode =null;
		int flag1 = 0;
		// Depth-first walk. An element matches when it has an "id" equal to name, ignoring case
		// and surrounding spaces, and its "storageId" equals rootDAO's storage id. An element with
		// "id" is expected to also carry "storageId".
		if (rootNode != null) {
			NamedNodeMap attrs = rootNode.getAttributes();
			
			if (rootNode.getNodeType() == Node.ELEMENT_NODE) {
				nameCheck: {
					if (attrs.getNamedItem("id") != null)
						if (attrs.getNamedItem("storageId").getNodeValue().trim().equalsIgnoreCase(this.rootDAO.getStorageId())) {
							// A non-matching id leaves this level without a clone, but its
							// children are still searched below.
							if ((!attrs.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(name)))
								break nameCheck;
							
							// Shallow clones copy the attributes but not the children, so the new
							// element starts as an empty copy of the matched one.
							node =rootNode.cloneNode(false);
							
							NamedNodeMap attrs1 = node.getAttributes();
							flag1 = 1;
							if (flag1 == 1) {
								cloneNode = node.cloneNode(false);
								attrs1 = cloneNode.getAttributes();
								
								// Each attribute is overwritten only if the matched element
								// already has it, so the new element never gains id, name, alias
								// or icon attributes that the template lacks.
								if (attrs1.getNamedItem("id") != null)		
									attrs1.getNamedItem("id").setNodeValue(treeDAO.getObjectId());
								if (attrs1.getNamedItem("name") != null)
						        	attrs1.getNamedItem("name").setNodeValue(treeDAO.getName());
								if (attrs1.getNamedItem("alias") != null)
								attrs1.getNamedItem("alias").setNodeValue(treeDAO.getAliasName());
								if (attrs1.getNamedItem("icon") != null)
									attrs1.getNamedItem("icon").setNodeValue(treeDAO.getRawIcon());
								if (attrs1.getNamedItem("openIcon") != null)
									attrs1.getNamedItem("openIcon").setNodeValue(treeDAO.getRawOpenIcon());
								if (attrs1.getNamedItem("closeIcon") != null)
									attrs1.getNamedItem("closeIcon").setNodeValue(treeDAO.getRawCloseIcon());
								if (attrs1.getNamedItem("popupid") != null)
									attrs1.getNamedItem("popupid").setNodeValue(treeDAO.getPopupId());
								if (attrs1.getNamedItem("storageId") != null)
									attrs1.getNamedItem("storageId").setNodeValue(treeDAO.getStorageId());
								if (attrs1.getNamedItem("session") == null) {
			                    	Attr newAttr = cloneNode.getOwnerDocument().createAttribute(
													"session");
									newAttr.setValue("");
									cloneNode.getAttributes().setNamedItem(newAttr);
									}
								// An existing sourceLun keeps the matched element's value. Only a
								// missing one is created from treeDAO.
								if (attrs1.getNamedItem("sourceLun") == null) {
			                    	Attr newAttr = cloneNode.getOwnerDocument().createAttribute(
													"sourceLun");
									newAttr.setValue(treeDAO.getSourceLun());
									cloneNode.getAttributes().setNamedItem(newAttr);
								}
									
							((org.w3c.dom.Element) cloneNode).setAttribute("status", treeDAO.getStatus());
							// Appended as the last child of the matched element, so the file lists
							// it after the existing entries.
							rootNode.appendChild(cloneNode);
							
							}							
						}
			}
			}
			// The matched element's own children are still searched. The first non-null clone from
			// a child takes precedence over this level's clone, which is returned only when no
			// descendant matched.
			if (rootNode.hasChildNodes()) {
				NodeList nList = rootNode.getChildNodes();
				for (int i = 0; i < nList.getLength(); i++) {
					Node temp = addNode(nList.item(i), name,treeDAO,attr);
					if (temp != null) {
						return temp;
					}
					
				}
				return cloneNode;
			}
		}
		return cloneNode;
	}

	/**
	 * OK and Apply behave the same: each only opens the confirmation dialog.
	 */
	void jOkButton_actionPerformed(ActionEvent e) {
		callOKEvent();
	}

	void jApplyButton_actionPerformed(ActionEvent e) {
		callOKEvent ();
	}

	void jCancelButton_actionPerformed(ActionEvent e) {
		// Compares exact class names, so only frames whose runtime class is NavCreateSnapshotFrame
		// are removed, not subclasses.
		JInternalFrame  []iFrame = NavMainApplet.desktop.getAllFrames();
		for (int i = 0; i < iFrame.length; i++) 
			if ((iFrame[i].getClass().getName()).equals("com.lorriria.navisphere.client.framework.NavCreateSnapshotFrame")) {
						NavMainApplet.desktop.remove(iFrame[i]);
						NavMainApplet.desktop.revalidate();
						NavMainApplet.desktop.repaint();
			}
	}
	
	/**
	 * Builds a tree node for the new snapshot under the storage's SNAPNAMES folder and mirrors it
	 * into the XML file. Exceptions are printed, not rethrown.
	 */
	public void addTreeToSnapShot(NavTreeXmlDAO treeDAO, String value, String selectedStorageGroupName, String sgId,String addHostName  ) {

        try 
        {
			String snapGroups = selectedStorageGroupName;
			// When a group is chosen and the host name contains "[", the label uses the host's
			// part before "[" ("hostA[x]" gives "hostA"). Otherwise the group name is kept.
			if (snapGroups.equals ("none")) 
				snapGroups = "";
			else {
				if (addHostName.indexOf ("[") != -1) 
					snapGroups = addHostName.substring (0, addHostName.indexOf ("["));
			}
			
			NavTreeXmlDAO newTreeDAO1;

				String storageId = treeDAO.getStorageId();
				newTreeDAO1 = new NavTreeXmlDAO();

				NavTreeXmlDAO newTreeDAO = CommonUtility.getObjectById(storageId);
				NavTreeXmlDAO newTreeDAO11 = CommonUtility
						.getObjectById(CommonUtility.getObjectById(newTreeDAO, "SNAPSHOTS"),
								"SNAPNAMES");

				treeDAO.getName();
				treeDAO.getType();
				String lunName = strLunName; 
				String lunId = strlunID; 
				// Example: "LUN_7" gives "LUN_7_snap". Every snapshot of the same LUN gets this
				// same object id.
				String newLunObjId = lunId+ "_snap";

				String name; 
				String aliasName;
				
				// Example with value "snap1", LUN "LUN 7" and snapGroups "hostA": "snap1[N/A;LUN
				// 7;hostA;" followed by the NAV0957 text. Without a group, the hostA part and its
				// ";" are left out. updateTree's duplicate check compares the part before "[".
				if (sgId.equals ("none")) {
					name = value + "[N/A;" + 
					lunName
					+ ";" + 
					NAV.getProperty("Navisphere.NAV0957");
				}else {
					name = value + "[N/A;";
					name = name+  lunName;
					name = name + ";"
							+ snapGroups;
					name = name + ";" + 
						NAV.getProperty("Navisphere.NAV0957");
				}

				aliasName = value;
				
				newTreeDAO1.setAliasName(aliasName);
				newTreeDAO1.setName(name);
				newTreeDAO1.setObjectId(newLunObjId);
				
				// Only the displayed icon uses the resolved path. The raw icon values stay
				// relative, and those are what addNode writes to the XML file.
				newTreeDAO1.setIcon(CommonUtility.getBaseFilePath(url,
						"images/tree/nv_snapshot_title.gif"));
						
				newTreeDAO1.setOpenIcon(
						"images/tree/nv_snapshot_title.gif");
				newTreeDAO1.setCloseIcon(
						"images/tree/nv_snapshot_title.gif");
					newTreeDAO1.setPopupId("13");
				newTreeDAO1.setStorageId(newTreeDAO.getObjectId());
				newTreeDAO1.setRawIcon("images/tree/nv_snapshot_title.gif");
				newTreeDAO1.setRawCloseIcon( "images/tree/nv_snapshot_title.gif");
				newTreeDAO1.setRawOpenIcon( "images/tree/nv_snapshot_title.gif");
				newTreeDAO1.setSourceLun(lunName);
				newTreeDAO1.setStatus("snapInactive");
			JInternalFrame iFrame[] = null;
			iFrame = CommonUtility.getInternalFrame(
					NavMainApplet.desktop.getAllFrames(),
					"com.lorriria.navisphere.client.framework.NavInternalFrame");
			if (iFrame != null) {
				DefaultTreeModel model = (DefaultTreeModel) ((NavInternalFrame) iFrame[0]).nttp.storageTree
						.getModel();
				
				// With an empty SNAPNAMES folder nothing is inserted and the XML file is not
				// touched. Otherwise the node goes in before the current last child: with 3
				// children it lands at index 2, and the old last child moves to index 3.
				if (newTreeDAO11.getChildCount() != 0) {
				model.insertNodeInto(newTreeDAO1, newTreeDAO11,
					newTreeDAO11.getChildCount() - 1);
				// frmId is SNAPNAMES' object id, which addNode matches against each element's "id"
				// attribute.
				addNodeToXmlFile(newTreeDAO1,newTreeDAO11.getObjectId(),"SnapShot");
				}
				
			}
		// Every frame the lookup returned is refreshed, not just the one that received the node.
		for (int i = 0; i < iFrame.length; i++) {
			((NavInternalFrame) iFrame[i]).nttp.storageTree.updateUI();
			((NavInternalFrame) iFrame[i]).nttp.storageTree.repaint();

		}
        }
        	catch (Exception ex) {
        		ex.printStackTrace();
        		
        	}
        }
	/**
	 * Shows the given text in a stop-icon dialog added to the main desktop.
	 */
	private void showErrorMessage(String value) {
		JFrame   srcFrame   = new JFrame ();
		String	 title  	= (NAV.getProperty("Navisphere.NAV2072"));
	    String 	 imgUrl		= CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
	    String	 messageImgUrl  = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");
	    
	    NavSuccessErrorDialog errDialog = new NavSuccessErrorDialog (srcFrame,null,title,imgUrl,messageImgUrl,value,true);
	    NavMainApplet.desktop.add (errDialog);
	}
	
	/**
	 * Passes this panel to the dialog, together with the NAV0774 and NAV0776 texts.
	 */
	public void showSuccesDialog () {
		JFrame fr = new JFrame();
		String title = NAV.getProperty("Navisphere.NAV0774");
		String status = NAV.getProperty("Navisphere.NAV0776");
		String imgUrl = CommonUtility.getBaseFilePath(url,	"/images/tree/nv_window.gif");
		String messageImgUrl = CommonUtility.getBaseFilePath(url,"/images/general/nv_confirm.gif");
		NavSuccessErrorDialog errDialog = new NavSuccessErrorDialog(fr, this, status, imgUrl, messageImgUrl,title);
		NavMainApplet.desktop.add(errDialog);
	}


	/**
	 * Brings every open help frame to the front, and creates a new help frame only when none is
	 * open.
	 */
	private void processHelp() {
		JInternalFrame[] iFrame = NavMainApplet.desktop.getAllFrames();
		boolean isHelpFrame = false;
		for (int i = 0; i < iFrame.length; i++) {
			if ((iFrame[i].getClass().getName())
					.equals("com.lorriria.navisphere.client.framework.menu.NavHelpNavigatorFrame")) {
					isHelpFrame = true;
				((NavHelpNavigatorFrame) iFrame[i]).toFront();
			} 
		}
		if (!isHelpFrame) {
			NavHelpNavigatorFrame hp = 
				new NavHelpNavigatorFrame(NAV.getProperty("Navisphere.NAV0040"));
			NavMainApplet.desktop.add(hp);

		}
	}
	
  private void callOKEvent() {
	  // Only an empty name is rejected: a name of spaces passes here and is trimmed only in
	  // updateTree's duplicate check.
	  if(jSNameTextField.getText() != null && !jSNameTextField.getText().equalsIgnoreCase("")){
			String snapGroupSelected = null;
			// Example: with combo index 2, sourceVec element 1 supplies the group name shown in
			// the confirmation text. With the placeholder selected, the text omits the group.
			if((jStorageGroupComboBox.getSelectedIndex()) != 0){ 
				 // -1 because the first entry of the combo box is not in the list
				 NavDropDownDAO treeDAO = (NavDropDownDAO) sourceVec.elementAt(jStorageGroupComboBox.getSelectedIndex() -1);
				 snapGroupSelected = treeDAO.getName();
			}
			JFrame f = new JFrame();
			String msg, confMsg, title, gifUrl;
			if(snapGroupSelected != null)
			 msg = NAV.getProperty("Navisphere.NAV0823")+jSNameTextField.getText()+ " "+NAV.getProperty("Navisphere.NAV2073")+snapGroupSelected;
			else 
			 msg = NAV.getProperty("Navisphere.NAV0823")+jSNameTextField.getText();
			
			confMsg = NAV.getProperty("Navisphere.NAV0655");
			title = NAV.getProperty("Navisphere.NAV0630")+ " "+ NAV.getProperty("Navisphere.NAV1640");
			gifUrl = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
			// The dialog receives this panel, so whatever follows confirmation is handled by the
			// dialog.
			NavConfirmDialog confDialog = new NavConfirmDialog (f,this,title,gifUrl,null,msg,confMsg);
			NavMainApplet.desktop.add(confDialog);
		}
		else {
			showErrorMessage (NAV.getProperty("Navisphere.NAV0717"));
		}
  }
  
  /**
   * Renames, or changes the icon of, the matching LUN item in the tree XML file, then writes the
   * whole document back. Items of other storages named "Storage Systems" (ignoring case) get their
   * icon set to value as well.
   */
  public void updateNode(NavTreeXmlDAO treeDAO, String value,
			boolean changeIcon) {
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			// The path is resolved against the location of NavWarningDialog.class rather than
			// against url.
			Document doc = db.parse(new File(CommonUtility.getBaseFilePath(
					getClass().getResource("NavWarningDialog.class"),
					NAV.getProperty("Navisphere.FILE25"))));

			NodeList furtherNodes = doc.getElementsByTagName("item");
			NodeList rootNodes = doc.getElementsByTagName("navisphere");
			for (int i = 0; i < furtherNodes.getLength(); i++) {
				Node node = furtherNodes.item(i);
				if (node != null) {
					NamedNodeMap attrs1 = node.getAttributes();
					Node attName = attrs1.getNamedItem("name");
					Node attId = attrs1.getNamedItem("id");
					Node attStorageId = attrs1.getNamedItem("storageId");
					attrs1.getNamedItem("objectId");
					// Each item must carry storageId and name attributes. If one is missing, the
					// exception is printed and the file is not written.
					if (attStorageId.getNodeValue().equalsIgnoreCase(
							treeDAO.getStorageId())) {
						{
							// Only LUN items (popupid 3): the LUN's sessions share its id. Only the
							// copy under the tree node's own folder: each copy has its own name.
							if (treeDAO.getObjectId().equalsIgnoreCase(
									attId.getNodeValue()) && attrs1.getNamedItem("popupid").getNodeValue().equals("3")
									&& node.getParentNode().getAttributes().getNamedItem("id").getNodeValue().equals(((NavTreeXmlDAO) treeDAO.getParent()).getObjectId())) {
								// changeIcon chooses between the "icon" and "name" attribute. Only
								// the first matching item's parent must have an "id" attribute.
								if (changeIcon) {
									attrs1.getNamedItem("icon").setNodeValue(
											value);
								} else {
									attrs1.getNamedItem("name").setNodeValue(
											value);
								}
							}
						}
					} else if (attName.getNodeValue().equalsIgnoreCase(
							"Storage Systems")) {
						if (attrs1.getNamedItem("icon").getNodeValue() != null) {
							attrs1.getNamedItem("icon").setNodeValue(value);
						}
					}
				}
			}
			CommonUtility.updateXML(rootNodes, CommonUtility.getBaseFilePath(
					getClass().getResource("NavWarningDialog.class"),
					NAV.getProperty("Navisphere.FILE25")));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}


	/**
	 * Opens or raises the help navigator frame.
	 */
	void jHelpButton_actionPerformed(ActionEvent e) {
	    processHelp();
	}
}
