/*
 * Builds a Swing panel that creates a clone group on one storage system. The constructor finds the
 * storage DAO, collects existing clone group names, checks for a clone private LUN and lays out
 * name, description, threshold and a LUN picker. The picker is a JTable whose row header is a
 * JTree of free LUNs under Storage Groups, MetaLUNs, SPA and SPB; expanding or collapsing a node
 * inserts or removes one table row per child. Selecting a node fills LunSelID, LunSelName and
 * innerVector, which Apply checks and showSuccesDialog turns into a clone group node and tagged
 * LUN names.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavDropDownDAO;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.framework.popup.Clones.NavCloneRenderer;
import com.lorriria.navisphere.client.framework.popup.metaLun.NavGetLunSize;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavUpdateLunXML;
import com.lorriria.navisphere.client.xml.DropDownXML;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Runnable is used only by run(), which holds a wait cursor for about 2.5 seconds and then calls
 * stop(). The listeners and dialogs share state through fields: the constructor fills them, tree
 * selection changes them, and Apply and showSuccesDialog read them.
 */
public class NavCreateCloneGroupTreePanel extends JPanel implements Runnable
{

	protected JPanel panelCloneParameters;
	public JLabel lblStorageSystem;
	public JPanel panelLun;
	public JTextField txtFieldName;
	public JTextArea txtAreaDescription;

	public JButton btnOK;
	public JButton btnApply;
	public JButton btnCancel;
	public JButton btnHelp;

	public JCheckBox chkIntentLog;
	public JComboBox cmbRequiredImages;
	public JTextField txtFieldThreshold;
	public JScrollPane scrollpaneLun = null;
	public JScrollPane jTableScrollPane = null;
	private NavTableModel model = null;
	public NavTreeXmlDAO selected_dao;
	/**
	 * Reset to a new empty Vector by getLundata and showSuccesDialog.
	 */
	protected Vector vecSelected_Lun;
	protected NavJTable tblLun = null;
	protected Vector headerVector = null;
	protected Vector dataVector = null;
	protected Vector displayDataVector = null;
	public Vector initial_luns = new Vector();
	protected String txtName = "";

	public String storageName = "";
	protected String LunName = "";
	protected Font font;
	protected URL url;
	protected String lunImageIcon = "";
	protected String lunImageOpenIcon = "";
	protected String lunImageCloseIcon = "";
	protected String imgIconURL = "";
	public NavTreeXmlDAO daoStorage;
	protected String raidLun_ID = "";
	protected String lunTree_id = "";
	public JLabel lblstorageName;
	protected boolean firstCall = true;
	/**
	 * The thread that run() belongs to. stop() reads it, so it must be set before run() reaches
	 * stop().
	 */
	public Thread runner = null;
	protected NavCreateCloneGroupFrame frame;
	protected NavTreeXmlDAO rootDAO;
	protected String objID = "";
	protected String sorceLunID = "";
	/**
	 * Alias names of the clone groups already on the storage system, filled once by
	 * loadExistingGroups. Apply rejects a trimmed name that is equal to one of them.
	 */
	private Vector m_vecExistingGroups = new Vector();
	/**
	 * Set to the same node as selected_dao in the constructor. isClonePrivateExists and
	 * loadExistingGroups walk its children.
	 */
	NavTreeXmlDAO m_navTreeXmlDAORoot = null;
	NAVLanguage NAV = new NAVLanguage();
	/**
	 * Starts false and is only ever set to true, by isClonePrivateExists. While it stays false,
	 * Apply shows an error instead of the confirm dialog.
	 */
	protected boolean privateExists = false;
	public String storageIDName = "";
	/**
	 * Holds two elements after a tree selection matches a table row: the trimmed node text and the
	 * NavTableDAO that holds the LUN ID. lunDetails and addToTree read element 1.
	 */
	Vector innerVector = new Vector();
	protected NavGetLunSize lunSize;
		protected	String selectedID;
	protected String lunCap;

	/**
	 * Takes the owning frame, which Cancel and addToTree dispose, and the tree node the clone
	 * group is created for. Its storage ID picks the storage system.
	 */
	public NavCreateCloneGroupTreePanel(NavCreateCloneGroupFrame frame,
			NavTreeXmlDAO dao) 
	{
		try
		{			
			this.frame = frame;
			// Must run before any getProperty call, including the font lookup on the next lines
			// and every label set in createCloneGroup.
			NAV.initResources();
			selected_dao = dao;
			
			// This class file URL is the base that CommonUtility.getBaseFilePath resolves image
			// and XML paths against, both here and in the listeners.
			url = this.getClass().getResource("NavCreateCloneGroupTreePanel.class");
			font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
			// rootDAO and daoStorage are looked up with the same storage ID, because
			// m_navTreeXmlDAORoot is selected_dao. Both point at the storage system's node.
			rootDAO = CommonUtility.getObjectById(selected_dao.getStorageId());
			System.out.println("ROOT DAO IN STOARGE S" +rootDAO.getName() );
			m_navTreeXmlDAORoot = selected_dao;
			objID = m_navTreeXmlDAORoot.getStorageId();
			daoStorage = CommonUtility.getObjectById(objID);
			storageName = daoStorage.getName();
			// storageIDName is the series ID that addToTree passes to NavUpdateLunXML.
			storageIDName=daoStorage.getSeriesId();
			System.out.println("********************");
			// Both checks run before createCloneGroup, so m_vecExistingGroups and privateExists
			// are already filled when the user can first press Apply.
			loadExistingGroups();
			isClonePrivateExists();
			createCloneGroup();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Looks three levels deep: the root child whose object ID is "LunFolders", then its child
	 * "LUN_PV_Lun01", then any child whose name contains "Clone". The break leaves only the
	 * innermost loop. The outer loops keep going, but the flag cannot be reset.
	 */
	private void isClonePrivateExists() {
		System.out.println(m_navTreeXmlDAORoot.getName()+ "RootDAo");
		Enumeration enum1 = m_navTreeXmlDAORoot.children() ;
		while (enum1.hasMoreElements()) {	
			NavTreeXmlDAO child =(NavTreeXmlDAO)enum1.nextElement();
		
			if(child.getObjectId().equals("LunFolders"))
			{
				
				Enumeration enum2 = 	child.children();
			
				while (enum2.hasMoreElements()) {
					NavTreeXmlDAO CloneDao = (NavTreeXmlDAO) enum2.nextElement();
				
					if (CloneDao.getObjectId().equals("LUN_PV_Lun01")) {
			
						Enumeration enum3 = CloneDao.children();
				
						while (enum3.hasMoreElements()) 
						{

							NavTreeXmlDAO CloneGroupDAO = (NavTreeXmlDAO) enum3
									.nextElement();
						if (CloneGroupDAO.getName().indexOf("Clone")!=-1)
							{
								privateExists = true;
								break;
							}
						}
				}
			}
		}
		}

	}

	/**
	 * Reads only the child at index 10 of the root, so it depends on the root's children keeping
	 * that order. Under that child, each child named "Clones" (any case) that has children adds
	 * their alias names. A "Clones" node with no children adds nothing.
	 */
	private void loadExistingGroups() {

		NavTreeXmlDAO n = (NavTreeXmlDAO) m_navTreeXmlDAORoot
				.getChildAt(10);
		Enumeration enum1 = n.children();
		while (enum1.hasMoreElements()) {
			NavTreeXmlDAO node = (NavTreeXmlDAO) enum1.nextElement();

			if (node.getName().equalsIgnoreCase("Clones")
					&& node.getChildCount() > 0) {
				Enumeration enum2 = node.children();
				while (enum2.hasMoreElements()) {
					NavTreeXmlDAO CloneDao = (NavTreeXmlDAO) enum2
							.nextElement();
					m_vecExistingGroups.add(CloneDao.getAliasName());
				}
			}

		}

	}

	/**
	 * Creates the header labels and the four buttons. It calls cloneParameters and panelLun while
	 * laying them out, so the text fields, threshold field, table and tree all exist before the
	 * button listeners are attached.
	 */
	public void createCloneGroup()
	{
			lblStorageSystem = new JLabel();
		lblStorageSystem.setText(NAV.getProperty("Navisphere.NAV0488"));
		lblStorageSystem.setFont(font);
		lblstorageName = new JLabel();
		lblstorageName.setText(storageName);
		lblstorageName.setFont(font);

		panelLun = new JPanel();

		btnOK = new JButton();
		btnApply = new JButton();
		btnCancel = new JButton();
		btnHelp = new JButton();

		btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
		btnOK.setMnemonic('O');
		btnOK.setFont(font);
		// OK and Apply start disabled. The table selection listeners turn them on once a row is
		// selected.
		btnOK.setEnabled(false);

		btnApply.setText(NAV.getProperty("Navisphere.NAV0015"));
		btnApply.setMnemonic('A');
		btnApply.setFont(font);
		btnApply.setEnabled(false);

		btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
		btnCancel.setMnemonic('C');
		btnCancel.setFont(font);

		btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
		btnHelp.setMnemonic('H');
		btnHelp.setFont(font);

		
		// The layout calls happen here, so cloneParameters() and panelLun() are built at this
		// point. panelLun() in turn builds the tree and table and their listeners.
		Layouter layout=new Layouter(this);
		layout.add(lblStorageSystem, 10,5,250,45,true,0,0,0,0,0);
		layout.add(lblstorageName,250,5,850,45,true,0,0,0,0,0);
		layout.add(cloneParameters(),10,50,990,425, true,0,0,0,0,0);
		layout.add(panelLun(), 10, 435, 990, 850, true,0,0,0,0,0);
		layout.add(btnHelp, 800, 890, 990, 950, true,0,0,0,0,0);
		layout.add(btnCancel,580, 890, 790, 950, true,0,0,0,0,0);
		layout.add(btnApply, 380, 890, 570, 950, true,0,0,0,0,0);
		layout.add(btnOK, 180, 890, 370, 950, true,0,0,0,0,0);

		btnApply.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnApply_actionPerformed(e);
			}
		});
		
		// OK is wired to the same handler as Apply, so both run the same checks and open the same
		// confirm dialog.
		btnOK.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnApply_actionPerformed(e);
			}
		});

		// Cancel is wired to btnOK_actionPerformed, which only disposes the owning frame.
		btnCancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnOK_actionPerformed(e);
			}
		});

		btnHelp.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Opens the help navigator with no argument, so no topic tied to this panel is
				// passed.
				new NavHelpNavigator();
			}
		});

	}

	
	
	/**
	 * Builds the titled parameters panel: a name field, a description area in a bordered
	 * sub-panel, and the advanced panel below them. It also sets the panelCloneParameters field it
	 * returns.
	 */
	public JPanel cloneParameters()
	{
		TitledBorder border = new TitledBorder(new EtchedBorder(),
				NAV.getProperty("Navisphere.NAV1777"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION, new Font(NAV.getProperty("Navisphere.FONT1"),
				Font.PLAIN, 12) );

		panelCloneParameters = new JPanel();
		panelCloneParameters.setBorder(border);
		JLabel lblName = new JLabel();
		JLabel lblDescription = new JLabel();
		JPanel paneTxtArea = new JPanel();
		txtFieldName = new JTextField();
		txtAreaDescription = new JTextArea();
		// The description area is disabled, so the user cannot type in it. Nothing in this class
		// reads it.
		txtAreaDescription.setEnabled(false);
		txtFieldName.setFont(font);
		txtAreaDescription.setFont(font);
		paneTxtArea.setBorder(new EtchedBorder());

		lblName.setText(NAV.getProperty("Navisphere.NAV0385"));
		lblName.setFont(font);
		lblDescription.setText(NAV.getProperty("Navisphere.NAV0300"));
		lblDescription.setFont(font);
		
		
		Layouter l = new Layouter(paneTxtArea);
				l.add(txtAreaDescription, 10, 80, 990, 920, true,0,0,0,0,0);

		Layouter layoutCloneMain=new Layouter(panelCloneParameters);
//		Name
		layoutCloneMain.add(lblName, 3, 10, 150, 100, true,0,0,0,0,0);
		layoutCloneMain.add(txtFieldName, 151,7,997,150, true,0,0,0,0,0);
//		Description
		layoutCloneMain.add(lblDescription, 3, 153, 150, 253, true,0,0,0,0,0);
		layoutCloneMain.add(paneTxtArea, 151, 165, 997, 450, true,0,0,0,0,0);
		layoutCloneMain.add(panelAdvancedParameters(),3,500,997,997,true,0,0,0,0,0);
		System.out.println("*(*(*(*(*(");
		return panelCloneParameters;

	}

	/**
	 * Builds a titled panel with a threshold label and field. The field is filled from a resource
	 * string and disabled, and nothing in this class reads its value back.
	 */
	public JPanel panelAdvancedParameters()
	{
		TitledBorder border = new TitledBorder(new EtchedBorder(),
				NAV.getProperty("Navisphere.NAV1732"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION,
				new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

		JPanel panelAdvancedParameters = new JPanel();
		panelAdvancedParameters.setBorder(border);

		JLabel lblThreshold = new JLabel();
	
		txtFieldThreshold = new JTextField();
	
		txtFieldThreshold.setFont(font);
		txtFieldThreshold.setText(NAV.getProperty("Navisphere.NAV2112"));
		txtFieldThreshold.setEnabled(false);

		lblThreshold.setText(NAV.getProperty("Navisphere.NAV0426"));
		lblThreshold.setFont(font);

		Layouter l=new Layouter(panelAdvancedParameters);

		l.add(lblThreshold, 5, 200, 320, 500,true,0,0,0,0,0);
		
		l.add(txtFieldThreshold, 325, 150, 425, 650, true,0,0,0,0,0);
		
		return panelAdvancedParameters;

	}

	
	
	void btnApply_actionPerformed(ActionEvent e)
	{
		
		// An empty name, or one made only of spaces, is rejected here. The duplicate check
		// compares the trimmed name and is case-sensitive.
		if (txtFieldName.getText() == null || txtFieldName.getText().trim().equals(""))
		{
			showErrorMessage(NAV.getProperty("Navisphere.NAV0716"));			
		}
		else
		{
			if (m_vecExistingGroups.contains(txtFieldName.getText().trim()))
			{
				this.showErrorMessage("Clone Group name Already Exists");
			}
			else if(!privateExists)
			{
				this.showErrorMessage(NAV.getProperty("Navisphere.NAV2453"));
			}
			else if (LunSelName.isEmpty())
			{
				this.showErrorMessage(NAV.getProperty("Navisphere.NAV2527"));
			}
			else
			{
			// A new, never-shown JFrame is passed as the dialog's parent. The dialog itself is
			// added to NavMainApplet.desktop as an internal frame.
			JFrame parentFrame = new JFrame();
			JInternalFrame parentInternal = null;

			// Unlike the duplicate check, the name in the message is not trimmed. For example, "
			// CG1 " passes as "CG1" but appears with its spaces here.
			String cloneName = txtFieldName.getText();
			StringBuffer msg = new StringBuffer();

			// The message joins resource strings with the first selected LUN name, the clone name
			// and the storage name, for example NAV2113 + "LUN 5" + " " + NAV2114 + "CG1" + " " +
			// NAV2115 + storage name + NAV2116, then NAV2117.
			msg.append(NAV.getProperty("Navisphere.NAV2113")
					+ LunSelName.elementAt(0).toString() + " "
					+ NAV.getProperty("Navisphere.NAV2114"));
			msg.append(cloneName + " "
					+ NAV.getProperty("Navisphere.NAV2115")
					+ storageName + NAV.getProperty("Navisphere.NAV2116"));
			msg.append(NAV.getProperty("Navisphere.NAV2117"));
			String title = NAV.getProperty("Navisphere.NAV0636");
			String questionMessage = NAV.getProperty("Navisphere.NAV0655");
			String ImageUrl = CommonUtility.getBaseFilePath(url,
					"/images/menu/nv_window.gif");
			String QImageUrl = CommonUtility.getBaseFilePath(url,
					"/images/general/nv_question.gif");

			// The panel is passed as the dialog's owner component, which gives the dialog a
			// reference back to this panel.
			NavConfirmDialog dialog = new NavConfirmDialog(parentFrame,
					this, title, ImageUrl, QImageUrl, msg.toString(),
					questionMessage);
			NavMainApplet.desktop.add(dialog);

			}
	   }
			
		
     }

	
	/**
	 * Reached from Cancel. Disposing the frame closes the whole clone group window that holds this
	 * panel.
	 */
	void btnOK_actionPerformed(ActionEvent e)
	{
		frame.dispose();
	}


	
	/**
	 * Builds the tree and table through createAvailableLunsTable and puts the table in a scroll
	 * pane with the tree as its row header. Both then scroll together vertically, which keeps tree
	 * row i beside table row i.
	 */
	public JPanel panelLun()
	{
		
			TitledBorder border1 = new TitledBorder(new EtchedBorder(),
				NAV.getProperty("Navisphere.NAV1804"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION,
				new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
	
		JPanel panelLun = new JPanel();
		panelLun.setBorder(border1);
		
		System.out.println("&&&&&&&&&&&&&&&&&&");
		
		createAvailableLunsTable();
		
		jTableScrollPane = new JScrollPane( available_luns_table );
		
		// the LUN tree acts as the row header of the table
		jTableScrollPane.setRowHeaderView(CheckTree);
		
		jTableScrollPane.getViewport().setBackground(Color.WHITE);
		
		
		JButton b=new JButton();
		JLabel l=new JLabel("Name ");
		l.setAlignmentX(l.CENTER_ALIGNMENT);
		
		// A JLabel inside a non-focusable JButton gives the corner above the tree column the look
		// of a column header titled "Name ".
		b.add(l);
		b.setFocusable(false);
		 
		
		jTableScrollPane.setCorner("UPPER_LEFT_CORNER",b);
		
		
		Layouter layoutTab2=new Layouter(panelLun);
		layoutTab2.add(jTableScrollPane, 3,3, 999,999, true,0,0,0,0,0);
	
		return panelLun;
	
		
}

	/**
	 * available_luns_data and CheckTree must both be built before the row loop. The loop sizes the
	 * table to the tree's visible rows, and moveRight later searches available_luns_data.
	 */
	private void createAvailableLunsTable()
	{
		try {
			available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1523"));
			available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1044"));
			available_luns_columns.addElement(NAV.getProperty("Navisphere.NAV1894"));
			
			// getAvailableData appends to the available_luns_data field, so calling this method
			// twice would leave duplicate rows for moveRight to scan.
			available_luns_data=getAvailableData();	
			CheckTree=(getTree());
			Enumeration enum1 =    ((DefaultMutableTreeNode)CheckTree.getModel().getRoot()).children()  ;
			int i=0;
			DefaultMutableTreeNode root=null;
			Vector row = new Vector();
			// one empty table row for the root and one for each of its children
			while (enum1.hasMoreElements()) {	
				DefaultMutableTreeNode node=null;
				// On the first pass the root is used without calling nextElement, so each later
				// pass takes one child. With the four group nodes from getTree this gives five
				// rows, matching the root and its four children shown before anything is expanded.
				if(i==0)
				{
				  node = (DefaultMutableTreeNode)CheckTree.getModel().getRoot();
					
				}
				else
					node =(DefaultMutableTreeNode)enum1.nextElement();
				i++;
				root = node;
				
				Vector rowData = new Vector();
				System.out.println("Node value is WWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWWW "+ root.toString());
				// Both branches add the same two empty strings. DefaultTableModel pads each row to
				// the three column names, so the third cell holds null.
				if(root.toString().startsWith("LUN"))
				{
					rowData.add("");
					rowData.add("");
					row.add(rowData);	
				}
				else
				{
				rowData.add("");
				rowData.add("");
					row.add(rowData);
					
				}
				
			}
			
			
		 DefaultTableModel model = new DefaultTableModel(row,available_luns_columns) 
		  {

				// Reads row 0, which always exists because the root row is added first. The empty
				// strings give String.class, and the padded null third cell gives Object.class.
				public Class getColumnClass(int columnIndex) 
				{
					Object o = this.getValueAt(0,columnIndex);
					if (o == null) 
					{
						return Object.class;
					}
					return o.getClass();
				}
			};
				
			available_luns_table = new JTable(model);
			
			available_luns_table.setShowHorizontalLines(false);
			available_luns_table.setShowVerticalLines(false);
				
			for (int col=0;col<available_luns_table.getColumnCount();col++)
			{
			}
			available_luns_table.setAutoscrolls(true);
			available_luns_table.setShowGrid(false);
			available_luns_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			
			// Mirrors a table selection onto the tree row with the same index. The tree listener
			// below mirrors back, and selecting a row that is already selected changes nothing, so
			// the echo stops after one round.
			available_luns_table.getSelectionModel().addListSelectionListener(new ListSelectionListener() 
		  {
				public void valueChanged(ListSelectionEvent e) 
				{
				 if (e.getValueIsAdjusting())
				  {
					return;
				  }
			       ListSelectionModel lsm = (ListSelectionModel) e.getSource();
			     if (!lsm.isSelectionEmpty())
			     {  
			       int selectedRow = lsm.getMinSelectionIndex();
			       CheckTree.setSelectionRow(selectedRow);
			      }  

				}
			});
			
			// The tree's row height is set equal to the table's, 16, so each tree row sits beside
			// the table row with the same index.
			available_luns_table.setRowHeight(16);
			
						CheckTree.setRowHeight(available_luns_table.getRowHeight());
			
			CheckTree.addTreeSelectionListener(new TreeSelectionListener()
			{

				
				
				// Runs moveRight to record the LUN for the selected node, then selects the table
				// row at the node's tree row. The table row's selection event in turn enables OK
				// and Apply.
				public void valueChanged(TreeSelectionEvent e) {
					DefaultMutableTreeNode node =
					(DefaultMutableTreeNode)CheckTree.getLastSelectedPathComponent();
					
					
					System.out.println("Selected NODE EEEEEEEEEEEEEEEEEEEEEEEEEE + "+ node);
					
						if (node == null)
						return;
					
						moveRight();
						
						int selRow = CheckTree.getRowForPath(new TreePath(node.getPath()));
						
						available_luns_table.setRowSelectionInterval(selRow,selRow);
				
				}
				
				// Finds the selected node's text and looks for it in available_luns_data. Rows
				// there are ordered LUN ID, name, third column, so element 1 is compared with the
				// node text and element 0 with a meta LUN ID.
				public void moveRight()
				{
					int viewRow = available_luns_table.getSelectedRow();
					
					TreePath currentSelection = CheckTree.getSelectionPath();
					int currentRow= CheckTree.getRowForPath(currentSelection);
					
					
					
					DefaultMutableTreeNode currentNode =
					(DefaultMutableTreeNode)CheckTree.getLastSelectedPathComponent();
					
					Vector vecSPA=new Vector();
					Vector vecSPB=new Vector();
					Vector vecStorage= new Vector();
					Vector vecMeta=new Vector();
					String metaID="";
					// The meta LUN folder is looked up on every selection, but it is only used
					// when the node text is in metaLUNVector.
					NavTreeXmlDAO dao1 = 	CommonUtility.getObjectById(rootDAO, "LUN_Metal");
					
					if (currentNode == null)
					return;
					
					Object obj2 = currentNode.getUserObject();
					
					System.out.println("Selected ROW TREE    PATH       TREE is ::::::::::::::::; "+ obj2);
					System.out.println("Selected ROW PATH       TREE is ::::::::::::::::; "+ CheckTree.getPathForRow(currentRow));
					System.out.println("Selected ROW FROM TREE is ::::::::::::::::; "+ currentRow);
							System.out.println("Selected ROW is ::::::::::::::::; "+ available_luns_table.getSelectedRow());
							boolean flag=false;	
					
					// for a meta LUN, look up its LUN ID in the MetaLUNs folder
					if (metaLUNVector.contains(obj2.toString().trim()))
					{
						
						System.out.println("Selected lun is metaLUn");
						
						Enumeration enum2 =    dao1.children();
					
							while (enum2.hasMoreElements()) {
							
								String Name= ((NavTreeXmlDAO)enum2.nextElement()).getName();
									String Name1="";
								// Only children whose names contain "[" get a name prefix to
								// compare. Others keep Name1 empty and never match a non-empty
								// node text.
								if(Name.indexOf("[")!=-1)
									Name1=	Name.substring(0,Name.indexOf("["));
						
							
								if (obj2.toString().trim().equals(Name1))
								{
									
								// The ID is the text between "[" and the first ";". For example,
								// "MLU1[12;x]" matches node "MLU1" and gives metaID "12".
								metaID=Name.substring(Name.indexOf("[")+1,Name.indexOf(";"));
								
								System.out.println("TREE META LUN IS " + metaID);
								}
								
							
							}
						
					}
				
								// Every row is checked without a break. The vectors are cleared on
								// each match, so the last matching row wins; if no row matches,
								// the earlier selection stays in place.
								for(int i=0;i<available_luns_data.size();i++)
					{
							
							available_luns_data.elementAt(i).toString();
							Vector row = (Vector)available_luns_data.elementAt(i);
						NavTableDAO navTableDao0 = (NavTableDAO)row.elementAt(0);
						NavTableDAO navTableDao1 = (NavTableDAO)row.elementAt(1);
						NavTableDAO navTableDao2 = (NavTableDAO)row.elementAt(2);
						
						
						System.out.println("Get the Selected row objects value 0 " +navTableDao0.getDisplayString());
						System.out.println("Get the Selected row objects value 1" +navTableDao1.getDisplayString() );
						System.out.println("Get the Selected row objects value 2 " + navTableDao2.getDisplayString());
					
							  // Name matching ignores case, while the meta ID match is exact.
							  // Because metaID stays "" for plain LUNs, a row whose element 0 is
							  // empty would also match.
							  if (obj2.toString().trim().equalsIgnoreCase(navTableDao1.getDisplayString()) || metaID.equals(navTableDao0.getDisplayString()))
							{
								
								System.out.println("------EQUALS---------------LunsDAO.toString+ "+ i + " DDDDDDDDDDD");
								
								NavTableDAO rowObject1=	(NavTableDAO)row.elementAt(1);
								NavTableDAO rowObject0=	(NavTableDAO)row.elementAt(0);
								NavTableDAO rowObject2=	(NavTableDAO)row.elementAt(2);
								
								 LunSelID.removeAllElements();
								 LunSelName.removeAllElements();
								 innerVector.removeAllElements();
								
								// LunVec is only appended to. innerVector is cleared above, so
								// elements 0 and 1 hold the name and row object of the latest
								// match, and those are what lunDetails and addToTree read.
								innerVector.add(obj2.toString().trim());
								innerVector.add(rowObject0);
								
								LunVec.add(rowObject0);
								LunSelID.add(rowObject0.getDisplayString());
								System.out.println("SEL ID IS "+ LunSelID.elementAt(0));
								LunSelName.add(obj2.toString().trim());
								
							}
					
						}	
		}	
			
		}

				
			);

			// Keeps the table in step with the tree. On expand, one row per child is inserted
			// directly under the node, and on collapse those rows are removed, so row indices keep
			// matching between the two components.
			CheckTree.addTreeWillExpandListener(new TreeWillExpandListener()
				{
					
					public void treeWillExpand(TreeExpansionEvent e) {

						DefaultMutableTreeNode src = (DefaultMutableTreeNode)e.getPath().getLastPathComponent();
							  System.out.println("THE SRC VALUE IS "+ src.toString());
						
						DefaultTableModel defaultModel = (DefaultTableModel)available_luns_table.getModel();
						
						DropDownXML dropDown= new DropDownXML(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE11")));
						
						Vector	finalOut = new Vector();
						Vector	boundLuns = new Vector();
						// Loads the LUN drop-down entries for the storage series. Only entries
						// with a non-null status that differs from the NAV1457 string are kept as
						// bound LUNs for the ID lookups below.
						Vector	drpdwnVec = dropDown.getDropDown("lun","groupLun",rootDAO.getSeriesId());
						
						for(int q=0;q<drpdwnVec.size();q++)
						{
							NavDropDownDAO d = null;
							NavDropDownDAO dr = (NavDropDownDAO)drpdwnVec.elementAt(q);
							
							if(dr.getStatus()!=null&&!dr.getStatus().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1457")))
							{
								boundLuns.addElement(dr);
							}
						
						}
						String	nodeID="";
						// selectRow starts at the expanded node's row and is incremented before
						// each insert. For example, expanding a node at row 3 with two children
						// inserts at rows 4 and 5, and the next node moves down to row 6.
						int selectRow = CheckTree.getRowForPath(e.getPath());
						
						// insert one table row below the expanded node for each of its children
						Enumeration enumChildren = src.children();
						while (enumChildren.hasMoreElements())
						{
							DefaultMutableTreeNode node = (DefaultMutableTreeNode)enumChildren.nextElement();
							System.out.println("**********" + node.toString());
							Vector newRow =new Vector();
							String nodeid="";
							String nodename="";
							String parentName = src.toString();
							String raidtype="";
							String capr="";
							NavTreeXmlDAO spbDAO = CommonUtility.getObjectById(rootDAO, "SPB01");
							NavTreeXmlDAO spaDAO = CommonUtility.getObjectById(rootDAO, "SPA01");
							NavTreeXmlDAO storageGPDAO = CommonUtility.getObjectById(rootDAO, "STOREGROUPS");
							
							// SPA and SPB parents take this branch. Every other parent, the
							// unnamed root included, falls through to the storage-group lookup
							// below, which inserts one row per child.
							if (parentName.equalsIgnoreCase("SPA") || parentName.equalsIgnoreCase("SPB"))
							{
								// For SPB children that are not meta LUNs, the ID comes from the
								// bound LUN with the same name (any case). A meta LUN instead
								// takes the ID from the object ID of the SPB child whose name
								// before "[" matches, skipping "Private" children.
								if (src.toString().equalsIgnoreCase("SPB"))
								{
									System.out.println("The Selected Node String Value is" + node.toString());
									boolean found = false;
									Enumeration enumSPB = spbDAO.children();
									while (enumSPB.hasMoreElements())
									{
										NavTreeXmlDAO dao = (NavTreeXmlDAO) enumSPB.nextElement();
										if(!dao.getName().startsWith("Private")){
											if(!metaLUNVector.contains(node.toString()))
											{
												for(int j=0;j<boundLuns.size();j++)
												{
													NavDropDownDAO lunDao = null;
													lunDao = (NavDropDownDAO)boundLuns.elementAt(j);
													if(lunDao.getName().equalsIgnoreCase(node.toString()))
													{
														nodeid = lunDao.getId();
														System.out.println("LUN NAME AND LUN ID IN  ARE :" + lunDao.getName() + nodeid);
														String driveType = getDriveTypeSPB("LUN_"+nodeid);
														// The capacity is the text before the first "G"
														// followed by ".000", so "100GB" becomes "100.000".
														// driveType must contain a "G" for this substring to
														// work.
														capr=  driveType.substring(0,driveType.indexOf("G"))+".000";
														System.out.println("the Selected Capacity Valuer is" + capr);
														found = true;
														break;
													}
												}
											}
											else
											{
												String lunNumber = dao.getName();
												if(lunNumber.indexOf("[")!=-1)
												{
													lunNumber=lunNumber.substring(0,lunNumber.indexOf("["));
												}
												if(node.toString().equals(lunNumber)){
													String	obID =	dao.getObjectId();
													// The ID is the object ID from index 4 on, so
													// "LUN_12" gives "12".
													nodeid =	obID.substring(4,obID.length()).trim();
													System.out.println("LUNID FOR META LUN " + nodeid);
													String driveType = getDriveTypeSPB("LUN_"+nodeid);
													capr=  driveType.substring(0,driveType.indexOf("G"))+".000";
													System.out.println("the Selected Capacity Valuer is" + capr);
													found = true;
												}
											}
										}
										// The search over SPB children stops at the first child
										// that produced a match. Without a match, the row is
										// inserted with an empty ID and capacity.
										if(found)
											break;
									}
									System.out.println("Node Include in SPB IS :" + nodeid + nodename + capr +raidtype);
									
									newRow.add(nodeid);
									newRow.add(capr);
									// Rows under SPA and SPB always show the literal type "FC".
									// Storage-group rows get their type only when a capacity match
									// is found.
									newRow.add("FC");
									selectRow++;
									defaultModel.insertRow(selectRow,newRow);
									continue;
								}
								// Same lookup as the SPB branch, against the SPA01 children and
								// getDriveTypeSPA. The continue below runs after either SP branch,
								// so the storage-group code is skipped.
								if (src.toString().equalsIgnoreCase("SPA"))
								{
									System.out.println("The Selected Node String Value is" + node.toString());
									boolean found = false;
									Enumeration enum1 =  spaDAO.children() ;
									while(enum1.hasMoreElements())
									{
										NavTreeXmlDAO fcChildDAO = (NavTreeXmlDAO)enum1.nextElement();
										System.out.println("SPAChildDAO" + fcChildDAO.getName());
										if(!fcChildDAO.getName().startsWith("Private"))
										{
											if(metaLUNVector.contains(node.toString()))
											{
												String lunNumber = fcChildDAO.getName();
												if(lunNumber.indexOf("[")!=-1)
												{
													lunNumber=lunNumber.substring(0,lunNumber.indexOf("["));
												}
												if(node.toString().equals(lunNumber)){
													String	obID =	fcChildDAO.getObjectId();
													nodeid =	obID.substring(4,obID.length()).trim();
													System.out.println("LUNID FOR META LUN " + nodeid);
													String driveType = getDriveTypeSPA("LUN_"+nodeid);
													capr=  driveType.substring(0,driveType.indexOf("G"))+".000";
													found = true;
												}
											}
											else
											{
												for(int j=0;j<boundLuns.size() ; j++){
													NavDropDownDAO lunDao = null;
													lunDao = (NavDropDownDAO)boundLuns.elementAt(j);
													if(lunDao.getName().equalsIgnoreCase(node.toString()))
													{
														nodeid=	lunDao.getId();
														System.out.println("LUN NAME AND LUN ID IN  ARE :" + lunDao.getName() + nodeid);
														String driveType = getDriveTypeSPA("LUN_"+nodeid);
														capr=  driveType.substring(0,driveType.indexOf("G"))+".000";
														found = true;
													}
												}
											}
										}
										if(found)
											break;
									}
									System.out.println("Node Include in SPA IS :" + nodeid + nodename +capr+raidtype);
									newRow.add(nodeid);
									newRow.add(capr);
									newRow.add("FC");
									selectRow++;
									defaultModel.insertRow(selectRow,newRow);
								}
								continue;
							}
							
							System.out.println("The Seledted Storage Group Lun Capacity is" + lunCap);
							// Only the storage group whose name equals the expanded node's text is
							// searched. If no group matches, for example for the MetaLUNs folder,
							// the row gets empty ID, capacity and type.
							Enumeration enum2 =    storageGPDAO.children()  ;
							
							while(enum2.hasMoreElements())
							{
								NavTreeXmlDAO StorageDAO = (NavTreeXmlDAO)enum2.nextElement();
								System.out.println(StorageDAO.getName() + "TTTTTTTTTTTTT"+ parentName);
								if(parentName.equals(StorageDAO.getName()))
								{
									Enumeration enumStorgeGP = StorageDAO.children();
									// Gets the LUN ID from the first bound LUN whose name equals
									// the trimmed node text, ignoring case. For a meta LUN, the
									// loop below can overwrite it with the ID taken from the
									// object ID.
									for(int k = 0; k < boundLuns.size() ; k++)
									{
										NavDropDownDAO lunDao = null;
										lunDao = (NavDropDownDAO)boundLuns.elementAt(k);
										if(lunDao.getName().equalsIgnoreCase(node.toString().trim()))
										{
											nodeid=lunDao.getId();
											System.out.println("LUN NAME AND LUN ID IN  ARE :" + lunDao.getName() +nodeid );
											break;
										}
										
									}
									
									while(enumStorgeGP.hasMoreElements())
									{	
										NavTreeXmlDAO SG1DAO = (NavTreeXmlDAO)enumStorgeGP.nextElement();
										System.out.println("**************" + SG1DAO.getName());
										
										if(SG1DAO.getName().equals("LUNS"))
										{
											Enumeration enumSG2 =    SG1DAO.children()  ;
											while(enumSG2.hasMoreElements())
											{
												NavTreeXmlDAO lunDAO = (NavTreeXmlDAO)enumSG2.nextElement();
												if (metaLUNVector.contains(node.toString())){
													
													String lunNumber=lunDAO.getName();
													if(lunNumber.indexOf("[")!=-1){
														lunNumber=lunNumber.substring(0,lunNumber.indexOf("["));
													}
													
													System.out.println("LU ID FOR EMTALUN" + lunNumber);
													if(node.toString().equals(lunNumber)){
														String	obID =	lunDAO.getObjectId();
														nodeid =	obID.substring(4,obID.length()).trim();
														System.out.println("LUNID FOR META LUN " + nodeid);										
													}
												}
												
												String  lunid = lunDAO.getName();
												// The group's LUN ID is the text between "[" and ";"
												// in the child name. Each child under LUNS must
												// contain both characters for this substring.
												String lunname = 	lunDAO.getName().substring(lunDAO.getName().indexOf("[")+1,lunDAO.getName().indexOf(";"));
												
												System.out.println(nodeid+"LUN NAME UNDER STORGE GROUP " + lunid +"YYY"+lunname);
												
												// When the group's LUN ID equals the node's ID,
												// capacity comes from getDriveTypeStorage and the
												// type is set to "FC". The break stops scanning the
												// LUNS folder.
												if(  lunname.trim().equals(nodeid.trim()))
												{
													String driveType = getDriveTypeStorage(nodeid);
													capr=  driveType.substring(0,driveType.indexOf("G"))+".000";
													System.out.println("the Seledted Lun value is" + capr );
													
													nodename = StorageDAO.getName();
													raidtype="FC";
													break;
												}
												
											}
										}
										
									}
								}
							}
							
							System.out.println("Node to Add in STorage group and others"+ nodeid + nodename + raidtype);	
							
							newRow.add(nodeid);
							newRow.add(capr);
							newRow.add(raidtype);
							selectRow++;
							defaultModel.insertRow(selectRow,newRow);
							System.out.println("sss"+parentName.toString());				
						}
					}
					
					// Removes the child rows before the tree collapses. At that point the tree
					// still reports the node's children as visible, so their row indices are
					// correct.
					public void treeWillCollapse(TreeExpansionEvent e){
						removeChilds( (DefaultMutableTreeNode)e.getPath().getLastPathComponent());
					}
				
				// Scans SPA01's direct children for an object ID equal to lunid, ignoring case.
				// The capacity of the last match is returned, or null when nothing matches, which
				// makes the caller's substring fail.
				public String getDriveTypeSPA(String lunid)
				{
					String capacity = null;
					NavTreeXmlDAO dao = CommonUtility.getObjectById(rootDAO, "SPA01");
					Enumeration enum1 = dao.children();
					while(enum1.hasMoreElements())
					{
						NavTreeXmlDAO daoChild = (NavTreeXmlDAO)enum1.nextElement();
						if(daoChild.getObjectId().equalsIgnoreCase(lunid))
							capacity =	getLunCapacity(daoChild);
					}
					return capacity;
				}
				
				// Same as getDriveTypeSPA but over SPB01's children. The two local vectors are not
				// used.
				public String getDriveTypeSPB(String lunid)
				{
					String capacity = null;
					Vector selecteddrive = new Vector();
					Vector lunCapcityVector = new Vector();
					NavTreeXmlDAO dao = CommonUtility.getObjectById(rootDAO, "SPB01");
					Enumeration enum1 = dao.children();
					
					while(enum1.hasMoreElements())
					{
						NavTreeXmlDAO daoChild = (NavTreeXmlDAO)enum1.nextElement();
						if( daoChild.getObjectId().equalsIgnoreCase(lunid))
						{
							capacity =	getLunCapacity(daoChild);
						}
					}
					return capacity;
				}
				
				// This matches names starting with "LUN <id>" not followed by a digit across the
				// whole STOREGROUPS subtree, so id 1 does not match "LUN 10". The last match in
				// depth-first order gives the capacity; null is returned when nothing matches.
				public String getDriveTypeStorage(String lunid)
				{
					String capacity = null;
					String privateLunID =  "LUN "+ lunid;
					System.out.println("The Seledted Lun Capcity Value is" + privateLunID);
					NavTreeXmlDAO dao = CommonUtility.getObjectById( rootDAO,"STOREGROUPS");
					Enumeration enum1 = dao.depthFirstEnumeration();
					while( enum1.hasMoreElements())
					{
						NavTreeXmlDAO daoChild = (NavTreeXmlDAO)enum1.nextElement();
						String childName = daoChild.getName();
						if(childName.startsWith( privateLunID) && (childName.length() == privateLunID.length()
								|| !Character.isDigit(childName.charAt(privateLunID.length()))))
						{
							capacity =	getLunCapacity(daoChild);
							System.out.println("the Seledted Stoarge Lun Dao Value is" +daoChild.getName());
						}
					}
				
					return capacity;
				}
				
				// Builds the LUN ID from the object ID: the text after the first "_", with any
				// "_P" suffix removed. For example, "LUN_12_P" gives "12". The capacity is then
				// read through NavGetLunSize on that node's own storage DAO and normalised by
				// getGBValue.
				public String getLunCapacity(NavTreeXmlDAO SGChildDAO)
				{
					String lunObjectId = SGChildDAO.getObjectId();
					int idx = lunObjectId.indexOf("_");
					int length = lunObjectId.length();
					String lunId = lunObjectId.substring(idx+1);
					
					String storageId = SGChildDAO.getStorageId();
					// This local rootDAO hides the field of the same name. It is looked up from
					// the child's own storage ID.
					NavTreeXmlDAO rootDAO=CommonUtility.getObjectById(storageId);
					
					System.out.println("Selected id value for capacity is e#@@@@@@@@@@@@@@@@@@@@@ "+ lunId);
					
					if(lunId.indexOf("_P")!=-1)
					{
						lunId = lunId.substring(0,lunId.indexOf("_P"));
					}
					NavGetLunSize lunSize = new NavGetLunSize(rootDAO,lunId,lunObjectId);
					String capacity =  lunSize.getCapacity();
					return getGBValue(capacity);
				}
				
				// Returns "" for null. A value containing "G" is returned unchanged. A value
				// containing "M" is converted to gigabytes, so "512MB" gives "0.5" followed by the
				// NAV0329 string. Anything else is returned unchanged.
				public String getGBValue(String lunCap)
				{
					System.out.println("---------------- getGBValue -------------------- ");
					if(lunCap==null)
						return "";
					if(lunCap.indexOf("G")!=-1)
						return lunCap;
					
					if(lunCap.indexOf( "M")!=-1)
					{
						double d = Double.valueOf(lunCap.substring(0,lunCap.indexOf("M"))) / 1024;
						return (String.valueOf(d) + NAV.getProperty("Navisphere.NAV0329"));
					}
					return lunCap;
				}
							   				
			// Collapses each expanded child first. collapseRow fires treeWillCollapse for that
			// child, which removes the grandchildren's rows. Then exactly parent.getChildCount()
			// rows just below the parent's row are left to delete.
			public void removeChilds(DefaultMutableTreeNode parent)
			{
				Enumeration enum1 =  parent.children() ;
				DefaultTableModel  model=null;
				while (enum1.hasMoreElements())
				{
					
				
					DefaultMutableTreeNode child = (DefaultMutableTreeNode)enum1.nextElement();
					model = (DefaultTableModel)available_luns_table.getModel();
					if(CheckTree.isExpanded(new TreePath(child.getPath())))
						
					{
					CheckTree.collapseRow(CheckTree.getRowForPath(new TreePath(child.getPath())));

					// tree is the same JTree as CheckTree, because CheckTree is assigned the value
					// getTree returns.
					System.out.println("Adding row "+tree.getRowCount() );

					}
				}
					int childCount   = parent.getChildCount();
				int rowNumber =  CheckTree.getRowForPath(new TreePath(parent.getPath())); 
				for(int i = 0;i<childCount;i++)
				{
					// Always removes at rowNumber+1, because each removal shifts the next child
					// row up. For example, a parent at row 3 with two children removes row 4
					// twice.
					model.removeRow(rowNumber+1);

					System.out.println("Removing node "+(rowNumber+1) ); 
				}
						
			}
			
			});

			available_luns_table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			// This listener enables OK and Apply on any non-empty table selection. It never
			// disables them.
			available_luns_table.getSelectionModel().addListSelectionListener(
						
					new ListSelectionListener() 
					{
						public void valueChanged(ListSelectionEvent e) 
						{
							 if (e.getValueIsAdjusting())
							  {
								return;
							  }
							     ListSelectionModel lsm = (ListSelectionModel) e.getSource();
							      if (!lsm.isSelectionEmpty())
							      {  
							
								       int selectedRow = lsm.getMinSelectionIndex();
								       
												
								       btnApply.setEnabled(true);
								       btnOK.setEnabled(true);
								       System.out.println("Get Selected row" + selectedRow);
								      
							
							      }
						 }
					}
			);
		
		} 
		catch (Exception e)
		{
			System.out.println("ERROR IN TABLE CREATUIOM                GGGGGGGGGGGGGGGGGGGGGG ");
			e.printStackTrace();
		
		}

	}

	
	
	/**
	 * Builds the LUN tree from the parsed LUN table. It keeps rows whose column 3 passes
	 * filterDataVector against eight status strings, and offers only LUNs whose names appear among
	 * those rows (freeRows) under SPA, SPB and each storage group. It also fills metaLUNVector,
	 * which moveRight and the expand listener use to tell meta LUNs apart.
	 */
	private JTree getTree()
	{
		NavParseTableXML navParseTableXML = new NavParseTableXML(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE11")));
		Vector parseLunData = navParseTableXML.parseTableXML(rootDAO.getSeriesId(), "lun");// element 0 holds the column headers, element 1 the data rows
		System.out.println("DataVECTOR "+ rootDAO.getSeriesId());
		headerVector = new Vector();
		dataVector = new Vector();		
		headerVector = (Vector)parseLunData.elementAt(0);
		dataVector = (Vector)parseLunData.elementAt(1);
		System.out.println("DataVECTOR VALUE SA RRRRRRRRRRRRRRRRRRRRRRRRRR "+dataVector.toString());
		
		String [] filterValues=new String[8];
		filterValues[0]= NAV.getProperty("Navisphere.NAV1457");
		filterValues[1]=NAV.getProperty("Navisphere.NAV1054");
		filterValues[2]=NAV.getProperty("Navisphere.NAV1051");
		filterValues[3]=NAV.getProperty("Navisphere.NAV1288");
		filterValues[4]=NAV.getProperty("Navisphere.NAV1395");
		filterValues[5]=NAV.getProperty("Navisphere.NAV1397");
		filterValues[6]=NAV.getProperty("Navisphere.NAV1506");
		filterValues[7]=NAV.getProperty("Navisphere.NAV2237");
		Vector freeRows=new Vector();
		
			// filterDataVector is applied to column 3 with the eight strings above. Column 0 of
			// each returned row becomes an entry of freeRows.
			Vector newList = navParseTableXML.filterDataVector(dataVector,3,filterValues);
					System.out.println("DATAVECTOR !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! 111111111111 " + newList.toString());
			System.out.println("DATAVECTOR !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! dddddddddddd1 " + newList.size());
			headerVector.add(NAV.getProperty("Navisphere.NAV1894"));
			for(int i=0; i<newList.size(); i++)
			{
				 String l_strLun = ((NavTableDAO)((Vector)newList.get(i)).get(0)).getDisplayString(); 
				 System.out.println("THe l_strLun value is   :: "+l_strLun);
				freeRows.add(i,l_strLun);
				NavTableDAO tdao = new NavTableDAO();
				tdao.setDisplayString(l_strLun);
				
				((Vector)dataVector.get(i)).add(tdao);
			}
			
		
			Vector spbLunIds=new Vector();
			Vector spaLunIds=new Vector();
			Vector spaLunNames=new Vector();
			Vector spbLunNames=new Vector();
			Vector spaMetaLunIds=new Vector();
			Vector spaMetaLunNames=new Vector();
			Vector spbMetaLunIds=new Vector();
			Vector spbMetaLunNames=new Vector();
			
			NavTreeXmlDAO SPA01DAO = CommonUtility.getObjectById(rootDAO, "SPA01");
			NavTreeXmlDAO SPB01DAO = CommonUtility.getObjectById(rootDAO, "SPB01");
			
			Enumeration enumSPA = SPA01DAO.children() ;
			Vector lunGroup= new Vector();
			Vector newLun= new Vector();
				String tmpChild="";
			while(enumSPA.hasMoreElements())
				{
					
					NavTreeXmlDAO SPAchildDAO = (NavTreeXmlDAO)enumSPA.nextElement();
					System.out.println("SPAchildDAO LUNS ARE "+ SPAchildDAO.getName());
					
					if (freeRows.contains(SPAchildDAO.getAliasName()))
					{
												
						System.out.println("SPAchildDAO INSIDE CONDITON LUNS ARE "+ SPAchildDAO.getAliasName());
						System.out.println("SPAchildDAO IgetObjectId ARE " + SPAchildDAO.getObjectId());
						
						// Children whose icon contains "metalun" are listed by their name up to
						// "["; others are listed by alias name. This keeps tree text equal to what
						// metaLUNVector and the lookups expect.
						if(SPAchildDAO.getIcon().trim().indexOf("metalun")!=-1)
						{
							 tmpChild=	SPAchildDAO.getName().trim();
							 spaMetaLunNames.add(tmpChild.substring(0,tmpChild.indexOf("[")));
							spaMetaLunIds.add(SPAchildDAO.getObjectId());
						}else
						{
						
						spaLunNames.add(SPAchildDAO.getAliasName());
						spaLunIds.add(SPAchildDAO.getObjectId());
						}
						
					}
					
				}
			
		Enumeration enumSPB = SPB01DAO.children() ;
					
					while(enumSPB.hasMoreElements())
						{
						
							NavTreeXmlDAO SPBchildDAO = (NavTreeXmlDAO)enumSPB.nextElement();
							System.out.println("SPBchildDAO LUNS ARE "+ SPBchildDAO.getName());
							
						
							System.out.println("THis is Nex tlvevel ))))))))))))) " + SPBchildDAO.getAliasName());
							
								if (freeRows.contains(SPBchildDAO.getAliasName()))
								{
									System.out.println("SPBchildDAO INSIDE CONDITON LUNS ARE "+ SPBchildDAO.getAliasName());
									System.out.println("SPBchildDAO IgetObjectId ARE " + SPBchildDAO.getObjectId());
									
									if(SPBchildDAO.getIcon().trim().indexOf("metalun")!=-1)
									{
										tmpChild=	SPBchildDAO.getName().trim();
										 spbMetaLunNames.add(tmpChild.substring(0,tmpChild.indexOf("[")));
											spbMetaLunIds.add(SPBchildDAO.getObjectId());
									}else
									{
									spbLunNames.add(SPBchildDAO.getAliasName());
									spbLunIds.add(SPBchildDAO.getObjectId());
									}
									
								}
								
						
							}
							
							NavTreeXmlDAO dao = new NavTreeXmlDAO();
						
							String newName="";
							NavTreeXmlDAO storageGPDAO = CommonUtility.getObjectById(rootDAO, "STOREGROUPS");
							System.out.println("storageGroupDAO storageGroupDAO " + storageGPDAO.getName());
							Enumeration enumStorgeGP = storageGPDAO.children();
							while(enumStorgeGP.hasMoreElements())
							{
									NavTreeXmlDAO SGGroupsDAO = (NavTreeXmlDAO)enumStorgeGP.nextElement();
									System.out.println("SGGroupsDAO SGGroupsDAO SGGroupsDAO SGGroupsDAO | " + SGGroupsDAO.getName());
									
									// Every storage group is added to lunGroup whether or not it
									// holds free LUNs, so each group gets a branch in the tree
									// even when it ends up empty.
									lunGroup.add(SGGroupsDAO);
										

											Enumeration enumChildGP= SGGroupsDAO.children();
											while(enumChildGP.hasMoreElements())
											{

									NavTreeXmlDAO SGGroupsChildDAO= (NavTreeXmlDAO)enumChildGP.nextElement();


												String	Name1 =	SGGroupsChildDAO.getName();
												if (Name1.equalsIgnoreCase("Hosts"))
												{
														Enumeration	enumLunChild =	SGGroupsChildDAO.children();
														while(enumLunChild.hasMoreElements())
														{
														
														NavTreeXmlDAO SGHostChildDAO = (NavTreeXmlDAO)enumLunChild.nextElement();
														String SGID =SGGroupsDAO.getObjectId();
														String GGroupNm = SGGroupsDAO.getName();
														}
												}
											}	
										}
							
									NavTreeXmlDAO metaLunDAO = CommonUtility.getObjectById(rootDAO, "LUN_Metal");
									System.out.println("metalundao metalundao metalundao" + metaLunDAO.getName());
									Enumeration enumMetaLun = metaLunDAO.children();
									while(enumMetaLun.hasMoreElements())
									{
										NavTreeXmlDAO MetaLunChildDAO = (NavTreeXmlDAO)enumMetaLun.nextElement();
										String Name= MetaLunChildDAO.getName();
										// Every child of the meta LUN folder must have a "[" in
										// its name. The prefix before it is what the tree shows
										// and what moveRight compares.
										String Name1 = Name.substring(0,Name.indexOf("["));
										metaLUNVector.add(Name1);
									}
			
			String []ArchiveTreeNodes =				
			{
				"StorageNode",
	        "Storage Groups",
	        "MetaLUNs",
	        "LUN1",
	        "Snapshot LUNs",
	        "LUN2",
	        "SPA",
	        "LUN3",  
	        "SPB",
	        "LUN4"
			};
			// The root's text is "", which the expand listener treats as a parent that is neither
			// SPA nor SPB.
			DefaultMutableTreeNode top = new DefaultMutableTreeNode ("");
			DefaultMutableTreeNode ArchiveNodesSPB = new DefaultMutableTreeNode ("SPB");
		
				// Under SPB and SPA, meta LUN names come first, then plain LUN names, each in
				// child order.
				for(int j=0;j<spbMetaLunNames.size();j++)
				{
					ArchiveNodesSPB.add(new DefaultMutableTreeNode(spbMetaLunNames.elementAt(j)));
				}
				for(int j=0;j<spbLunNames.size();j++)
				{
					ArchiveNodesSPB.add(new DefaultMutableTreeNode(spbLunNames.elementAt(j)));
				}
			
			
			DefaultMutableTreeNode ArchiveNodesSPA = new DefaultMutableTreeNode ("SPA");
			for(int p=0;p<spaMetaLunNames.size();p++)
			{
				ArchiveNodesSPA.add(new DefaultMutableTreeNode(spaMetaLunNames.elementAt(p)));
			}
			
			
			for(int p=0;p<spaLunNames.size();p++)
			{
				
				ArchiveNodesSPA.add(new DefaultMutableTreeNode(spaLunNames.elementAt(p)));
			}
		
			DefaultMutableTreeNode ArchiveNodesMeta = new DefaultMutableTreeNode ("MetaLUNs");
	            new NavCloneRenderer();
			for(int r=0;r<metaLUNVector.size();r++)
			{
				
				ArchiveNodesMeta.add(new DefaultMutableTreeNode(metaLUNVector.elementAt(r)));
			}
		
			DefaultMutableTreeNode ArchiveStorageGP = new DefaultMutableTreeNode ("Storage Groups");
			
			for(int s=0;s<lunGroup.size();s++)
			{
				System.out.println("GROUP VECTOR SIXE "+lunGroup.size());
				NavTreeXmlDAO sgChildDAO= (NavTreeXmlDAO)lunGroup.get(s);
				 String nodeId=sgChildDAO.getObjectId();
				 String nodeName=sgChildDAO.getName();
				System.out.println("*************"+ nodeId);
				DefaultMutableTreeNode BranchNodeStorage = new DefaultMutableTreeNode (nodeName);
				ArchiveStorageGP.add(BranchNodeStorage);
			NavTreeXmlDAO dao2=CommonUtility.getObjectById( rootDAO,nodeId);
			
			// newLun is reused for every storage group. Clearing it here stops one group's LUNs
			// from carrying over to the next group's branch.
			newLun.removeAllElements();
			Enumeration enumSG1 =dao2.children();

			while(enumSG1.hasMoreElements()){
				NavTreeXmlDAO SG1DAO = (NavTreeXmlDAO)enumSG1.nextElement();
				System.out.println("storageGPChildDAO storageGPChildDAO storageGPChildDAO + "+ SG1DAO.getName());
		
				
				if(SG1DAO.getName().equalsIgnoreCase("LUNS"))
				{
					Enumeration enumSGLUN1 = SG1DAO.children() ;
					
						 while(enumSGLUN1.hasMoreElements() ){
							 	
							 	
							 NavTreeXmlDAO SGchildDAO = (NavTreeXmlDAO)enumSGLUN1.nextElement();
							 System.out.println("SGroupLUNDAO SGroupLUNDAO SGroupLUNDAO + "+SGchildDAO.getName());
								
								String id=	SGchildDAO.getObjectId();
								String id1 = id.substring(id.indexOf("_")+1);
								String sgchild= SGchildDAO.getName();
								sgchild  =sgchild.substring(0,sgchild.indexOf("[")).trim();
								System.out.println(sgchild);
								for(int k=0;k<freeRows.size();k++)
								{
									System.out.println(freeRows.elementAt(k).toString());
								}
								// A LUN is shown if its alias or its name before "[" is among the
								// free names. Meta LUNs are shown by their full trimmed name up to
								// "[".
								if(freeRows.contains(SGchildDAO.getAliasName())||freeRows.contains(sgchild)){	
									
									System.out.println("STORAGE GROUP INSIDE CONDITON LUNS ARE "+ 	SGchildDAO.getAliasName());
									System.out.println("STORAGE GROUPI getObjectId ARE " +SGchildDAO.getObjectId());
							if(SGchildDAO.getIcon().trim().indexOf("metalun")!=-1)
							{
								 sgchild=	SGchildDAO.getName().trim();
								 newLun.add(sgchild.substring(0,sgchild.indexOf("[")));
								}else
								newLun.add(sgchild);
							}	
							
								// meta LUNs inside the storage group are remembered as meta LUNs too
								if(SGchildDAO.getIcon().trim().indexOf("nv_metalun")!=-1){
									
									
									String	metaLunName = SGchildDAO.getName();
							
									Enumeration	enumMetaNAme = SGchildDAO.depthFirstEnumeration();
										
										while(enumMetaNAme.hasMoreElements())
										{
											
											
											NavTreeXmlDAO MetaChildDAO = (NavTreeXmlDAO)enumMetaNAme.nextElement();
											
											if (MetaChildDAO.getObjectId().startsWith("LUN")&& MetaChildDAO.getIcon().trim().indexOf("nv_metalun")!=-1)
											{
												String Name= MetaChildDAO.getName();
												String printVal=Name.substring(0,Name.indexOf("["));
												metaLUNVector.add(printVal);
												  
											}
											
										}
										
								}
							
						}
					
		}
			
			}

			for(int k=0;k<newLun.size();k++)
			{
			
				BranchNodeStorage.add(new DefaultMutableTreeNode(newLun.elementAt(k)));
				// Adding BranchNodeStorage again removes it from ArchiveStorageGP and appends it,
				// so it appears once and stays the last child.
				ArchiveStorageGP.add(BranchNodeStorage);
			}

			}
		
				// Sets the order of the root's children, and getTree's callers rely on it: Storage
				// Groups, MetaLUNs, SPA, SPB. createAvailableLunsTable makes one table row for
				// each of these plus the root.
				top.add(ArchiveStorageGP);
				top.add(ArchiveNodesMeta);
				top.add(ArchiveNodesSPA);
				top.add(ArchiveNodesSPB);
		
			treeModel = new DefaultTreeModel(top);
			tree = new JTree(treeModel);
			tree.setCellRenderer(new NavCloneRenderer());
			tree.putClientProperty("JTree.lineStyle", "Angled");
			// Root handles are hidden and the root stays visible. The DefaultTreeModel root is
			// expanded from the start, so its four children are visible at first without any
			// expand event.
			tree.setShowsRootHandles(false);
			tree.setSize(100, 100);
		
		return tree;
			

	}

	/**
	 * Same conversion as the listener's getGBValue but with no null check, so lunCap must not be
	 * null.
	 */
	public String getGBValue(String lunCap)
	{
		if(lunCap.indexOf("G")!=-1)
			return lunCap;

		if(lunCap.indexOf( "M")!=-1)
		{
			double d = Double.valueOf(lunCap.substring(0,lunCap.indexOf("M"))) / 1024;
			return (String.valueOf(d) + NAV.getProperty("Navisphere.NAV0329"));
		}
		return lunCap;
	}


	/**
	 * Column names for the picker table. createAvailableLunsTable adds three entries, one per
	 * call.
	 */
	protected Vector available_luns_columns = new Vector();
	/**
	 * Rows of LUN ID, name and third-column NavTableDAOs that moveRight searches. getAvailableData
	 * only appends to it.
	 */
	protected Vector available_luns_data = new Vector();
	protected JTable available_luns_table;
	NAVLanguage NAV1 = new NAVLanguage();
	 protected JScrollPane treeView;
	  protected JTree CheckTree;
	  protected JTree tree;
	  String LunIDClone="";
	  /**
	   * Only ever appended to, one row object per match in moveRight. It is never cleared.
	   */
	  Vector LunVec= new Vector();
	  /**
	   * Holds at most one LUN ID after a match. showSuccesDialog builds "LUN_" + element 0 from
	   * it.
	   */
	  Vector LunSelID= new Vector();
	  Vector LunSelName= new Vector();
	  DefaultTreeModel treeModel;
	  /**
	   * Names of meta LUNs, taken from the meta LUN folder and from meta LUNs inside storage
	   * groups. The same name can appear more than once.
	   */
	  Vector metaLUNVector=new Vector();
	/**
	 * Reads the LUN table again with five filter strings on column 3. For each surviving row, it
	 * reorders the cells to column 1, column 0, column 2 and appends the result to
	 * available_luns_data. The icon of the column-1 cell is taken from the RAID folder node with
	 * object ID "LUN_" + that value.
	 */
	protected Vector getAvailableData()
	{   
		Vector lunPositionInModel =new Vector();
		Vector finalOut = new Vector();
		
		NavParseTableXML navParseTableXML = new NavParseTableXML(CommonUtility.getBaseFilePath( url,
				NAV.getProperty("Navisphere.FILE11")));
		Vector lunTempData = navParseTableXML.parseTableXML(rootDAO.getSeriesId(),"lun");
		Vector lunModelData =(Vector)lunTempData.elementAt(1);

		String []filterValues = new String[6];
		filterValues[0] = NAV.getProperty("Navisphere.NAV1457");
		filterValues[2] = NAV.getProperty("Navisphere.NAV2003");
		filterValues[3] = NAV.getProperty("Navisphere.NAV1230");
		filterValues[4] = NAV.getProperty("Navisphere.NAV1395");
		filterValues[5] = NAV.getProperty("Navisphere.NAV1397");
		finalOut =navParseTableXML.filterDataVector(lunModelData,3,filterValues);

		for(int i=0;i<finalOut.size();i++)
		{
			Vector rowData=(Vector)finalOut.elementAt(i);
			Vector lunData=	new Vector();
			NavTableDAO lun= new NavTableDAO();
			lun=(NavTableDAO)rowData.elementAt(1);
			String l_strLun= lun.getDisplayString();
			String objectID="LUN_"+l_strLun;
			String rootID=rootDAO.getStorageId();
			
				NavTreeXmlDAO dao1 = CommonUtility.getObjectById(rootDAO,"RAID"); 
				Enumeration tree = dao1.depthFirstEnumeration();
				
			// take the icon of the matching LUN in the RAID folder
			while (tree.hasMoreElements())
			{
				NavTreeXmlDAO dao = (NavTreeXmlDAO) tree.nextElement();


				if (dao.getObjectId()!= null)
				{
					// The whole RAID subtree is walked for every row. If several nodes match, the
					// last one's raw icon wins; if none match, the cell keeps its icon.
					if (dao.getObjectId().equalsIgnoreCase(objectID))
					{
						lun.setImageUrl(dao.getRawIcon());
					}				

				}



			}
			lunData.addElement((NavTableDAO)rowData.elementAt(1));
			lunData.addElement((NavTableDAO)rowData.elementAt(0));
			lunData.addElement((NavTableDAO)rowData.elementAt(2));
			
			available_luns_data.addElement(lunData);
				
	}

		return available_luns_data;
	}
	/**
	 * With val true, builds a fresh model from the LUN table of daoStorage's series. With val
	 * false, it reuses the model and the current dataVector and headerVector, so a call with true
	 * must come first. Each call creates a new NavJTable and hides the "Migration" and "State"
	 * columns.
	 */
	public NavJTable setTableData(boolean val)
	{   
		Vector lunPositionInModel =new Vector();
		Vector finalOut = new Vector();
		if (val)
		{
		NavParseTableXML navParseTableXML = new NavParseTableXML(CommonUtility.getBaseFilePath( url,
				NAV.getProperty("Navisphere.FILE11")));
		Vector lunTempData = navParseTableXML.parseTableXML(daoStorage.getSeriesId(),"lun");
		headerVector = new Vector();
		dataVector = new Vector();
		headerVector = (Vector)lunTempData.elementAt(0);
		dataVector = (Vector)lunTempData.elementAt(1);
		String []filterValues =
		{
			NAV.getProperty("Navisphere.NAV1457"),
			NAV.getProperty("Navisphere.NAV1054"),
			NAV.getProperty("Navisphere.NAV1239"),
			NAV.getProperty("Navisphere.NAV1288"),
			NAV.getProperty("Navisphere.NAV1395"),
			NAV.getProperty("Navisphere.NAV1397"),
			NAV.getProperty("Navisphere.NAV1506"),
			NAV.getProperty("Navisphere.NAV1230")
		};
		dataVector =navParseTableXML.filterDataVector(dataVector,3,filterValues);
		
		Vector SPAvec= new Vector();
		Vector SPBvec= new Vector();
		// name/ID pairs of the LUNs under SPA
		NavTreeXmlDAO SPA01DAO = CommonUtility.getObjectById(rootDAO, "SPA01");
		Enumeration enumSPA1 = SPA01DAO.children() ;
	while(enumSPA1.hasMoreElements())
		{
		
			NavTreeXmlDAO SPA1DAO = (NavTreeXmlDAO)enumSPA1.nextElement();
			Vector nodeData1=new Vector();
			String LunName =SPA1DAO.getName();
			System.out.println("LUNNNAME SPA:" + LunName);
		
			// Each SP child name must contain "[" and ";". For example, "LUN 5[5;x]" gives the
			// pair "LUN 5" and "5".
			String lunName= LunName.substring(0,LunName.indexOf("["));
			String lunATTName = LunName.substring(LunName.indexOf("[")+1,LunName.indexOf(";"));
			System.out.println("LUNNNAME SPA:" + lunName+ lunATTName );
			nodeData1.addElement(lunName.trim());
			nodeData1.addElement(lunATTName.trim());
			System.out.println("*********************");
			SPAvec.add(nodeData1);
		}
	// name/ID pairs of the LUNs under SPB
		NavTreeXmlDAO SPB01DAO = CommonUtility.getObjectById(rootDAO, "SPB01");
		Enumeration enumSPB = SPB01DAO.children() ;
		while(enumSPB.hasMoreElements())
		{
		
			
			NavTreeXmlDAO SPB1DAO = (NavTreeXmlDAO)enumSPB.nextElement();
			Vector nodeData1=new Vector();
			String LunName =SPB1DAO.getName();
			System.out.println("LUNNNAME SPB:" + LunName);
		
			String lunName1= LunName.substring(0,LunName.indexOf("["));
			String lunATTName1 = LunName.substring(LunName.indexOf("[")+1,LunName.indexOf(";"));
			System.out.println("LUNNNAME SPB:" + lunName1+ lunATTName1 );
			nodeData1.addElement(lunName1.trim());
			nodeData1.addElement(lunATTName1.trim());
			System.out.println("*********************");
			SPBvec.add(nodeData1);
		}
		Vector SPVecTempA= new Vector();
		Vector SPVecTempB= new Vector();
		// allSPFreeCapacity is the SPAvec object itself, so addAll also grows SPAvec to hold the
		// SPB pairs.
		Vector allSPFreeCapacity = SPAvec;
		allSPFreeCapacity.addAll(SPBvec);
		
		int p =0;
		for(int i = 0; i <dataVector.size();i++ )
		{
			
		Vector testData=(Vector)dataVector.elementAt(i);
		NavTableDAO  lun0=(NavTableDAO)testData.elementAt(0);
		NavTableDAO  lun1=(NavTableDAO)testData.elementAt(1);
		System.out.println("Get the Selected row objects value 0 " +lun0.getDisplayString());
			System.out.println("Get the Selected row objects value 1" +lun1.getDisplayString() );
		
		// where only the ID matches, show the name the SP uses for the LUN
		for(p = 0; p < allSPFreeCapacity.size();p++)
		{
			System.out.println("THE VETor ELEMENTS ARE QQQQQQQQQQQQQQQQQQQQQQQQQQ |+ "+allSPFreeCapacity.elementAt(p).toString());
			Vector contents= new Vector();
			contents=(Vector) allSPFreeCapacity.elementAt(p);
			// A pair that holds both the ID and the trimmed name leaves the row as it is. For
			// example, row ("Disk 5", "5") and pair ("LUN 5", "5") match only on "5", so column 0
			// becomes "LUN 5".
			if(contents.contains(lun1.getDisplayString()) && contents.contains(lun0.getDisplayString().trim()))
			{
				
				System.out.println("TEST EQUALS:" + lun1.getDisplayString());
				System.out.println("TEST:" + contents.elementAt(0));
				break;
				
				}
			else if(contents.contains(lun1.getDisplayString()))
				{
					
				
						System.out.println("Only ID EQUALS:"+"TEST:" + contents.elementAt(0));
						lun0.setDisplayString(contents.elementAt(0).toString());
						testData.setElementAt(lun0,0);
						dataVector.setElementAt(testData,i);
						break;
					
					
				}
				
			}
		
		}
				
		headerVector.add(NAV.getProperty("Navisphere.NAV1894"));
		for(int i=0; i<dataVector.size(); i++)
		{
				 String l_strLun = ((NavTableDAO)((Vector)dataVector.get(i)).get(0)).getDisplayString(); 
				 System.out.println("THe l_strLun value is   :: "+l_strLun);
				NavTableDAO tdao = new NavTableDAO();
				// Every row gets a new last cell with the text "FC", under the header added just
				// above.
				tdao.setDisplayString("FC");
				((Vector)dataVector.get(i)).add(tdao);
				System.out.println("THe l_navTableDAODevice DEVICE TYPE " +  tdao.getDisplayString() );
		}
			
		// This model keeps a reference to dataVector, which getLundata later reads by selected
		// row.
		model = new NavTableModel(dataVector, headerVector);
	}	
		else{
						
			model.setDataVector(dataVector, headerVector);
		}

		tblLun = new NavJTable(model);
		
		tblLun.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN, 12));
		tblLun.setShowHorizontalLines(false);
		tblLun.setShowVerticalLines(false);

		tblLun.getTableHeader().setFont(font);
		tblLun.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tblLun.getSelectionModel().addListSelectionListener(
				new SelectionListener());

		for (int i = 0; i < (headerVector.size() ); i++)
		{
			tblLun.getColumnModel().getColumn(i).setCellRenderer(
					new NavTableCellRenderer());
		}
		// JTable.getColumn throws when no column has that identifier, so the parsed header must
		// contain both "Migration" and "State". Removing them only hides them from view; the model
		// keeps the data.
		TableColumn migrating = tblLun.getColumn("Migration");
		tblLun.removeColumn(migrating);

		TableColumn state = tblLun.getColumn("State");
		tblLun.removeColumn(state);
		tblLun.revalidate();
		tblLun.repaint();
		
		for(int i = 0;i<tblLun.getColumnCount();i++)
		System.out.println(i +"  Create Clone Column Name .......... " + tblLun.getColumnName(i));
		
		return tblLun;
	}

/**
 * Filters the storage tree of the first open NavInternalFrame to its RAID folder, with the DAO
 * chosen by storage ID: "F3" if the selected storage ID is "F3", otherwise "F4". For the first LUN
 * whose alias starts with lunName, it returns the text between the last ";" and the last "]" of
 * its parent. For example, "Group[1;FC]" gives "FC". It returns "" when nothing matches.
 */
private String getLunDriveType(String lunName)
   {
		String driveType = "";
		
		
		JInternalFrame[] iframe = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
		NavInternalFrame nif=null;
						
			NavTreeXmlDAO dao=null;
			if(selected_dao.getStorageId().equalsIgnoreCase("F3"))
				dao = CommonUtility.getObjectById("F3");
		else
			dao = CommonUtility.getObjectById("F4");
		((NavInternalFrame)iframe[0]).nttp.storageTree.filterDAO(dao,"RAID");
		NavTreeXmlDAO resultDAO = ((NavInternalFrame)iframe[0]).nttp.storageTree.getResultDAO();
		int size = resultDAO.getChildCount();
		for(int i=0;i<size;i++)
		{
			Enumeration enum1=resultDAO.getChildAt(i).children();
			NavTreeXmlDAO c=null;
			while(enum1.hasMoreElements())
			{
				c=(NavTreeXmlDAO) enum1.nextElement();
				if( c.getName().startsWith("LUN"))
				{
					c=c;
					if(c.getAliasName().startsWith(lunName))
					{
						NavTreeXmlDAO b=(NavTreeXmlDAO)c.getParent();
						String s=b.toString();
						int m=s.lastIndexOf(";");
						int n=s.lastIndexOf("]");
						return s.substring(m+1,n);
					}
				}
			}
		}
		return driveType;
	}
	/**
	 * Takes the LUN name from column 0 of the selected row of tblLun, reading dataVector at that
	 * same index. It sets LunName to "" when nothing is selected.
	 */
	public void  getLundata()
	{
		vecSelected_Lun = new Vector();
		int row =tblLun.getSelectedRow();

		if(row!=-1)
		{
			NavTableDAO navTableDAO = new NavTableDAO();
			String value;
			Vector dataRow=(Vector)dataVector.elementAt(row);

			navTableDAO=(NavTableDAO)dataRow.elementAt(0);
			LunName =  navTableDAO.getDisplayString();
		}
		else
		{
			LunName = "";
		}
	}


	/**
	 * Steps must stay in this order: txtName is read before addToTree names the new node from it,
	 * and innerVector and LunSelID must already hold a moveRight match. The four Update calls
	 * append the tag to the LUN named "LUN_" + ID wherever it appears.
	 */
	public void showSuccesDialog()
	{
		
		txtName = txtFieldName.getText();

		
		JFrame parentFrame = new JFrame();
		
		String success = 	NAV.getProperty("Navisphere.NAV0774");
		String title  = NAV.getProperty("Navisphere.NAV0697");
		String ImageUrl = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
		String ArraySuccess = CommonUtility.getBaseFilePath(url,"/images/general/nv_confirm.gif");

//		Success Dialog call.
		NavSuccessErrorDialog dialogSuccess = new
		NavSuccessErrorDialog(parentFrame,this,title,ImageUrl,ArraySuccess,success);
		NavMainApplet.desktop.add(dialogSuccess);
		vecSelected_Lun = new Vector();
		// lunDetails reads only the icon fields. addToTree then disposes the frame and inserts the
		// clone group node.
		lunDetails(innerVector);
		
		addToTree(innerVector);
		String lunID="LUN_"+LunSelID.elementAt(0);
		System.out.println("SELCTED LUN ID S " + lunID);
		String tag = ";Clone Source]";
		UpdateRaidGroupLun(lunID,selected_dao,tag);
		UpdateSPLun(lunID,selected_dao,tag);
		UpdateStorageGroupLun(lunID,selected_dao,tag);
		UpdateMetaLun(lunID,selected_dao,tag);

	}
		
	/**
	 * Walks the first child of dao's root depth-first. Each node with the same storage ID, an
	 * object ID equal to lunID and a parent named "MetaLUNs" has its name cut at the first "]" and
	 * the tag appended.
	 */
	private void UpdateMetaLun(String lunID, NavTreeXmlDAO dao, String tag)
	{
		Enumeration enum1 = ((DefaultMutableTreeNode)dao.getRoot().getChildAt(0)).depthFirstEnumeration();

			while(enum1.hasMoreElements())
			{
				NavTreeXmlDAO tempMutableTreeNode = (NavTreeXmlDAO)enum1.nextElement();
				String name = tempMutableTreeNode.getStorageId();
				String nodeObjectID = tempMutableTreeNode.getObjectId();
				if ((name.equalsIgnoreCase(dao.getStorageId())) && (nodeObjectID.trim().equalsIgnoreCase(lunID.trim())) && (((NavTreeXmlDAO)tempMutableTreeNode.getParent()).getName().equals("MetaLUNs")))
				{
					System.out.println("Success in Lun tracing ......... MetaLUNS ");
					
					String metaName =  tempMutableTreeNode.getName();
					String value = metaName.substring(0,metaName.indexOf("]"));
					 // The XML is updated before setName, because updateNode finds the item by the
					 // node's current name. For example, "M[7;x]" becomes "M[7;x;Clone Source]";
					 // tagging it again would cut at the same "]" and add a second tag.
					 updateNode(tempMutableTreeNode,(value+tag),"false");
					 tempMutableTreeNode.setName(value+tag);
					 refreshTree();
				}
			}
	}


	// string2 selects the attribute to update: "true" = popupid, "false" = name, "icon" = icon
	private void updateNode(
			NavTreeXmlDAO tempMutableTreeNode,
			String string, String string2) 
	 {
		try
		{
			String newName = string;
			 DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			 factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			 factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			 factory.setIgnoringComments(true);
			 factory.setCoalescing(true);
			 factory.setIgnoringElementContentWhitespace(true);
			 factory.setValidating(false);
			 Document document = factory.newDocumentBuilder().parse( new File(CommonUtility.getBaseFilePath(this.getClass().getResource("NavCreateCloneGroupTreePanel.class"),"/xmlfiles/storeTree/storeTree.xml")));
			 NodeList itemList = document.getElementsByTagName("item");
			 NodeList navisphere = document.getElementsByTagName("navisphere");
			 for(int i=0;i< itemList.getLength();i++)
			 {
				 Node node = itemList.item(i);
				 if(node!=null)
				{
					NamedNodeMap map = node.getAttributes();
					Node attribute = map.getNamedItem("name");
					Node attribute1 = map.getNamedItem("id");
					Node storeId = map.getNamedItem("storageId");
					// Each item must carry storageId, name and id attributes. A missing one throws
					// here, and the catch prints it before the file is written.
					String storeIDValue = storeId.getNodeValue();
					String lunName = attribute.getNodeValue();
					String lunID=attribute1.getNodeValue();
					NavTreeXmlDAO tempDAO = tempMutableTreeNode;
					// This condition has no braces, so it guards the whole if/else-if chain below.
					// Items that do not match are left alone.
					if ((storeIDValue.equalsIgnoreCase(tempDAO.getStorageId())) && (tempDAO.getObjectId().equalsIgnoreCase(lunID)) && (tempDAO.getName().equalsIgnoreCase(lunName)))
					if(string2.equalsIgnoreCase("true"))
					{
						attribute = map.getNamedItem("popupid");
						attribute.setNodeValue(newName);
						
					}
				
					else if (string2.equalsIgnoreCase("false"))
					{
						attribute = map.getNamedItem("name");
						attribute.setNodeValue(newName);
					}
					else if (string2.equalsIgnoreCase("icon"))
					{
						attribute = map.getNamedItem("icon");
						attribute.setNodeValue(newName);
					}
					
				}
			}
			 CommonUtility.updateXML(navisphere,CommonUtility.getBaseFilePath(this.getClass().getResource("NavCreateCloneGroupTreePanel.class"),"/xmlfiles/storeTree/storeTree.xml"));
		
	 	}
		catch(Exception e)
		{
			e.printStackTrace();
		}
			
			
	}

	/**
	 * Same walk as UpdateMetaLun, but matches LUNs whose parent name starts with "SP", so both SPA
	 * and SPB entries are tagged.
	 */
	private void UpdateSPLun(String lunID, NavTreeXmlDAO dao, String tag)
	{
			
				Enumeration enum1 = ((DefaultMutableTreeNode)dao.getRoot().getChildAt(0)).depthFirstEnumeration();

				while(enum1.hasMoreElements())
				{
					NavTreeXmlDAO tempMutableTreeNode = (NavTreeXmlDAO)enum1.nextElement();
					String name = tempMutableTreeNode.getStorageId();
					String nodeObjectID = tempMutableTreeNode.getObjectId();
					if ((name.equalsIgnoreCase(dao.getStorageId())) && (nodeObjectID.trim().equalsIgnoreCase(lunID.trim())) && (((NavTreeXmlDAO)tempMutableTreeNode.getParent()).getName().startsWith("SP")))
					{
						System.out.println("Success in Lun tracing ......... SPA ");
						
						String SPLun =  tempMutableTreeNode.getName();
						String metaName = SPLun.substring(0,SPLun.indexOf("]"));
						 updateNode(tempMutableTreeNode,(metaName+tag),"false");
						 tempMutableTreeNode.setName(metaName+tag);
						 refreshTree();
					}
				}
	
	}

	/**
	 * Matches LUNs three levels below a node whose name starts with "Storage Group", that is a LUN
	 * under a group's LUNS folder. The parent chain must be that deep for the getParent calls.
	 */
	private void UpdateStorageGroupLun(String lunID, NavTreeXmlDAO dao, String tag)
	{
				Enumeration enum1 = ((DefaultMutableTreeNode)dao.getRoot().getChildAt(0)).depthFirstEnumeration();

				while(enum1.hasMoreElements())
				{
					NavTreeXmlDAO tempMutableTreeNode = (NavTreeXmlDAO)enum1.nextElement();
					String name = tempMutableTreeNode.getStorageId();
					String nodeObjectID = tempMutableTreeNode.getObjectId();
					if ((name.equalsIgnoreCase(dao.getStorageId())) && (nodeObjectID.trim().equalsIgnoreCase(lunID.trim())) && (((NavTreeXmlDAO)tempMutableTreeNode.getParent().getParent().getParent()).getName().startsWith("Storage Group")))
					{
						System.out.println("Success in Lun tracing ......... SPA ");
						
						String SGLun =  tempMutableTreeNode.getName();
						String metaName = SGLun.substring(0,SGLun.indexOf("]"));
						 updateNode(tempMutableTreeNode,(metaName+tag),"false");
						 tempMutableTreeNode.setName(metaName+tag);
						 refreshTree();
					}
				}
	}

	/**
	 * Refreshes every open NavInternalFrame's storage tree, so name changes made directly on nodes
	 * become visible. Nothing happens when getInternalFrame returns null.
	 */
	private void refreshTree()
	{JInternalFrame[] iframe = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
	if(iframe != null)
	{
		for(int i = 0; i < iframe.length; i++)
		{
			((NavInternalFrame)iframe[i]).nttp.storageTree.updateUI();

			((NavInternalFrame)iframe[i]).nttp.storageTree.repaint();

		}
	}
		
		
	}


	/**
	 * Matches LUNs whose grandparent name starts with "RAID Gro", then tags them the same way as
	 * the other Update methods.
	 */
	private void UpdateRaidGroupLun(String lunID, NavTreeXmlDAO dao,String tag)
	{
			Enumeration enum1 = ((DefaultMutableTreeNode)dao.getRoot().getChildAt(0)).depthFirstEnumeration();

			while(enum1.hasMoreElements())
			{
				NavTreeXmlDAO tempMutableTreeNode = (NavTreeXmlDAO)enum1.nextElement();
				String name = tempMutableTreeNode.getStorageId();
				String nodeObjectID = tempMutableTreeNode.getObjectId();
				if ((name.equalsIgnoreCase(dao.getStorageId())) && (nodeObjectID.trim().equalsIgnoreCase(lunID.trim())) && (((NavTreeXmlDAO)tempMutableTreeNode.getParent().getParent()).getName().startsWith("RAID Gro")))
				{
					System.out.println("Success in Lun tracing .........Raid  ");
					
					String RAIDLun =  tempMutableTreeNode.getName();
					String metaName = RAIDLun.substring(0,RAIDLun.indexOf("]"));
					 updateNode(tempMutableTreeNode,(metaName+tag),"false");
					 tempMutableTreeNode.setName(metaName+tag);
					refreshTree();
				}
			}

	}


	/**
	 * Shows an error dialog on the desktop, built like the success dialog but with the stop icon
	 * and an extra true flag.
	 */
	private void showErrorMessage(String error)
	{

		JFrame parentFrame = new JFrame();

		String title  = NAV.getProperty("Navisphere.NAV0697");
		String ImageUrl = CommonUtility.getBaseFilePath(url,
				"/images/tree/nv_window.gif");
		String stopErrorImageUrl =  CommonUtility.getBaseFilePath(url,
		"/images/general/nv_stop.gif");
//		Error dialog call.
		NavSuccessErrorDialog dialogStopError = new
		NavSuccessErrorDialog(parentFrame,this,title,ImageUrl,stopErrorImageUrl,error,true);
		NavMainApplet.desktop.add(dialogStopError);
	}

	

	
	/**
	 * Disposes the frame, then builds a clone group node from vec's LUN ID. For example, ID "5"
	 * gives object ID "LUN_5_clone" and source LUN "LUN_5", with the name set to txtName. The node
	 * is appended under SNAPCLONE through the first NavInternalFrame's tree model, so its
	 * listeners are notified.
	 */
	public void addToTree(Vector vec)
	{
		frame.dispose();
		NavTableDAO lun=(NavTableDAO)vec.elementAt(1);
	
		sorceLunID ="LUN_"+lun.getDisplayString();
		
		NavTreeXmlDAO dao = new NavTreeXmlDAO();
		dao.setAliasName(txtName);
		dao.setName(txtName);
		dao.setObjectId(sorceLunID+"_clone");
		dao.setIcon(CommonUtility.getBaseFilePath(url,"images/tree/nv_clone_group.gif"));
		dao.setOpenIcon("images/tree/nv_clone_group.gif");
		dao.setCloseIcon("images/tree/nv_clone_group.gif");
		dao.setPopupId("12");
		dao.setStorageId(objID);
		dao.setRawIcon("images/tree/nv_clone_group.gif");
		dao.setRawCloseIcon("images/tree/nv_clone_group.gif");
		dao.setRawOpenIcon("images/tree/nv_clone_group.gif");
		dao.setSourceLun(sorceLunID);
		
		NavTreeXmlDAO stroageNode = CommonUtility.getObjectById(rootDAO,"SNAPCLONE");
		 Enumeration snapNodes=stroageNode.depthFirstEnumeration();
					
			JInternalFrame[] iframe = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");

			if(iframe != null)
			{
				((DefaultTreeModel)((NavInternalFrame)iframe[0]).nttp.storageTree.getModel()).insertNodeInto(dao,stroageNode,stroageNode.getChildCount());
				
				CommonUtility.createCloneGroup(dao);
				
				System.out.println("display string = " + lun.getDisplayString());
				System.out.println("storageName = " + storageIDName);
				System.out.println("property= "+NAV.getProperty("Navisphere.NAV1054"));		
				new NavUpdateLunXML(storageIDName,lun.getDisplayString(),NAV.getProperty("Navisphere.NAV1054"));

			}
			// Refreshes every open internal frame's storage tree after the insert.
			for(int k = 0; k < iframe.length; k++)
			{
				((NavInternalFrame)iframe[k]).nttp.storageTree.updateUI();

			((NavInternalFrame)iframe[k]).nttp.storageTree.repaint();

			}
	
	}

	/**
	 * Looks up "LUN_" + the trimmed ID from innerVector and stores its icons. imgIconURL keeps the
	 * icon path from "images" on, so ".../images/tree/a.gif" gives "images/tree/a.gif"; without
	 * "images", imgIconURL keeps its earlier value.
	 */
	public void lunDetails(Vector innerVector)
	{
		
		String devType = "";

		NavTableDAO lun=(NavTableDAO)innerVector.elementAt(1);
			
		String nodename=lun.getDisplayString();

		
		
		NavTreeXmlDAO dao= CommonUtility.getObjectById(("LUN_"+nodename.trim()).toString());
		
		lunImageIcon = dao.getIcon();
		lunImageOpenIcon = dao.getRawOpenIcon();
		lunImageCloseIcon = dao.getRawCloseIcon();
		
		int urlStartingIndex =	lunImageIcon.indexOf("images");
		int urlEndingIndex=lunImageIcon.length(); 
		int val = lunImageIcon.indexOf("z");
		
		if(urlStartingIndex!=-1)
			imgIconURL = lunImageIcon.substring(urlStartingIndex,urlEndingIndex);
	}

	/**
	 * Only clears the runner reference when that thread is alive. The thread is not interrupted.
	 */
	public void stop()
	{
		if (runner.isAlive())
		{
			try 
			{
				runner = null;
			}
			catch (Exception ex) 
			{
			}
		}
	}
	/**
	 * Listens on tblLun from setTableData. Unlike the picker table's listener, it also disables OK
	 * and Apply when the selection is emptied.
	 */
	class SelectionListener implements ListSelectionListener 
	{
		public void valueChanged(ListSelectionEvent e) 
		{
			 if (e.getValueIsAdjusting())
			  {
				return;
			  }
			    ListSelectionModel lsm = (ListSelectionModel) e.getSource();
			   if (lsm.isSelectionEmpty()) 
			   {
				  
				   btnApply.setEnabled(false);
				   btnOK.setEnabled(false);
			
			 } 
			   else 
			 {  
			      btnApply.setEnabled(true);
			      btnOK.setEnabled(true);
			   }
		}
	}
	
	/**
	 * Collects drop-down entries for the selected storage ID whose status equals the NAV1037
	 * string. Each match adds a new NavTableDAO with no fields set, so the result gives the number
	 * of matching entries.
	 */
	public Vector getFreeLuns()
	{
		Vector freeLuns = new Vector();
		DropDownXML dropDown= new DropDownXML(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE11")));
		
		Vector	drpdwnVec = dropDown.getDropDown("lun","groupLun",selected_dao.getStorageId());
		
		for(int q=0;q<drpdwnVec.size();q++)
		{
			NavDropDownDAO d = null;
			NavDropDownDAO dr = (NavDropDownDAO)drpdwnVec.elementAt(q);
			
			if(dr.getStatus().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1037")))
			{
				NavTableDAO mDAO = new NavTableDAO();
				NavTreeXmlDAO dao = CommonUtility.getObjectById(selected_dao.getStorageId());
				freeLuns.add(mDAO);
			}
		}
		return freeLuns;
	}

	/**
	 * The loop runs exactly once, so the wait cursor shows for about 2.5 seconds before the
	 * default cursor returns. If sleep is interrupted, stop() still runs and the error is printed,
	 * but the cursor is not restored.
	 */
	public void run() 
	{
		int i =0;
		try 
		{
			setCursor(new Cursor(Cursor.WAIT_CURSOR));

			while( i < 1)
			{
				i++;
				Thread.sleep(2500);
			}
			setCursor(Cursor.getDefaultCursor());
			stop();
		}
		catch(Exception ex)
		{
			stop();
			System.out.println("error in thread is "+ex);
		}
	}
}
