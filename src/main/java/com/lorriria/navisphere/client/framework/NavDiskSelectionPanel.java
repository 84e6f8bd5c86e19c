/*
 * Builds a two-list disk picker: the left table holds disks read from an XML table file for the
 * series of grp.rootDAO, and the right table holds the disks chosen so far. The vectors dataVector
 * and dataSelectedVector are the shared state. Each arrow move edits both vectors, inserting rows
 * in ascending order of a number taken from column 0, then pushes them into the table models,
 * restyles the tables and refreshes the arrow icons. A combo box filled from an XML drop-down list
 * reloads both tables for the chosen entry. OK accepts only rows whose column 6 strings agree,
 * then hands them to grp and hides the frame.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavDropDownDAO;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.xml.DropDownXML;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Lives inside a NavDiskSelectionFrame, which OK and Cancel hide rather than dispose. grp supplies
 * the series id used by every filter here and also receives the accepted selection.
 */
public class NavDiskSelectionPanel extends JPanel {
	/**
	 * Resource URL of this class file. Every XML and image path is resolved against it through
	 * CommonUtility.getBaseFilePath, so it must be set before any data loading or icon update.
	 */
	URL url=null;
	java.awt.Font font= null; 
  Border border1;
  TitledBorder titledBorder1;
  JPanel jComboPanel = new JPanel();
  JLabel jSelectFromLabel = new JLabel();
  JComboBox jSelectComboBox1 = new JComboBox();
  JPanel jTablePanel = new JPanel();
  JLabel jAvailableLabel = new JLabel();
  Border border2;
  TitledBorder titledBorder2;
  JLabel jSelectedDisksLabel = new JLabel();
  JScrollPane jSelectedDisksScrollPane = new JScrollPane();
  JScrollPane jAvailableScrollPane = new JScrollPane();
  JPanel jButtonPanel = new JPanel();
  JButton jOKButton = new JButton();
  JButton jCancelButton2 = new JButton();
  JButton jHelpButton = new JButton();
  NavJTable jSelectTable = null;
  NavJTable jSelectedTable = null;
  JButton jForwardButton = new JButton();
  JButton jBackButton = new JButton();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  /**
   * Every drop-down entry read from the XML list, including those the combo box filters out; the
   * item listener maps combo indexes back into this vector.
   */
  Vector selectFromVector = null;
  NavCreateRaidGroup grp = null;
  /**
   * Result of filterTableById: element 0 is the header vector and element 1 the data rows.
   */
  Vector diskRawVector = null;
  Vector headerVector = null;
  /**
   * Rows of the left table, each a Vector of NavTableDAO cells. Column 0 carries the numeric sort
   * key, and columns 1 and 6 are the pair removeDuplicates matches on.
   */
  Vector dataVector = null;
  /**
   * Rows of the right table. It may be the very Vector passed in as displaySourceVec, and in that
   * case every move edits the caller's vector in place.
   */
  Vector dataSelectedVector = null;
  NavTableModel selectModel = null;
  NavTableModel selectedModel = null;
  /**
   * True until getDataFirstTime has run. While it is true, updateTableData builds fresh models
   * instead of calling setDataVector.
   */
  boolean firstTime = true;
  /**
   * Plays the same role for the arrow buttons and is shared by both directions: the first move
   * creates a new model for the table it refreshes, and later moves reuse it.
   */
  boolean firstTimeSelected = true;
  Border border3;
  Border border4;
  JPanel jNavPanel = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  GridBagLayout gridBagLayout4 = new GridBagLayout();
  GridBagLayout gridBagLayout5 = new GridBagLayout();
  /**
   * Optional earlier selection from the caller; when it is non-null it seeds the right table.
   */
  Vector displaySourceVec=null;
  /**
   * Raised by the combo box action listener; the item listener ignores events until it is true.
   */
  boolean dropdownSelected = false;
  NavDiskSelectionFrame frame;
  NAVLanguage NAV = new NAVLanguage();

  /**
   * Stores its collaborators, loads language resources and builds the UI. Any exception is printed
   * and swallowed, so a failure leaves a partly built panel instead of reaching the caller.
   */
  public NavDiskSelectionPanel( NavCreateRaidGroup grp, NavDiskSelectionFrame frame,Vector displaySourceVec) {
  	try {
  		this.grp = grp;
  		this.frame = frame;
  		this.displaySourceVec = displaySourceVec;
  		NAV.initResources();
        // Shared font for the titled border captions.
        font = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);
  		jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }
 
  private void jbInit() throws Exception {
  	// Resolved first because addDataToSelectFrom, getDataFirstTime and setButtonIcons, all called
  	// later in this method, build file paths from it.
  	url = this.getClass().getResource("NavDiskSelectionPanel.class");
	jSelectTable = new NavJTable();
	jSelectTable.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
	jSelectedTable = new NavJTable();
	jSelectedTable.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));
    border1 = BorderFactory.createEmptyBorder();
    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(new Color(255, 255, 188), Color.gray),NAV.getProperty("Navisphere.NAV1829"));
    titledBorder1.setTitleFont(font);    
    border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(142, 142, 142));
    titledBorder2 = new TitledBorder(border2, NAV.getProperty("Navisphere.NAV1830"));
    titledBorder2.setTitleFont(font);
    border3 = BorderFactory.createBevelBorder(BevelBorder.RAISED,Color.white,Color.white,new Color(148, 145, 140),new Color(103, 101, 98));
    border4 = BorderFactory.createBevelBorder(BevelBorder.RAISED,Color.white, Color.white,new Color(148, 145, 140),new Color(103, 101, 98));
    this.setBackground(NavMainApplet.systemBGColor);
    this.setMinimumSize(new Dimension(500, 200));
    this.setPreferredSize(new Dimension(500, 200));
    this.setLayout(gridBagLayout5);
    jComboPanel.setBackground(NavMainApplet.systemBGColor);
    jComboPanel.setMinimumSize(new Dimension(500, 25));
    jComboPanel.setPreferredSize(new Dimension(500, 25));
    jComboPanel.setLayout(gridBagLayout3);
    jSelectFromLabel.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
    jSelectFromLabel.setForeground(Color.black);
    jSelectFromLabel.setText(NAV.getProperty("Navisphere.NAV0446"));
    jSelectComboBox1.setBackground(Color.white);
    jSelectComboBox1.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
    // The action listener only raises dropdownSelected. The item listener does the reload, and
    // only once that flag is set.
    jSelectComboBox1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jSelectComboBox1_actionPerformed(e);
      }
    });
    jSelectComboBox1.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        jSelectComboBox1_itemStateChanged(e);
      }
    });
    jTablePanel.setLayout(gridBagLayout4);
    jAvailableLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
    jAvailableLabel.setForeground(Color.black);
    jAvailableLabel.setText(NAV.getProperty("Navisphere.NAV0262"));
    jTablePanel.setBackground(NavMainApplet.systemBGColor);
    jTablePanel.setBorder(titledBorder2);
    jTablePanel.setMinimumSize(new Dimension(500, 225));
    jTablePanel.setPreferredSize(new Dimension(500, 230));
    jSelectedDisksLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
    jSelectedDisksLabel.setForeground(Color.black);
    jSelectedDisksLabel.setText(NAV.getProperty("Navisphere.NAV0448"));
    jOKButton.setBackground(NavMainApplet.systemBGColor);
    jOKButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
    jOKButton.setToolTipText("");
    jOKButton.setMnemonic('O');
    jOKButton.setText(NAV.getProperty("Navisphere.NAV0052"));
    jOKButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jOKButton_actionPerformed(e);
      }
    });
    jButtonPanel.setLayout(gridBagLayout1);
    jCancelButton2.setBackground(NavMainApplet.systemBGColor);
    jCancelButton2.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
    jCancelButton2.setToolTipText("");
    jCancelButton2.setMnemonic('C');
    jCancelButton2.setText(NAV.getProperty("Navisphere.NAV0020"));
    jCancelButton2.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jCancelButton2_actionPerformed(e);
      }
    });
    jHelpButton.setBackground(NavMainApplet.systemBGColor);
    jHelpButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
    jHelpButton.setMnemonic('H');
    jHelpButton.setText(NAV.getProperty("Navisphere.NAV0040"));
    // Help opens a NavHelpNavigator; no state of this panel is passed to it.
    jHelpButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        new NavHelpNavigator();
      }
    });
    jForwardButton.setBackground(NavMainApplet.systemBGColor);
    jForwardButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
    jForwardButton.setBorder(border4);
    jForwardButton.setMaximumSize(new Dimension(50, 25));
    jForwardButton.setMinimumSize(new Dimension(50, 25));
    jForwardButton.setPreferredSize(new Dimension(50, 25));
    jForwardButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jForwardButton_actionPerformed(e);
      }
    });
    jBackButton.setBackground(NavMainApplet.systemBGColor);
    jBackButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT3"), Font.PLAIN, 12));
    jBackButton.setBorder(border3);
    jBackButton.setMaximumSize(new Dimension(50, 25));
    jBackButton.setMinimumSize(new Dimension(50, 25));
    jBackButton.setPreferredSize(new Dimension(50, 25));
    jBackButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jBackButton_actionPerformed(e);
      }
    });
    jButtonPanel.setBackground(NavMainApplet.systemBGColor);
    jButtonPanel.setMinimumSize(new Dimension(500, 50));
    jButtonPanel.setPreferredSize(new Dimension(500, 50));
    // Data is loaded before the components are laid out. The combo box is filled first, then both
    // tables get their models and styling, and then the arrow icons are set.
    addDataToSelectFrom();
	getDataFirstTime();    
	jNavPanel.setLayout(gridBagLayout2);
	jNavPanel.setBackground(NavMainApplet.systemBGColor);
	// The panel stacks three GridBag rows: the combo in row 0, the table panel in row 1, and the
	// buttons in row 2. Only the table panel has weight 1.0, so it absorbs any extra space.
	this.add(jComboPanel,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 2, 0, 110), -20, 7));
    jComboPanel.add(jSelectFromLabel,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 20, 6, 0), 5, 5));
    jComboPanel.add(jSelectComboBox1,  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 1, 5, 272), 19, -3));
    this.add(jTablePanel,  new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 2, 0, 4), 86, 37));
    // Inside the table panel, grid column 0 holds the available list, column 2 the selected list,
    // and column 1 the narrow jNavPanel with the forward arrow above the back arrow.
    jTablePanel.add(jAvailableLabel,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 1, 0, 145), 7, 6));
    jTablePanel.add(jSelectedDisksLabel,  new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 9, 0, 153), 8, 3));
    jTablePanel.add(jSelectedDisksScrollPane,  new GridBagConstraints(2, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 2, 1, 1), -210, -188));
    jSelectedDisksScrollPane.getViewport().add(jSelectedTable, null);
    jTablePanel.add(jAvailableScrollPane,  new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 1, 1, 2), -216, -188));
    jTablePanel.add(jNavPanel,  new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 3, 1, 3), 0, 0));
    jNavPanel.add(jForwardButton,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(50, 2, 0, 2), 28, 5));
    jNavPanel.add(jBackButton,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(7, 2, 50, 2), 28, 4));
    jAvailableScrollPane.getViewport().add(jSelectTable, null);
    this.add(jButtonPanel,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 83, 2, 4), 5, 0));
    jButtonPanel.add(jCancelButton2,  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(16, 2, 2, 2), 1, 0));
    jButtonPanel.add(jHelpButton,  new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(16, 2, 2, 2), 10, 1));
    // OK takes grid column 0 with a wide left inset, so it sits left of Cancel and Help even
    // though it is added last.
    jButtonPanel.add(jOKButton,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(16, 213, 2, 2), 26, 0));
    jSelectedDisksScrollPane.getViewport().setBackground(Color.white);
  }
  
   /**
    * Adds the name of each entry from drop-down list 5 whose series id is ALL or equals the root
    * series, compared case-insensitively. Example: entries with series ALL, X and Y under root
    * series Y give two combo items, the first and the third entries.
    * jSelectComboBox1_itemStateChanged repeats this filter to map an index back to its entry, so
    * the two must change together.
    */
   private void addDataToSelectFrom() {
   NavDropDownDAO dao = null;
   
   DropDownXML xml1 = new DropDownXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE5")));
   selectFromVector = xml1.getDropDown("5");
	for (int i=0; i < selectFromVector.size(); i++) {
	 dao = null;
	 dao = (NavDropDownDAO) selectFromVector.elementAt(i);
	   if(dao.getSeriesId().equalsIgnoreCase("ALL"))
	    	jSelectComboBox1.addItem(dao.getName());
	   else if(dao.getSeriesId().equalsIgnoreCase( grp.rootDAO.getSeriesId()))
	   		jSelectComboBox1.addItem(dao.getName());
	}
   
  }
  
  /**
   * Runs once, guarded by firstTime. It loads the bus rows for the root series, narrows them on
   * column 2, fills the right table and strips the matching rows from the left.
   */
  private void getDataFirstTime() {
	if(firstTime) {
        dataSelectedVector = new Vector();
		NavParseTableXML xmlData = new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE1")));
		// ALL is passed as the id argument here; jSelectComboBox1_itemStateChanged later passes
		// the id of the chosen combo entry in its place.
		diskRawVector = xmlData.filterTableById(grp.rootDAO.getSeriesId(),"ALL","bus");	
		headerVector = (Vector)diskRawVector.elementAt(0);
		dataVector = (Vector)diskRawVector.elementAt(1);
        String[] srchStr = new String[1];
		srchStr[0] = NAV.getProperty("Navisphere.NAV1037");
		// filterDataVector gets column index 2 and a one-element array holding the localized
		// NAV1037 string.
		dataVector = xmlData.filterDataVector(dataVector,2,srchStr);
	// The else governs only the addElement line, so removeDuplicates runs in both cases. With a
	// prior selection, the right table shows that same Vector object. Otherwise the first
	// available row is copied to the right, and removeDuplicates then drops it from the left
	// because it matches itself on columns 1 and 6.
	if (displaySourceVec!=null)
		dataSelectedVector= displaySourceVec;
	else
  		dataSelectedVector.addElement((Vector) dataVector.elementAt(0));		  
  		removeDuplicates(dataVector,dataSelectedVector);
  		// Both calls run while firstTime is still true, so each creates a new NavTableModel;
  		// firstTime is cleared only afterwards.
  		updateTableData(jSelectTable,jAvailableScrollPane,dataVector,headerVector,firstTime, "source");
		updateTableData(jSelectedTable,jSelectedDisksScrollPane,dataSelectedVector,headerVector,firstTime, "target");
			
		firstTime = false;
		setButtonIcons();
	}
  }
   //remove all those records in the left table that appear in the right table if any
	public void removeDuplicates(Vector dataVec,Vector displaySourceVec){
		// Compares every left row with every right row on columns 1 and 6, trimmed and
		// case-insensitive. Matches are collected first and deleted afterwards, so the indexes of
		// the outer loop stay valid. Example: a left row with column 1 reading b and column 6
		// reading x matches a right row holding " B " and "X".
		Vector removeList = new Vector();
		Vector row = new Vector();
		Vector rightRow = new Vector();
 		for (int i=0;i<dataVec.size();i++){
	   		row = (Vector)dataVec.elementAt(i);
	   		NavTableDAO disk = (NavTableDAO)row.elementAt(1);
	   		NavTableDAO type = (NavTableDAO)row.elementAt(6);
	   		for (int j=0;j<displaySourceVec.size();j++){
	   			rightRow = (Vector)displaySourceVec.elementAt(j);
	   			NavTableDAO rightDisk = (NavTableDAO)rightRow.elementAt(1);
	   			NavTableDAO rightType = (NavTableDAO)rightRow.elementAt(6);
	   			if (disk.getDisplayString().trim().equalsIgnoreCase(rightDisk.getDisplayString().trim()) && 
	   					type.getDisplayString().trim().equalsIgnoreCase(rightType.getDisplayString().trim()) ){
	   				removeList.add(row);
	   			}
	   		}
 		}
 		// Vector.remove(Object) deletes the first element equal to the given row. A row that
 		// matched several right rows appears in removeList once per match.
 		for (int i=0;i<removeList.size();i++){
 			row = (Vector)removeList.elementAt(i);
 			dataVector.remove(row);
 		}
	}
  
  /**
   * Reloads both tables for the selected combo entry and discards any picks made so far. The first
   * row of the new data goes to the right table and the rest go to the left. It does not check
   * e.getStateChange, so every item event it receives after the flag is set triggers a reload.
   */
  private void jSelectComboBox1_itemStateChanged(ItemEvent e) {
  if(dropdownSelected) {
	int index = jSelectComboBox1.getSelectedIndex();
	NavDropDownDAO dao = null;
	// Counts only entries that pass the addDataToSelectFrom filter and stops when the count
	// reaches the combo index, so dao ends as the entry behind the selected item. Example: for
	// entries ALL, another series and the root series, index 1 gives shown 0 at i 0, a skip at i 1
	// and shown 1 at i 2, so dao is the third entry.
	for (int i=0, shown=-1; i < selectFromVector.size() && shown < index; i++) {
		dao = (NavDropDownDAO) selectFromVector.elementAt(i);
		if(dao.getSeriesId().equalsIgnoreCase("ALL") || dao.getSeriesId().equalsIgnoreCase( grp.rootDAO.getSeriesId()))
			shown++;
	}
	String id = dao.getId();
	NavParseTableXML xmlData = new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE1")));
	// The id of the chosen entry takes the place of ALL as the second filter argument.
	diskRawVector = xmlData.filterTableById(grp.rootDAO.getSeriesId(),id,"bus");	
	headerVector = (Vector)diskRawVector.elementAt(0);
	dataVector = (Vector)diskRawVector.elementAt(1);
    String[] srchStr = new String[1];
	srchStr[0] = NAV.getProperty("Navisphere.NAV1037");
	dataVector = xmlData.filterDataVector(dataVector,2,srchStr);

	// Unlike the first load, neither the previous selection nor displaySourceVec is kept. The
	// first filtered row is moved from left to right by copying it and then calling remove(0).
	dataSelectedVector = null;
	dataSelectedVector = new Vector();
    dataSelectedVector.addElement((Vector) dataVector.elementAt(0));
	dataVector.remove(0);
	// firstTime is already false here, so the existing models receive the new vectors through
	// setDataVector.
	updateTableData(jSelectTable, jAvailableScrollPane, dataVector, headerVector, firstTime, "source");
	updateTableData(jSelectedTable, jSelectedDisksScrollPane, dataSelectedVector, headerVector, firstTime, "target");
    setButtonIcons();
	  }

 }
  
  /**
   * Pushes the current rows into a table model. When first is true, a new NavTableModel is built
   * and set on the table; otherwise the existing model gets setDataVector. The type value "source"
   * selects the left side, and any other value selects the right. The model is always fed from the
   * dataVector or dataSelectedVector field, while table, scrollpane and dataVec are only handed on
   * to setTableStyle.
   */
  private void updateTableData(NavJTable table, JScrollPane scrollpane, Vector dataVec, Vector headerVec, boolean first,String type) {
  if(first) {
	  if (type.equals("source")){
		selectModel = new NavTableModel(dataVector,headerVec);
		jSelectTable.setModel(selectModel);
		jSelectTable.revalidate();
		jSelectTable.repaint();
	  } else {
		selectedModel = new NavTableModel(dataSelectedVector, headerVec);
		jSelectedTable.setModel(selectedModel);
		jSelectedTable.revalidate();
		jSelectedTable.repaint();  
	  }
  }
  else {
	  if (type.equals("source")){
		selectModel.setDataVector(dataVector,headerVec);
		jSelectTable.revalidate();
		jSelectTable.repaint();
	  } else {
	    selectedModel.setDataVector(dataSelectedVector,headerVec);
		jSelectedTable.revalidate();
		jSelectedTable.repaint();
	  }
  }
  // Styling runs after each model update in this method, reapplying renderers and column hiding to
  // the table's current column model.
  setTableStyle(table,scrollpane,dataVec,headerVec);
  
  }
  
  /**
   * Gives each header column a NavTableCellRenderer, then hides three columns from the view only.
   * The row vectors keep every cell, which is why the move methods can still read column 0 and OK
   * can read column 6.
   */
  private void setTableStyle(NavJTable table, JScrollPane scrollpane, Vector dataVec, Vector headerVec) {
  		table.getTableHeader().setReorderingAllowed(false);
	    table.setBackground(Color.white);
	    scrollpane.setBackground(Color.white);
	    scrollpane.getViewport().setBackground(Color.white);
	    table.setShowGrid(false);
	    for (int i=0;i<headerVec.size();i++){
		table.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
		}
		// Removal works on view positions, which shift after each call. Example with columns 0 to
		// 6: removing view 0 drops column 0, the next view 2 is original column 3, and the third
		// call's view 2 is original column 4. That leaves 1, 2, 5 and 6 visible, and column 1, now
		// first, gets width 100.
		table.removeColumn(table.getColumn(table.getColumnName(0))); 
		table.removeColumn(table.getColumn(table.getColumnName(2))); 
		table.removeColumn(table.getColumn(table.getColumnName(2))); 
        table.getColumn(table.getColumnName(0)).setPreferredWidth(100);
        table.revalidate();
        table.repaint();	    
  }
  
  /**
   * Forward arrow: moves highlighted left rows to the right.
   */
  void jForwardButton_actionPerformed(ActionEvent e) {
  sendDataToSelectedTable();
  }

  /**
   * Back arrow: moves highlighted right rows to the left.
   */
  void jBackButton_actionPerformed(ActionEvent e) {
  sendDataToSelectTable();
  }

  /**
   * Moves the rows highlighted in the right table back into the left list. Each row goes where
   * checkPostion says, which keeps the left list ascending by its column 0 number. Every insertion
   * reads from dataSelectedVector before updateTargetData removes anything, so the selected
   * indexes stay valid. Any exception, such as a non-numeric key, is printed, and rows already
   * inserted stay where they are.
   */
  private void sendDataToSelectTable() {
  try {
   Vector rowVec = null;
   NavTableDAO navTabDAO=null;

	// View row indexes are used directly as positions in dataSelectedVector, so the table rows
	// must stay in vector order.
	int rows[] = jSelectedTable.getSelectedRows();
	
	if(rows.length > 0) {
	 for(int i = 0; i < rows.length; i++) {
	    rowVec = null;
	    rowVec = (Vector)dataSelectedVector.elementAt(rows[i]);
		navTabDAO = null;
		navTabDAO = (NavTableDAO) rowVec.elementAt(0);
		// The key is the integer formed by the characters after the first three of the column 0
		// display string.
		int pos = checkPostion(dataVector, Integer.parseInt(navTabDAO.getDisplayString().substring(3, navTabDAO.getDisplayString().length())));
		// checkPostion returns the size when the row belongs after every existing row, so that
		// case appends instead of inserting.
		if (pos==dataVector.size()){
			dataVector.addElement((Vector)dataSelectedVector.elementAt(rows[i]));
		} else
			dataVector.insertElementAt((Vector)dataSelectedVector.elementAt(rows[i]),pos);
	 }
	 updateTableData(jSelectTable,jSelectedDisksScrollPane,dataVector,headerVector,firstTimeSelected, "source");
	 firstTimeSelected = false;
	 // The right side is trimmed only after the left side has been refreshed; updateTargetData
	 // then restyles the right table.
	 updateTargetData(rows,dataSelectedVector,headerVector);
	 setButtonIcons();
	}
  }catch(Exception e) {System.out.println("sendDataToSelectTable" + e);}
  
  }
  
  /**
   * Mirror of sendDataToSelectTable. Highlighted left rows are inserted into dataSelectedVector in
   * key order, the right table is refreshed, and updateSourceData then deletes the rows from
   * dataVector by their original indexes.
   */
  private void sendDataToSelectedTable() {
  try {
   Vector rowVec = null;
   NavTableDAO navTabDAO=null;

	int rows[] = jSelectTable.getSelectedRows();
	if(rows.length > 0) {
	 for(int i = 0; i < rows.length; i++) {
	    rowVec = null;
	    rowVec = (Vector)dataVector.elementAt(rows[i]);
		navTabDAO = null;
		navTabDAO = (NavTableDAO) rowVec.elementAt(0);
		int pos = checkPostion(dataSelectedVector,Integer.parseInt(navTabDAO.getDisplayString().substring(3, navTabDAO.getDisplayString().length())));
		if (pos==dataSelectedVector.size()){
			dataSelectedVector.addElement((Vector)dataVector.elementAt(rows[i]));
		} else
			dataSelectedVector.insertElementAt((Vector)dataVector.elementAt(rows[i]),pos);
	 }
	 updateTableData(jSelectedTable,jSelectedDisksScrollPane,dataSelectedVector,headerVector,firstTimeSelected, "target");
	 firstTimeSelected = false;
	 updateSourceData(rows,dataVector,headerVector);
	 setButtonIcons();
	}
  }catch(Exception e) {System.out.println("sendDataToSelectedTable" + e);}
  
  }

  /**
   * Moves the first count rows of dataVector rather than the highlighted ones, using the same
   * ordered insertion. A count of zero or less does nothing. Removal goes through the count
   * overload of updateSourceData.
   */
  private void sendDataToSelectedTable(int count) {
  try {
   Vector rowVec = null;
   NavTableDAO navTabDAO=null;
	if(count > 0) {
	 for(int i = 0; i < count; i++) {
	    rowVec = null;
	    rowVec = (Vector)dataVector.elementAt(i);
		navTabDAO = null;
		navTabDAO = (NavTableDAO) rowVec.elementAt(0);
		int pos = checkPostion(dataSelectedVector,Integer.parseInt(navTabDAO.getDisplayString().substring(3, navTabDAO.getDisplayString().length())));
		if (pos==dataSelectedVector.size()){
			dataSelectedVector.addElement((Vector)dataVector.elementAt(i));
		} else
			dataSelectedVector.insertElementAt((Vector)dataVector.elementAt(i),pos);
	 }
	 updateTableData(jSelectedTable,jSelectedDisksScrollPane,dataSelectedVector,headerVector,firstTimeSelected, "target");
	 firstTimeSelected = false;
	 updateSourceData(count,dataVector,headerVector);
	 setButtonIcons();
	}
  }catch(Exception e) {System.out.println("sendDataToSelectedTable" + e);}
  
  }
  
  /**
   * Deletes entries from the vector in count steps, stores it back as the dataVector field, then
   * refreshes and restyles the left table. Exceptions are printed, not thrown.
   */
  private void updateSourceData(int count, Vector dataVector, Vector headerVector) {
  try {

   for(int i = 0; i < count; i++) 
     dataVector.removeElementAt(count-i);
  this.dataVector = dataVector;
  selectModel.setDataVector(dataVector,headerVector);
  setTableStyle(jSelectTable,jAvailableScrollPane,dataVector,headerVector);
  }catch(Exception e) {System.out.println("update sourceData " + e);}
  }
  /**
   * Deletes the given rows, which getSelectedRows returns in ascending order; subtracting i makes
   * up for the elements already removed ahead of each index. Example: rows 1, 3 and 4 remove index
   * 1, then 2 (originally 3), then 2 again (originally 4).
   */
  private void updateSourceData(int[] rows, Vector dataVector, Vector headerVector) {
  try {

   for(int i = 0; i < rows.length; i++) 
	 dataVector.removeElementAt(rows[i]-i);
  this.dataVector = dataVector;
  selectModel.setDataVector(dataVector,headerVector);

  setTableStyle(jSelectTable,jAvailableScrollPane,dataVector,headerVector);
  }catch(Exception e) {System.out.println("update sourceData " + e);}
  }

  /**
   * Applies the same index-shifting removal as updateSourceData to the right table's vector and
   * model.
   */
  private void updateTargetData(int[] rows, Vector dataSelectedVector, Vector headerVector) {
  try {
   for(int i = 0; i < rows.length; i++)
	 dataSelectedVector.removeElementAt(rows[i]-i);
  this.dataSelectedVector = dataSelectedVector;
  selectedModel.setDataVector(this.dataSelectedVector,headerVector);
  setTableStyle(jSelectedTable,jSelectedDisksScrollPane,dataSelectedVector,headerVector);
  }catch(Exception e) {System.out.println("updateTargetData" + e);}
  }
  
  /**
   * Returns the index of the first row whose column 0 number is greater than or equal to val, or
   * the vector size when every row is smaller. Inserting there keeps an ascending list ascending
   * and places a new row ahead of an equal one. Example: keys 2, 5 and 9 give 1 for val 5, 2 for
   * val 6 and 3 for val 10. An empty vector gives 0, which equals its size and so appends.
   */
  private int checkPostion(Vector posVector, int val){
		Vector rowVec=null;
		int selectVal=0;
		NavTableDAO navTabDAO=null;
		int position=0;
		boolean insertAtEnd = false;
		//find the position where the element is to be inserted
		for (int i=0;i < posVector.size();i++){
			rowVec = (Vector)posVector.elementAt(i);
			navTabDAO = (NavTableDAO) rowVec.elementAt(0);
			// A column 0 string shorter than three characters, or non-numeric after them, throws
			// here; the callers catch and print it.
			selectVal = Integer.parseInt(navTabDAO.getDisplayString().substring(3, navTabDAO.getDisplayString().length()));
			if (val <= selectVal){
				insertAtEnd=false;
				position = i;
				break;
			} else 
				{insertAtEnd=true;position=i;}
		}
		if (insertAtEnd)
			position = posVector.size();
		return position;
  }
  
  /**
   * Shows the on or off arrow image depending on whether the source table for that direction has
   * rows. Only the icon changes, and pressing an arrow with nothing highlighted does nothing
   * because the move methods check rows.length.
   */
  private void setButtonIcons() {
  if (jSelectedTable.getRowCount() > 0)
	jBackButton.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/general/nv_backwardon.gif")));
  else 
   	jBackButton.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/general/nv_backwardoff.gif")));
  if (jSelectTable.getRowCount() > 0)
   	jForwardButton.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/general/nv_forwardon.gif")));
  else 
  	jForwardButton.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/general/nv_forwardoff.gif")));
  }
  /**
   * Accepts the selection only if every right-hand row's column 6 string, trimmed, equals the
   * first row's ignoring case. Example: X, x and " X " pass, while X and Y fail. With no rows the
   * loop is skipped and sameType stays true, so an empty selection is accepted.
   */
  void jOKButton_actionPerformed(ActionEvent e) {
  NavTableDAO dao = null;
  boolean sameType = true;
  String typeStr = "";
  for(int i = 0; i < dataSelectedVector.size(); i++) {
	Vector vec = (Vector) dataSelectedVector.elementAt(i);
	dao = (NavTableDAO) vec.elementAt(6);
	if(i == 0)
	  typeStr = dao.getDisplayString().trim();
	else {
		String currType = dao.getDisplayString().trim();
		sameType = sameType && currType.equalsIgnoreCase(typeStr);
	}
  }
	if(sameType) {
	  // grp receives this same Vector object, the shared type string and the clickSelect flag
	  // before setTableData(false) is called. The frame is then hidden.
	  grp.displayDataVector = dataSelectedVector;
	  grp.selectedDriveType = typeStr;
	  grp.clickSelect = true;
	  grp.setTableData(false);
	  frame.setVisible(false);
	}
	else {
	 // On a mismatch, an error dialog owned by a new JFrame is added to NavMainApplet.desktop, and
	 // the picker stays open for the user to adjust.
	 JFrame tmpFrame = new JFrame();
	 String title = NAV.getProperty("Navisphere.NAV0867");
	 String text = NAV.getProperty("Navisphere.NAV1655");
	 String iconPath = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");
	 String iconLabPath = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");
	 NavSuccessErrorDialog dialog = new NavSuccessErrorDialog(tmpFrame,null,text,iconPath,iconLabPath,title, true);
	 (NavMainApplet.desktop).add(dialog);
	}
  }


  /**
   * Hides the frame without writing to grp. When dataSelectedVector is the caller's
   * displaySourceVec, moves already made have still changed that vector.
   */
  void jCancelButton2_actionPerformed(ActionEvent e) {
  frame.setVisible(false);
  }

  /**
   * Only raises the flag; the reload itself happens in jSelectComboBox1_itemStateChanged.
   */
  void jSelectComboBox1_actionPerformed(ActionEvent e) {
  dropdownSelected = true;
  }
}
