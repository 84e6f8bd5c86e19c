/*
 * Presents a form for adding a storage group under the storage system node `storeDAO`. The form
 * proposes a default name and a free id of the form "SGW" plus a number. The constructor runs
 * `getSGids` before `jbInit`, so the id is ready before any button is pressed. OK and Apply both
 * validate the name and open a confirmation dialog that receives this panel. `updateTree` adds the
 * new group node and four fixed child nodes to the storage tree model, appends matching elements
 * to an XML file through `addNodeToXmlFile` and `addNode`, and repaints every open tree.
 * `showSuccesDialog`, `showErrorMessage` and the Cancel handler each close the hosting frame.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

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
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Implements Runnable only for the timed busy cursor in run; the panel sits inside the
 * NavCreateStorageGroupFrame given to the constructor.
 */
public class NavCreateStorageGroupPanel extends JPanel implements Runnable{
	JPanel btnpanel = new JPanel();
	JLabel lblStorageSystem = new JLabel();
	JTextField txtFieldSGName = new JTextField();
	NAVLanguage NAV = new NAVLanguage();
	JLabel lblSGName = new JLabel();
	Font font;
	JLabel lblStorageValue = new JLabel();
	JButton btnHelp = new JButton();
	JButton btnCancel = new JButton();
	JButton btnApply = new JButton();
	JButton btnOK = new JButton();
	/**
	 * Storage system node; its children are searched for the group folder, and it supplies the
	 * system name and storage id.
	 */
	NavTreeXmlDAO storeDAO;
	String storageName;
	/**
	 * Storage id of the system; it is stamped on every new node and compared with the storageId
	 * attribute when searching the XML.
	 */
	String objID;
	NavCreateStorageGroupFrame frame;
	/**
	 * Location of this class file, used as the base that getBaseFilePath resolves image and XML
	 * paths against.
	 */
	URL url;
	/**
	 * Trailing digit strings of the existing group ids, filled by getSGids.
	 */
	Vector vecIds;
    /**
     * Id chosen by getSGids, for example "SGW3", and applied by daoStorageGroup.
     */
    String storageGroupID;	
	
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	/**
	 * Read by stop, so it must be assigned before run executes.
	 */
	public Thread runner; 
	public String success;
    /**
     * Static, so every instance of the panel shares it; callApplyEvent sets it and
     * showErrorMessage reads it.
     */
    public static boolean m_s_isDuplicate = false;

	public NavCreateStorageGroupPanel(NavCreateStorageGroupFrame frame,NavTreeXmlDAO storeDAO) {
		try {
			// Resources are loaded first because the font name and every label below come from
			// getProperty.
			NAV.initResources();
			this.storeDAO = storeDAO;
			this.frame = frame;
			storageName = storeDAO.getName();
			font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
			objID = storeDAO.getStorageId();
			url = getClass().getResource("NavCreateStorageGroupPanel.class");
			// Any exception from getSGids or jbInit is printed and the remaining steps are
			// skipped, which can leave the panel without its controls.
			getSGids();
			jbInit();
		}
		catch(Exception exception) {
			exception.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setLayout(gridBagLayout2);
		btnpanel.setLayout(gridBagLayout1);

		lblStorageSystem.setText(NAV.getProperty("Navisphere.NAV0488"));
		lblStorageSystem.setFont(font);
		txtFieldSGName.setFont(font);
		// Default name comes from setSGValue and may be empty when no group folder exists.
		txtFieldSGName.setText(setSGValue());
		lblSGName.setText(NAV.getProperty("Navisphere.NAV0484"));
		lblSGName.setFont(font);
		lblStorageValue.setText(storageName);
		lblStorageValue.setFont(font);

		btnHelp.setMnemonic('H');
        btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
		btnHelp.setFont(font);
 		btnCancel.setMnemonic('C');
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
		btnCancel.setFont(font);
		btnApply.setMnemonic('A');
        btnApply.setText(NAV.getProperty("Navisphere.NAV0015"));
		btnApply.setFont(font);
		btnOK.setMnemonic('O');
        btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
		btnOK.setFont(font);
		
		this.add(lblStorageSystem, 	new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0 ,GridBagConstraints.WEST, GridBagConstraints.BOTH,     new Insets(10,12,0,0), 0, 0));
		this.add(lblStorageValue, 	new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0 ,GridBagConstraints.WEST, GridBagConstraints.BOTH,     new Insets(10, 5,0,4), 0, 0));
		this.add(lblSGName, 		    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0 ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(11,11,6,0), 0, 0));
		// Only the text field has weightx 1.0, so it takes any extra width; the button panel in
		// row 3 spans both columns and takes the extra height.
		this.add(txtFieldSGName, 	new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(11, 5, 0, 4), 0, 0));
		this.add(btnpanel,       		new GridBagConstraints(0, 3, 2, 1, 1.0, 1.0 ,GridBagConstraints.CENTER, GridBagConstraints.BOTH,     new Insets(43,0,2, 0), 0, 0));

		// gridx fixes the left-to-right order as OK, Apply, Cancel, Help, whatever order the
		// buttons are added in.
		btnpanel.add(btnHelp,   new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2,3, 2, 0),11,2));
		btnpanel.add(btnCancel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(3,4, 2, 0),2,2));
		btnpanel.add(btnOK,     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5,0, 5, 0),12,2));
		btnpanel.add(btnApply,  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2,3, 2, 0),5,2));

		// OK and Apply share one handler, and neither closes the form at this point.
		btnOK.addActionListener(new ActionListener() {
		        public void actionPerformed(ActionEvent e) {
		            jApplyButton_actionPerformed(e);
		        }
		 });
 		btnApply.addActionListener(new ActionListener() {
		        public void actionPerformed(ActionEvent e) {
		            jApplyButton_actionPerformed(e);
		        }
		 });
 		btnCancel.addActionListener(new ActionListener() {
		        public void actionPerformed(ActionEvent e) {
		            jCancelButton_actionPerformed(e);
		        }
		 });
 		btnHelp.addActionListener(new ActionListener() {
		        public void actionPerformed(ActionEvent e) {
		            // Only constructs a NavHelpNavigator; the handler does nothing else.
		            NavHelpNavigator ns = new NavHelpNavigator();
		        }
		 });
	}

	public void jApplyButton_actionPerformed(ActionEvent e) {
		callApplyEvent();
	}

	public void jCancelButton_actionPerformed(ActionEvent e) {
		JFrame  jFrame = null;
        JInternalFrame[]    jIframes = NavMainApplet.desktop.getAllFrames();
        for(int i=0; i<jIframes.length; i++) {
          // Frames are matched by exact class name, so a subclass frame does not match; every
          // matching frame is removed, and frame.dispose runs once per match.
          if(jIframes[i].getClass().getName().equals("com.lorriria.navisphere.client.framework.popup.NavCreateStorageGroupFrame")) {
                  Object obj = jIframes[i];
				  // Dispose runs only for NavStandardInternalFrame instances, but removal from the
				  // desktop happens in every case.
				  if(obj instanceof NavStandardInternalFrame)
		              ((NavStandardInternalFrame)obj).dispose();
				  NavMainApplet.desktop.remove(jIframes[i]);
				  NavMainApplet.desktop.revalidate();
				  NavMainApplet.desktop.repaint();
				  NavMainApplet.desktop.transferFocus();
				  frame.dispose();
          }
        }
	}

	/**
	 * Looks for the group folder among the system node's children and reports whether any group in
	 * it already has the trimmed text as its alias.
	 */
	private boolean isDuplicate() {
	    String sGName = txtFieldSGName.getText().trim();
	    boolean isDup = false;
        Enumeration storeGroupEnum = storeDAO.children();
	    int iCount = 0;
        NavTreeXmlDAO tmpDAO = null;
        while(storeGroupEnum.hasMoreElements()) {
            tmpDAO = (NavTreeXmlDAO)storeGroupEnum.nextElement();
            if(tmpDAO != null && (tmpDAO.getName().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1417")))) {
                Enumeration storeGrupChildEnum = tmpDAO.children();
                NavTreeXmlDAO tmpChildDAO = null;
                while(storeGrupChildEnum.hasMoreElements()) {
                    tmpChildDAO = (NavTreeXmlDAO)storeGrupChildEnum.nextElement();
                    // The alias comparison is exact and case-sensitive, while the folder name
                    // comparison above ignores case.
                    if((tmpChildDAO.getAliasName()).equals(sGName)) {
                         isDup = true;
                         // The break leaves only the inner loop; the outer loop keeps scanning the
                         // remaining children.
                         break;
                    }
                }
            }
        }
        return isDup;
	}
	
	/**
	 * Counts space characters and returns true when every character is one; an empty string counts
	 * as all spaces because 0 equals 0, while "a" returns false.
	 */
	private boolean isAllSpaces(String str) {
		boolean bool = false;
		int ch = 0;
        for(int i = 0; i < str.length(); i++) {
         if(Character.isSpaceChar(str.trim().charAt(i)))
	     ch++;
		}
		if(ch == str.length())
		  bool = true;
		  return bool;
	}	

	public void callApplyEvent() { 
		m_s_isDuplicate = isDuplicate();
		// A name that is empty after trimming reaches isAllSpaces as "" and goes to the error
		// dialog; any other text goes to the confirmation. The confirmation is shown whether or
		// not the name is a duplicate.
		if(((txtFieldSGName.getText() == null) && (!txtFieldSGName.getText().equalsIgnoreCase(""))) || (!isAllSpaces(txtFieldSGName.getText().trim()))) {
			m_s_isDuplicate = isDuplicate();
		    JFrame   parentFrame = new JFrame();
			// The message is a property prefix, the trimmed name and a closing quote.
			String showMsg = NAV.getProperty("Navisphere.NAV0824") + txtFieldSGName.getText().trim() + "\" ";
			String title  = NAV.getProperty("Navisphere.NAV0655");
			String messageLine1 = NAV.getProperty("Navisphere.NAV0630") + storageName + NAV.getProperty("Navisphere.NAV1605");
			String imgFilePath = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
			// The panel is passed to the dialog as an argument, and the dialog is shown by adding
			// it to the desktop.
			NavConfirmDialog confirmDialog = new NavConfirmDialog(parentFrame,this,messageLine1,imgFilePath,null,showMsg,title);
            NavMainApplet.desktop.add(confirmDialog);
		} else {
			showErrorMessage(NAV.getProperty("Navisphere.NAV0811"));
		}
	}

	/**
	 * Builds the default name from the group folder's current child count; for example, three
	 * existing groups give the NAV1415 prefix plus "4".
	 */
	private String setSGValue() {
        String value = "";
		Enumeration storeGroupEnum = storeDAO.children();
		int iCount = 0;
        NavTreeXmlDAO tmpDAO = null;
        while(storeGroupEnum.hasMoreElements()) {
            tmpDAO = (NavTreeXmlDAO)storeGroupEnum.nextElement();
            if(tmpDAO != null && (tmpDAO.getName().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1417")))) {
				// The count plus one is not checked against existing names, so the default can
				// still collide with a group that has that name.
				int count = tmpDAO.getChildCount() + 1;
			    value = NAV.getProperty("Navisphere.NAV1415") + count + "";
				break;
            }
        }
		return value;
	}

	public void showErrorMessage(String messageLine1) {
		JFrame  parentFrame = new JFrame();
		String title = NAV.getProperty("Navisphere.NAV1683");
		String imgFilePath = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
		String iconFullPath = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");
		NavSuccessErrorDialog sErrorDialog = new NavSuccessErrorDialog(parentFrame,this,title,imgFilePath,iconFullPath,messageLine1,true);
		NavMainApplet.desktop.add(sErrorDialog);
		// When the last duplicate check was true, the form is closed along with showing the error.
		if(m_s_isDuplicate) {
            frame.dispose(); 
		}	
	} 

	
	public void stop() {
		if(runner.isAlive()) {
			try {
			    runner = null;
			}
			catch(Exception exception) {
			}
		}
    }
    
    /**
     * Shows a wait cursor for a fixed pause, then restores the default cursor.
     */
    public void run()
    {                       
        int k = 0;
        try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // The loop body runs once, so the pause is 2500 ms.
            for(; k < 1; k++)
                Thread.sleep(2500L);

            setCursor(Cursor.getDefaultCursor());
            // Clears runner through stop; an interrupted sleep lands in the catch, which also
            // calls stop.
            stop();
        } catch (Exception exception) {
        		
            stop();
            System.out.println("error in thread is "  + exception);
        }
    }

	/**
	 * Builds the new group node and its four children, inserts them into the tree model, and
	 * writes them to the XML file.
	 */
	public void  updateTree() {
		NavTreeXmlDAO storeGroupDAO = CommonUtility.getObjectById(storeDAO,"STOREGROUPS");
		NavTreeXmlDAO newStoreGroupDAO = daoStorageGroup();
		NavTreeXmlDAO newHostDAO = daoHosts();
		NavTreeXmlDAO newLunDAO = daoLUNs();
		NavTreeXmlDAO newSanCpoyDAO = daoSanCopy();
		NavTreeXmlDAO newSnapShotDAO = daoSnapshot();
		JInternalFrame jFrame = null;
		JInternalFrame[] jInterFrame = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
		if(jInterFrame != null) {
			// Only the first matching frame's model receives the nodes; every matching frame is
			// refreshed in the loop below.
			DefaultTreeModel model = (DefaultTreeModel)((NavInternalFrame)jInterFrame[0]).nttp.storageTree.getModel();
			// Index getChildCount appends at the end. The group is inserted before its children
			// because they are attached to it.
			model.insertNodeInto(newStoreGroupDAO,storeGroupDAO,storeGroupDAO.getChildCount());
			model.insertNodeInto(newHostDAO,newStoreGroupDAO,newStoreGroupDAO.getChildCount());
			model.insertNodeInto(newLunDAO,newStoreGroupDAO,newStoreGroupDAO.getChildCount());
			model.insertNodeInto(newSanCpoyDAO,newStoreGroupDAO,newStoreGroupDAO.getChildCount());
			model.insertNodeInto(newSnapShotDAO,newStoreGroupDAO,newStoreGroupDAO.getChildCount());

			// The group element is written first because each of the four child writes searches
			// the file for the new group's id as its parent.
			addNodeToXmlFile(newStoreGroupDAO, storeGroupDAO.getObjectId(),"sgroup"); 
			addNodeToXmlFile( newHostDAO, newStoreGroupDAO.getObjectId(),"host");
			addNodeToXmlFile( newLunDAO,newStoreGroupDAO.getObjectId(),"luns"); 
			addNodeToXmlFile( newSanCpoyDAO,newStoreGroupDAO.getObjectId(),"sancopy"); 
			addNodeToXmlFile( newSnapShotDAO,newStoreGroupDAO.getObjectId(),"snapnames"); 
			String cxName = "";
			// Storage names ending in that suffix map to "CX1"; all others map to "CX2".
			if(storageName.endsWith("Bott-92")) {
				cxName = "CX1";
			} else {
				cxName = "CX2";	
			}	
			NavUpdateSGXml updateCf = new NavUpdateSGXml(newStoreGroupDAO,storeGroupDAO,cxName,"sgroup");

		}
		// The null check covers the case where no tree frame is open, in which case nothing was
		// inserted or written above.
		for(int o=0; jInterFrame != null && o<jInterFrame.length; o++) {
			((NavInternalFrame)jInterFrame[o]).nttp.storageTree.updateUI();
			((NavInternalFrame)jInterFrame[o]).nttp.storageTree.repaint();
		}
	}

	/**
	 * The new group node takes its id from getSGids and the trimmed text as both name and alias.
	 */
	public NavTreeXmlDAO daoStorageGroup() {
		String newStorageGroup = txtFieldSGName.getText().trim();
		NavTreeXmlDAO storeGroupDAO = new NavTreeXmlDAO();
		storeGroupDAO.setObjectId(storageGroupID);
		storeGroupDAO.setAliasName(newStorageGroup);
		storeGroupDAO.setName(newStorageGroup);
		// setIcon gets the resolved path, while the raw icons keep the relative path; addNode
		// writes the raw values into the XML.
		storeGroupDAO.setIcon(CommonUtility.getBaseFilePath(url,"images/tree/nv_storagegroup.gif"));
		storeGroupDAO.setOpenIcon("images/tree/nv_storagegroup.gif");
		storeGroupDAO.setCloseIcon("images/tree/nv_storagegroup.gif");
		// Popup id "5" is set only on the group node; the four child nodes get an empty popup id.
		storeGroupDAO.setPopupId("5");
		storeGroupDAO.setStorageId(objID);
		storeGroupDAO.setRawIcon("images/tree/nv_storagegroup.gif");
		storeGroupDAO.setRawCloseIcon("images/tree/nv_storagegroup.gif");
		storeGroupDAO.setRawOpenIcon("images/tree/nv_storagegroup.gif");
		return storeGroupDAO;
	}

	/**
	 * Child nodes use fixed object ids such as "STOREHOST", so the host node of every group
	 * carries the same id.
	 */
	public NavTreeXmlDAO daoHosts() {
		NavTreeXmlDAO hostDAO = new NavTreeXmlDAO();
		hostDAO.setObjectId("STOREHOST");
		hostDAO.setAliasName("Hosts");
		hostDAO.setName(NAV.getProperty("Navisphere.NAV1166"));
		hostDAO.setIcon(CommonUtility.getBaseFilePath(url,"images/tree/nv_hosts.gif"));
		hostDAO.setOpenIcon("images/tree/nv_hosts.gif");
		hostDAO.setCloseIcon("images/tree/nv_hosts.gif");
		hostDAO.setPopupId("");
		hostDAO.setStorageId(objID);
		hostDAO.setRawIcon("images/tree/nv_hosts.gif");
		hostDAO.setRawCloseIcon("images/tree/nv_hosts.gif");
		hostDAO.setRawOpenIcon("images/tree/nv_hosts.gif");
		return hostDAO;
	}
	
	public NavTreeXmlDAO daoLUNs() {
		NavTreeXmlDAO lunDAO = new NavTreeXmlDAO();
		lunDAO.setObjectId("STORAGELUN");
		lunDAO.setAliasName("LUN");
		lunDAO.setName(NAV.getProperty("Navisphere.NAV0366"));
		lunDAO.setIcon(CommonUtility.getBaseFilePath(url,"images/tree/nv_lun.gif"));
		lunDAO.setOpenIcon("images/tree/nv_lun.gif");
		lunDAO.setCloseIcon("images/tree/nv_lun.gif");
		lunDAO.setPopupId("");
		lunDAO.setStorageId(objID);
		lunDAO.setRawIcon("images/tree/nv_lun.gif");
		lunDAO.setRawCloseIcon("images/tree/nv_lun.gif");
		lunDAO.setRawOpenIcon("images/tree/nv_lun.gif");
		return lunDAO;
	}
	
	public NavTreeXmlDAO daoSanCopy() {
		NavTreeXmlDAO sancopyDAO = new NavTreeXmlDAO();
		sancopyDAO.setObjectId("SCC");
		sancopyDAO.setAliasName("SAN Copy Connection");
		sancopyDAO.setName(NAV.getProperty("Navisphere.NAV1327"));
		sancopyDAO.setIcon(CommonUtility.getBaseFilePath(url,"images/tree/nv_scconnection.gif"));
		sancopyDAO.setOpenIcon("images/tree/nv_scconnection.gif");
		sancopyDAO.setCloseIcon("images/tree/nv_scconnection.gif");
		sancopyDAO.setPopupId("");
		sancopyDAO.setStorageId(objID);
		sancopyDAO.setRawIcon("images/tree/nv_scconnection.gif");
		sancopyDAO.setRawCloseIcon("images/tree/nv_scconnection.gif");
		sancopyDAO.setRawOpenIcon("images/tree/nv_scconnection.gif");
		return sancopyDAO;
	}
	
	public NavTreeXmlDAO daoSnapshot() {
		NavTreeXmlDAO snapShotDAO = new NavTreeXmlDAO();
		snapShotDAO.setObjectId("SNAPNAMES");
		snapShotDAO.setAliasName("Snapshots");
		snapShotDAO.setName(NAV.getProperty("Navisphere.NAV1375"));
		snapShotDAO.setIcon(CommonUtility.getBaseFilePath(url,"images/tree/nv_sv.gif"));
		snapShotDAO.setOpenIcon("images/tree/nv_sv.gif");
		snapShotDAO.setCloseIcon("images/tree/nv_sv.gif");
		snapShotDAO.setPopupId("");
		snapShotDAO.setStorageId(objID);
		snapShotDAO.setRawIcon("images/tree/nv_sv.gif");
		snapShotDAO.setRawCloseIcon("images/tree/nv_sv.gif");
		snapShotDAO.setRawOpenIcon("images/tree/nv_sv.gif");
		return snapShotDAO;
	}

	/**
	 * Chooses the lowest positive number not already used as the trailing number of a group id
	 * under STOREGROUPS.
	 */
	public void getSGids() {
		NavTreeXmlDAO storeGroupDAO = CommonUtility.getObjectById(storeDAO,"STOREGROUPS");
        vecIds = new Vector();
		String lun = "";
		String lunId = "";
		Enumeration storeGroupEnum = storeGroupDAO.children();
		while(storeGroupEnum.hasMoreElements()) {
			NavTreeXmlDAO storeGroupChildDAO = (NavTreeXmlDAO)storeGroupEnum.nextElement();
			lun = storeGroupChildDAO.getObjectId();
		    // The regex strips everything up to and including the last non-digit; "SGW12" becomes
		    // "12". An id ending in a non-digit becomes "", and parseInt below then throws.
		    lunId = lun.replaceAll("^.*\\D", "");
		    vecIds.add(lunId);
		}
		Object object = null;
		int j =1;
		// pick the first number not yet used as the trailing number of an existing group id
		if(j < 101) {
		  // It tries vecIds.size()+2 candidates but only vecIds.size() values are taken, so a free
		  // number is always found; with ids 1, 2 and 4 the loop stops at 3 and yields "SGW3".
		  int size = vecIds.size()+1;
			for(int z=0; z<=size; z++) {
				int tval = -1;
				for(int y=0; y<vecIds.size(); y++)
					if(Integer.parseInt(vecIds.elementAt(y).toString().trim()) == j)
						tval = j;
				if(tval != j) {
					storageGroupID = String.valueOf(j);
					storageGroupID = "SGW" + storageGroupID;
				    return;
				}
				j=j+1;
		    }
		}
    }

	/**
	 * Shows a success dialog that names the storage system, then closes the hosting frame.
	 */
	public void showSuccesDialog() {
		JFrame parentFrame = new JFrame();
		String title = NAV.getProperty("Navisphere.NAV0735");
		String messageLine1 = "Success : " + storageName + " - Create Storage Group";
		String imgFilePath = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
		NavSuccessErrorDialog dialog = new NavSuccessErrorDialog(parentFrame,this,messageLine1,imgFilePath,null,title);
		NavMainApplet.desktop.add(dialog);
		frame.dispose();
	}
	
	/**
	 * Parses the XML file named by the FILE25 property and passes each "navisphere" element that
	 * has children to addNode. It then writes the node list back through CommonUtility.updateXML.
	 */
	public void addNodeToXmlFile(NavTreeXmlDAO new_node, String parent_id,String type) {
		Document doc = null;
		System.out.println("new_node = " + new_node);
		System.out.println("type = " + type);	
		System.out.println("parent_id = " + parent_id);	

		try {
			NodeList nlChild;
			Node parentNode = null;
			String xmlPath = "";
			NavTreeXmlDAO modNode = new_node;
			String luns = "";
			String fileType = type;
			String nodeId = parent_id;
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			dbf.setCoalescing(true);
			dbf.setIgnoringElementContentWhitespace(true);
			dbf.setValidating(false);
			// Both external entity features are turned off, so the parser does not load external
			// entities while reading the file.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = dbf.newDocumentBuilder();
			doc = builder.parse(new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"))));
			nlChild = doc.getElementsByTagName("navisphere");
			for (int i = 0; i < nlChild.getLength(); i++) {
				Node newNode = nlChild.item(i);
				if(newNode.hasChildNodes()) {	
					Node node = addNode(newNode,nodeId,modNode,fileType);
				}
			}
            CommonUtility.updateXML(nlChild,CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
		} 
		catch(Exception e) {
		  System.out.println("Error in method addNodeToXmlFile " + e.getMessage());
		}
	}
	
	/**
	 * Searches depth-first from oldNode and appends a new element under the first element whose
	 * storageId equals objID and whose id equals nodeid, both compared ignoring case. Returns that
	 * new element, or null when nothing matches.
	 */
	public Node addNode(Node oldNode,String nodeid,NavTreeXmlDAO newNode,String fileType) {
		Node parentNode = null;
		int count = 0;
		if(oldNode != null) {
			NamedNodeMap myNodeMap = oldNode.getAttributes();
			if(oldNode.getNodeType() == Node.ELEMENT_NODE ) {
				if(myNodeMap.getNamedItem("id") != null && myNodeMap.getNamedItem("storageId").getNodeValue().trim().equalsIgnoreCase(objID)) {
					if(myNodeMap.getNamedItem("id").getNodeValue().trim().equalsIgnoreCase(nodeid)) {
						NodeList nlChild = oldNode.getChildNodes();
						int len = nlChild.getLength();
						Vector vTempNode = null;
						Vector n = null;
						// The shallow clone copies only the parent's tag and attributes, not its
						// children, so the new element starts as a copy of its parent.
						Node newChild = oldNode.cloneNode(false);
						NamedNodeMap newAtb = null;
						int counter = 1;
						// the new element copies the tag and attributes of the parent, then takes the new node's values
						parentNode = newChild.cloneNode(false);
						newAtb = parentNode.getAttributes();
						// Each attribute is overwritten only if the parent element has it;
						// attributes it lacks are not added.
						if(newAtb.getNamedItem("id") != null)
							newAtb.getNamedItem("id").setNodeValue(newNode.getObjectId());
						if(newAtb.getNamedItem("name") != null)
							newAtb.getNamedItem("name").setNodeValue(newNode.getName());	
						if(newAtb.getNamedItem("alias") != null)
							newAtb.getNamedItem("alias").setNodeValue(newNode.getAliasName());	
						if(newAtb.getNamedItem("icon") != null)
							newAtb.getNamedItem("icon").setNodeValue(newNode.getRawIcon());	
						if(newAtb.getNamedItem("openIcon") != null)
							newAtb.getNamedItem("openIcon").setNodeValue(newNode.getRawOpenIcon());	
						if(newAtb.getNamedItem("closeIcon") != null)
							newAtb.getNamedItem("closeIcon").setNodeValue(newNode.getRawCloseIcon());
						if(newAtb.getNamedItem("popupid") != null)
							newAtb.getNamedItem("popupid").setNodeValue(newNode.getPopupId());
						if(newAtb.getNamedItem("storageId") != null)
							newAtb.getNamedItem("storageId").setNodeValue(newNode.getStorageId());
						// The new element is appended as the last child, matching the tree
						// insertion position used by updateTree.
						oldNode.appendChild(parentNode);
					}					
				}  	
			}
			// The first non-null result from a child ends the search, so at most one element is
			// added per call.
			if (oldNode.hasChildNodes()) {
				NodeList nl = oldNode.getChildNodes();
				for(int j = 0; j < nl.getLength(); j++) {
					Node resultNode = addNode(nl.item(j),nodeid,newNode,fileType);
					if( resultNode != null)
				    	return  resultNode;
				}
			}

		}
		return parentNode;
    }    
}
