/*
 * Lets a user pick disks by moving rows between an available table and a selected table, with the
 * available rows filtered by an entry chosen in a combo box. Construction builds the layout, fills
 * the combo from a drop-down XML list and loads the rows for the id ALL from a table XML file,
 * seeding the selected list with the first remaining row. A later combo choice reloads the
 * available rows for that entry's id and resets the selection the same way. The arrow buttons move
 * highlighted rows across, keeping each list in ascending order of the number in each row's first
 * cell. The fields dataVector and dataSelectedVector hold the rows behind the two table models and
 * are replaced or changed in place by most methods. OK hands the selected rows to the owning
 * NavDiskInstSoftWarePanel and hides the frame, while Cancel only hides it.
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
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class NavSWDiskSelectionPanel extends JPanel {
    /**
     * Location of this class file, set in jbInit; CommonUtility resolves the XML data files and
     * the arrow images against it.
     */
    URL url = null;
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
   * Combo entries, kept in the same order as the combo items, so a combo index also indexes this
   * vector.
   */
  Vector selectFromVector = null;
  /**
   * Owning panel that receives the chosen rows when OK is pressed.
   */
  NavDiskInstSoftWarePanel dsp = null;
  /**
   * Result of the last table XML filter: element 0 is the header vector and element 1 the row
   * vector.
   */
  Vector diskRawVector = null;
  Vector headerVector = null;
  /**
   * Rows behind the available table; each row is a Vector whose first cell is a NavTableDAO
   * carrying the disk number, and the list is kept in ascending order of that number.
   */
  Vector dataVector = null;
  /**
   * Rows behind the selected table, with the same row shape and ordering as dataVector.
   */
  Vector dataSelectedVector = null;
  NavTableModel selectModel = null;
  NavTableModel selectedModel = null;
  /**
   * True until getDataFirstTime has run; while it is true the combo handler ignores events and
   * updateTableData builds new models.
   */
  boolean firstTime = true;
  /**
   * Shared by both move directions: the first move either way builds a new model for the receiving
   * table, and later moves refill the existing one.
   */
  boolean firstTimeSelected = true;
    Border border3;
    Border border4;
    JPanel jNavPanel = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    GridBagLayout gridBagLayout5 = new GridBagLayout();
    NavSWDiskSelectionFrame frame;
    NAVLanguage NAV = new NAVLanguage();

    /**
     * NAV must load its resources before jbInit, because every label, font name and file name used
     * there is read from it. Any exception is only printed, so the panel can be left built only as
     * far as it got.
     */
    public NavSWDiskSelectionPanel(NavDiskInstSoftWarePanel dsp,NavSWDiskSelectionFrame frame) {
    try {
      this.dsp = dsp;
      this.frame=frame;
          NAV.initResources();
      jbInit();
    }
    catch (Exception ex) {
            ex.printStackTrace();

    }
  }

  private void jbInit() throws Exception {
        url = this.getClass().getResource(("NavSWDiskSelectionPanel.class"));
       jSelectTable = new NavJTable();
       jSelectedTable = new NavJTable();
      jSelectTable.getTableHeader().setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),java.awt.Font.PLAIN,12));
      jSelectedTable.getTableHeader().setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),java.awt.Font.PLAIN,12));
      border1 = BorderFactory.createEmptyBorder();
      titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(new Color(255,255,188),Color.gray),NAV.getProperty("Navisphere.NAV1829"));
      titledBorder1.setTitleFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),java.awt.Font.PLAIN,12));
      border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(142, 142, 142));
      titledBorder2 = new TitledBorder(border2,NAV.getProperty("Navisphere.NAV1830"));
      titledBorder2.setTitleFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),java.awt.Font.PLAIN,12));
      border3 = BorderFactory.createBevelBorder(BevelBorder.RAISED,Color.white,Color.white,new Color(148, 145, 140),new Color(103,101,98));
      border4 = BorderFactory.createBevelBorder(BevelBorder.RAISED,Color.white,Color.white,new Color(148, 145, 140),new Color(103,101,98));
      this.setBackground(NavMainApplet.systemBGColor);
    this.setMinimumSize(new Dimension(500, 200));
    this.setPreferredSize(new Dimension(500, 200));
    this.setLayout(gridBagLayout5);
    jComboPanel.setBackground(NavMainApplet.systemBGColor);
      jComboPanel.setMinimumSize(new Dimension(500, 25));
      jComboPanel.setPreferredSize(new Dimension(500, 25));
      jComboPanel.setLayout(gridBagLayout3);
      jSelectFromLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"),java.awt.Font.PLAIN,12));
      jSelectFromLabel.setForeground(Color.black);
      jSelectFromLabel.setText(NAV.getProperty("Navisphere.NAV0447"));
      jSelectComboBox1.setBackground(Color.white);
      jSelectComboBox1.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT3"),java.awt.Font.PLAIN,12));
      // The listener is added before addDataToSelectFrom fills the combo; adding the first item to
      // an empty JComboBox selects it and fires an item event, which the handler ignores because
      // firstTime is still true.
      jSelectComboBox1.addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        jSelectComboBox1_itemStateChanged(e);
      }
    });
      jTablePanel.setLayout(gridBagLayout4);
      jAvailableLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"),java.awt.Font.PLAIN,12));
      jAvailableLabel.setForeground(Color.black);
      jAvailableLabel.setText(NAV.getProperty("Navisphere.NAV2095"));
      jTablePanel.setBackground(NavMainApplet.systemBGColor);
      jTablePanel.setBorder(titledBorder2);
      jTablePanel.setMinimumSize(new Dimension(500, 225));
      jTablePanel.setPreferredSize(new Dimension(500, 230));
      jSelectedDisksLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"),java.awt.Font.PLAIN,12));
      jSelectedDisksLabel.setForeground(Color.black);
      jSelectedDisksLabel.setText(NAV.getProperty("Navisphere.NAV0448"));
      jOKButton.setBackground(NavMainApplet.systemBGColor);
    jOKButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"),java.awt.Font.PLAIN,12));
    jOKButton.setToolTipText("");
    jOKButton.setMnemonic('O');
      jOKButton.setText(NAV.getProperty("Navisphere.NAV0052"));
      jOKButton.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        jOKButton_actionPerformed(e);
      }
    });
      jButtonPanel.setLayout(gridBagLayout1);
      jCancelButton2.setBackground(NavMainApplet.systemBGColor);
    jCancelButton2.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"),java.awt.Font.PLAIN,12));
    jCancelButton2.setToolTipText("");
    jCancelButton2.setMnemonic('C');
      jCancelButton2.setText(NAV.getProperty("Navisphere.NAV0020"));
      jCancelButton2.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        jCancelButton2_actionPerformed(e);
      }
    });
      jHelpButton.setBackground(NavMainApplet.systemBGColor);
      jHelpButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"),java.awt.Font.PLAIN,12));
      jHelpButton.setMnemonic('H');
      jHelpButton.setText(NAV.getProperty("Navisphere.NAV0040"));
      jHelpButton.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
              new NavHelpNavigator();
          }
      });
      jForwardButton.setBackground(NavMainApplet.systemBGColor);
      jForwardButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT3"),java.awt.Font.PLAIN,12));
      jForwardButton.setBorder(border4);
      jForwardButton.setMaximumSize(new Dimension(50, 25));
      jForwardButton.setMinimumSize(new Dimension(50, 25));
      jForwardButton.setPreferredSize(new Dimension(50, 25));
      jForwardButton.addActionListener(new ActionListener() {

          public void actionPerformed(ActionEvent e) {
              jForwardButton_actionPerformed(e);
          }
      });
      jBackButton.setBackground(NavMainApplet.systemBGColor);
      jBackButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT3"),java.awt.Font.PLAIN,12));
      jBackButton.setBorder(border3);
      jBackButton.setMaximumSize(new Dimension(50, 25));
      jBackButton.setMinimumSize(new Dimension(50, 25));
      jBackButton.setPreferredSize(new Dimension(50, 25));
      jBackButton.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        jBackButton_actionPerformed(e);
      }
    });
      jButtonPanel.setBackground(NavMainApplet.systemBGColor);
      jButtonPanel.setMinimumSize(new Dimension(500, 50));
      jButtonPanel.setPreferredSize(new Dimension(500, 50));
      // Order matters: the combo is filled first, then getDataFirstTime loads the rows and clears
      // firstTime, after which combo changes reload the tables.
      addDataToSelectFrom();
      getDataFirstTime();
      jNavPanel.setLayout(gridBagLayout2);
      jNavPanel.setBackground(NavMainApplet.systemBGColor);
      this.add(jComboPanel,
            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                   ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 2, 0, 110), -20, 7));
      jComboPanel.add(jSelectFromLabel,
            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                   ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3, 20, 6, 0), 5, 5));
      jComboPanel.add(jSelectComboBox1,
            new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                   ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 1, 5, 272), 19, -3));
      this.add(jTablePanel,
            new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                                   ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 2, 0, 4), 86, 37));
    jTablePanel.add(jAvailableLabel,
            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                   ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 1, 0, 145), 7, 6));
    jTablePanel.add(jSelectedDisksLabel,
            new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                   ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 9, 0, 153), 8, 3));
    // Negative ipadx and ipady reduce the size GridBagLayout requests for this scroll pane, and
    // weights of 1.0 with BOTH let it take spare space; the available pane at gridx 0 mirrors it,
    // with the arrow panel at gridx 1 between the two.
    jTablePanel.add(jSelectedDisksScrollPane,
            new GridBagConstraints(2, 1, 1, 1, 1.0, 1.0
                                   ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 2, 1, 1), -210, -188));
      jSelectedDisksScrollPane.getViewport().add(jSelectedTable, null);
    jTablePanel.add(jAvailableScrollPane,
            new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                                   ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 1, 1, 2), -216, -188));
      jTablePanel.add(jNavPanel,
              new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                     ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(1, 3, 1, 3), 0, 0));
      jNavPanel.add(jForwardButton,
              new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                     ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(50, 2, 0, 2), 28, 5));
      jNavPanel.add(jBackButton,
              new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                     ,GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(7, 2, 50, 2), 28, 4));
      jAvailableScrollPane.getViewport().add(jSelectTable, null);
      this.add(jButtonPanel,
            new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                   ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 83, 2, 4), 5, 0));
    jButtonPanel.add(jCancelButton2,
            new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                   ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(16, 2, 2, 2), 1, 0));
    jButtonPanel.add(jHelpButton,
            new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                   ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(16, 2, 2, 2), 10, 1));
    // OK is placed at gridx 0 with a 213-pixel left inset, so it comes before Cancel and Help at
    // the right of the button row.
    jButtonPanel.add(jOKButton,
            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                   ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(16, 213, 2, 2), 26, 0));
      jSelectedDisksScrollPane.getViewport().setBackground(Color.white);
    }
    /**
     * Reads the drop-down list with id "5" from the file named by Navisphere.FILE5 and adds each
     * entry's name to the combo; the entry objects stay in selectFromVector so their ids can be
     * looked up later by combo index.
     */
    private void addDataToSelectFrom() {
         selectFromVector = (new DropDownXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE5")))).getDropDown("5");
       for (int i = 0; i < selectFromVector.size(); i++) {
            NavDropDownDAO temp= null;
            temp = (NavDropDownDAO) selectFromVector.elementAt(i);
            jSelectComboBox1.addItem(temp.getName());
       }
    }
    /**
     * Runs once, guarded by firstTime: loads the rows for id ALL, filters them, and moves the
     * first row into the selected list so that list starts with one entry.
     */
    private void getDataFirstTime(){

           if (firstTime) {
                   dataSelectedVector = new Vector();
                   NavParseTableXML pt = new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE1")) );
                   diskRawVector = pt.filterTableById("ALL","bus");
                   // The filter result holds the header at index 0 and the rows at index 1; both
                   // tables share this header.
                   headerVector = (Vector)diskRawVector.elementAt(0);
                   dataVector = (Vector)diskRawVector.elementAt(1);
                   // The row filter receives column index 2 and a one-element array holding the
                   // localized string Navisphere.NAV1037.
                   String [] removeHeader = new String[1];
                   removeHeader[0] = NAV.getProperty("Navisphere.NAV1037");
                   dataVector = pt.filterDataVector(dataVector,2,removeHeader);
                   // Row 0 of the filtered rows becomes the initial selection and is then removed
                   // from the available rows, so no row sits in both lists.
                   dataSelectedVector.addElement((Vector)dataVector.elementAt(0));
                   dataVector.remove(0);
               // firstTime is still true here, so updateTableData builds new models for both
               // tables; the flag is cleared only after both calls.
               updateTableData(jSelectTable,jAvailableScrollPane,dataVector,headerVector,firstTime,"source");
               updateTableData(jSelectedTable,jSelectedDisksScrollPane,dataSelectedVector,headerVector,firstTime,"target");
                   firstTime = false;
                   // setButtonIcons reads the table row counts, so it has to follow the model
                   // updates.
                   setButtonIcons();
           } //firstTime

    }
    /**
     * Reloads the available rows for the id of the chosen combo entry and resets the selected
     * list. Skipped while firstTime is true, which covers the events fired while the combo is
     * filled during construction.
     */
    private void jSelectComboBox1_itemStateChanged(ItemEvent e) {
        if (!firstTime) {
            int selected = jSelectComboBox1.getSelectedIndex();
            // The combo index matches selectFromVector because the items were added in that order.
            String busString = ((NavDropDownDAO) selectFromVector.elementAt(selected)).getId();
            NavParseTableXML pt = new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE1")) );
            diskRawVector = pt.filterTableById(busString, "bus");
            headerVector = (Vector) diskRawVector.elementAt(0);
            dataVector = (Vector) diskRawVector.elementAt(1);
            String [] removeHeader = new String[1];
            removeHeader[0] = NAV.getProperty("Navisphere.NAV1037");
            dataVector = pt.filterDataVector(dataVector, 2, removeHeader);
            // Changing the bus discards the earlier selection; the target list restarts with the
            // first row of the new bus, or stays empty when no row of that bus is left.
            dataSelectedVector = null;
              dataSelectedVector = new Vector();
              if (dataVector.size() > 0) {
              dataSelectedVector.addElement( (Vector) dataVector.elementAt(0));
              dataVector.remove(0);
              }
              // firstTime is false here, so both existing models are refilled through
              // setDataVector instead of being replaced.
              updateTableData(jSelectTable, jAvailableScrollPane, dataVector, headerVector, firstTime, "source");
              updateTableData(jSelectedTable, jSelectedDisksScrollPane, dataSelectedVector, headerVector, firstTime, "target");
            setButtonIcons();
        }
    }
    /**
     * Stores data in dataVector when source is "source" and in dataSelectedVector otherwise, and
     * loads it into jSelectTable or jSelectedTable to match; the model is created new when flag is
     * true and refilled otherwise. The navTable and scroll arguments are used for the header font
     * and setTableStyle, while the model always goes to the table chosen by source.
     */
    private void updateTableData(NavJTable navTable,JScrollPane scroll,Vector data,Vector header,boolean flag,String source){

            navTable.getTableHeader().setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),java.awt.Font.PLAIN,12));
            if (flag){// get data for the first time of a bus type selected.
                if(source.equals("source")) {
                    dataVector = data;
                    selectModel = new NavTableModel(dataVector, header);
                    jSelectTable.setModel(selectModel);
                    jSelectTable.revalidate();
                    jSelectTable.repaint();
                }else {
                    dataSelectedVector = data;
                    selectedModel = new NavTableModel(dataSelectedVector, header);
                    jSelectedTable.setModel(selectedModel);
                    jSelectedTable.revalidate();
                    jSelectedTable.repaint();
                }// source
            }//flag
            else { //not first time new data needed.
                // This branch calls setDataVector on the existing model, so it needs a model built
                // by an earlier call with flag true.
                if(source.equals("source")) {
                    dataVector = data;
                    selectModel.setDataVector(dataVector, header);
                    jSelectTable.revalidate();
                    jSelectTable.repaint();
                }else {
                    dataSelectedVector = data;
                    selectedModel.setDataVector(dataSelectedVector, header);
                    jSelectedTable.revalidate();
                    jSelectedTable.repaint();
                }
            }//flag
            // Styling is reapplied on every update, since it hides columns of the current column
            // set each time.
            setTableStyle(navTable,scroll,data,header);

    }
    /**
     * Sets white backgrounds, no grid, no column reordering and a NavTableCellRenderer on every
     * header column, then hides three columns and widens the first visible one. Because it removes
     * three view columns each time it runs, it relies on every preceding model change having
     * restored the full column set.
     */
    private void setTableStyle(NavJTable table,JScrollPane scroll,Vector data,Vector header){
        table.getTableHeader().setReorderingAllowed(false);
        table.setBackground(Color.white);
        scroll.setBackground(Color.white);
        scroll.getViewport().setBackground(Color.white);
        table.setShowGrid(false);
        for (int j = 0; j < header.size(); j++) {
          table.getColumnModel().getColumn(j).setCellRenderer(new NavTableCellRenderer());
        }
        //remove some of the fields that we hide
       table.removeColumn(table.getColumn(table.getColumnName(0)));
       // Each removal shifts later view columns left: with columns c0 to c5, removing index 0
       // leaves c1 to c5, index 2 is then c3, and after that index 2 is c4, so model columns 0, 3
       // and 4 end up hidden and model column 1 becomes the 150-pixel first column.
       table.removeColumn(table.getColumn(table.getColumnName(2)));
       table.removeColumn(table.getColumn(table.getColumnName(2)));
        //start changing some column widths
       table.getColumn(table.getColumnName(0)).setPreferredWidth(150);
    table.setMinimumSize(new Dimension(250, 75));
    table.setPreferredScrollableViewportSize(new Dimension(250, 75));
    table.revalidate();
    table.repaint();

    }

       /**
        * The forward arrow moves highlighted available rows into the selected list.
        */
       void jForwardButton_actionPerformed(ActionEvent e) {
           sendDataToSelectedTable();
       }

       /**
        * The back arrow moves highlighted selected rows back into the available list.
        */
       void jBackButton_actionPerformed(ActionEvent e) {
           sendDataToSelectTable();
       }
        /**
         * Copies each highlighted selected row into dataVector at the index checkPostion gives, so
         * the available list stays ordered by disk number, then removes the rows from the selected
         * list. Rows are read by their original indices throughout the loop, which holds because
         * dataSelectedVector is shortened only afterwards, in updateTargetData.
         */
        private void sendDataToSelectTable(){
      try{
          NavTableDAO temp= null;

          int [] selectedRows = jSelectedTable.getSelectedRows();
          if(selectedRows.length > 0 ){

              for (int i = 0; i < selectedRows.length; i++) {
                 temp = (NavTableDAO)((Vector)dataSelectedVector.elementAt(selectedRows[i])).elementAt(0);
                 // The disk number is the integer after the first three characters of the row's
                 // display string; a tail that is not an integer throws NumberFormatException,
                 // which the catch below prints, ending the move at that point.
                 int insertAtIndex = checkPostion(dataVector,Integer.parseInt(temp.getDisplayString().substring(3,temp.getDisplayString().length())));
                 // An index equal to the size means the number is larger than every existing one,
                 // so the row goes at the end.
                 if (insertAtIndex == dataVector.size()){
                    dataVector.addElement((Vector)dataSelectedVector.elementAt(selectedRows[i]));
                 }
                 else{
                    dataVector.insertElementAt((Vector)dataSelectedVector.elementAt(selectedRows[i]),insertAtIndex);
                 }
              } //for
                  // With firstTimeSelected still true, this first move builds a new model for the
                  // receiving table instead of refilling one.
                  updateTableData(jSelectTable,jSelectedDisksScrollPane,dataVector,headerVector,firstTimeSelected,"source");
                   firstTimeSelected = false;
                   // Removal from the selected list comes after all insertions, so the indices
                   // used in the loop stay valid.
                   updateTargetData(selectedRows,dataSelectedVector,headerVector);
                    setButtonIcons();
          }//selectedRows length

      }catch(Exception ex){
          System.out.println("sendDataToSelectTable"+ex);
      }
    }

    /**
     * Mirror of sendDataToSelectTable: highlighted available rows are inserted in disk-number
     * order into dataSelectedVector, and only then removed from dataVector.
     */
    private void sendDataToSelectedTable(){
  try{
      NavTableDAO temp= null;
         int [] selectedRows = jSelectTable.getSelectedRows();
         if(selectedRows.length > 0 ){
              for (int i = 0; i < selectedRows.length; i++) {
               temp = (NavTableDAO)((Vector)dataVector.elementAt(selectedRows[i])).elementAt(0);
               // Same parsing as in checkPostion: the integer after the first three characters of
               // the display string.
               int insertAtIndex = checkPostion(dataSelectedVector,Integer.parseInt(temp.getDisplayString().substring(3,temp.getDisplayString().length())));
                if (insertAtIndex == dataSelectedVector.size()){
                    dataSelectedVector.addElement((Vector)dataVector.elementAt(selectedRows[i]));
                }
                else{
                    dataSelectedVector.insertElementAt((Vector)dataVector.elementAt(selectedRows[i]),insertAtIndex);
                }

              } //for
                  updateTableData(jSelectedTable,jSelectedDisksScrollPane,dataSelectedVector,headerVector,firstTimeSelected,"target");
                   firstTimeSelected = false;
                   // updateSourceData removes the moved rows using the same ascending indices that
                   // were read above.
                   updateSourceData(selectedRows,dataVector,headerVector);
                   setButtonIcons();
          }//selectedRows length
      }catch(Exception ex){
          System.out.println("sendDataToSelectTable"+ex);

      }
    }
    /**
     * Removes the rows at the given indices, which getSelectedRows returns in ascending order;
     * each earlier removal shifts later rows down by one, hence the minus j. For selected rows 1,
     * 3 and 4 it removes index 1, then 3-1=2, then 4-2=2, which are the original rows 3 and 4. The
     * parameter shadows the field, so the result is stored back through this.dataVector before the
     * model is refilled and restyled.
     */
    private void updateSourceData(int [] selectedRows,Vector dataVector,Vector headerVector){
      try{
            for (int j = 0; j < selectedRows.length; j++) {
                 dataVector.removeElementAt(selectedRows[j]-j);
            }//for
            this.dataVector = dataVector;
            selectModel.setDataVector(this.dataVector,headerVector);
            setTableStyle(jSelectTable,jAvailableScrollPane,this.dataVector,headerVector);
        }catch(Exception ex){
           System.out.println("update sourceData "+ex);
        }
    }
    /**
     * Same index arithmetic as updateSourceData, applied to the selected list, then the selected
     * model is refilled and restyled.
     */
    private void updateTargetData(int [] selectedRows,Vector selectedVector,Vector headerVector){
        try{
            for (int j = 0; j < selectedRows.length; j++) {
                 selectedVector.removeElementAt(selectedRows[j]-j);
            }//for
             dataSelectedVector = selectedVector;
             selectedModel.setDataVector(dataSelectedVector,headerVector);
             setTableStyle(jSelectedTable,jSelectedDisksScrollPane,dataSelectedVector,headerVector);
        }catch(Exception ex){
          System.out.println("updateTargetData"+ex);
        }

    }
    // Index at which a row with the given disk number keeps the vector sorted by disk number
    private int checkPostion(Vector toBeSortedVector,int displayNumber){
            // Linear scan that stops at the first entry whose number is greater than or equal to
            // displayNumber, so an equal number is placed before the existing one. With numbers 2,
            // 5 and 9, displayNumber 6 passes 2 and 5 and stops at index 2; displayNumber 12
            // passes every entry and yields 3, the size; an empty vector skips the loop and yields
            // 0, also the size.
            int returnNum = 0;
            boolean lastElementFlag = false;
            for (int k = 0; k < toBeSortedVector.size(); k++) {
              NavTableDAO tempDAO = (NavTableDAO)((Vector)toBeSortedVector.elementAt(k)).elementAt(0);
              int tempInt = Integer.parseInt(tempDAO.getDisplayString().substring(3,tempDAO.getDisplayString().length()));
              if ( displayNumber <= tempInt){
                   returnNum = k;
                   lastElementFlag=false;
                   break;
              }
              else{    //displayNum > tempInt
                   lastElementFlag=true;
                   returnNum= k;

              }
            }
             // The flag is true only when the loop ended without a break, having passed every
             // entry, so the row belongs after all of them.
             if (lastElementFlag==true)
               returnNum= toBeSortedVector.size();
        return returnNum;
    }
    /**
     * Shows the on or off arrow image depending on whether the table that arrow takes rows from
     * has any rows; the buttons stay enabled either way, and a click with nothing highlighted does
     * nothing because the move methods check the selection length.
     */
    private void setButtonIcons() {
        if (jSelectedTable.getRowCount() > 0 ){
           jBackButton.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/general/nv_backwardon.gif") ));
        }else {
           jBackButton.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/general/nv_backwardoff.gif") ));
        }
        if (jSelectTable.getRowCount() > 0 ){
           jForwardButton.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/general/nv_forwardon.gif")));
        }else {
           jForwardButton.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/general/nv_forwardoff.gif") ));
        }
    }
    /**
     * Gives the owning panel the selected rows as the same Vector instance, not a copy, sets its
     * clickDiskSelect flag, calls its setTableDiscData with false and hides the frame.
     */
    void jOKButton_actionPerformed(ActionEvent e) {

              dsp.dataDiskVector = dataSelectedVector;
              dsp.clickDiskSelect = true;
              dsp.setTableDiscData(false);
              frame.setVisible(false);

    }

    /**
     * Hides the frame without passing anything back; both lists in this panel keep their current
     * rows.
     */
    void jCancelButton2_actionPerformed(ActionEvent e) {

       frame.setVisible(false);
    }

}
