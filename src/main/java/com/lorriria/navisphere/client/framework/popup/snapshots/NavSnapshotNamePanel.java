/*
 * Builds one wizard page for naming a snapshot: a side image, two titles, two exclusive radio
 * options (the second disabled), a one-row table pairing a source LUN name with a proposed
 * snapshot name, and a strip of Back, Next, Finish and Cancel buttons. The source name is read
 * from the static table of NavSnapSourceLunPanel, so that table must already hold its rows when
 * this panel is built. The constructor loads language resources and then calls getPanels, which
 * calls setLayout (which calls pnlStorageSystem) and btnPanel. Back and Next each open another
 * wizard frame with the same tree DAO and then dispose the owning frame.
 */
package com.lorriria.navisphere.client.framework.popup.snapshots;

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
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class NavSnapshotNamePanel extends JPanel{
    NAVLanguage NAV=new NAVLanguage();
		protected Font font;
		protected Font fontTlBorder;
		protected TitledBorder titleBorder;
		protected JButton btnBack;
		protected JButton btnNext;
		protected JButton btnFinish;
		protected JButton btnCancel;
		protected URL url;
		protected String strText;
		protected String status = "";
		protected Icon imgIcon;
		protected NavTreeXmlDAO selectedLun_DAO;
		protected NavSnapshotNameFrame frame;  
		protected JRadioButton radioStripe;     
      	    protected JRadioButton radioConcatenate;
		protected String selectType;
		protected String flagExpandType;
		ButtonGroup btngrp = new ButtonGroup();
                /**
                 * Static, so every instance of this panel and any class that refers to it share
                 * one table; each run of pnlStorageSystem gives it a new model.
                 */
                public static NavJTable tblstoragesystem=new NavJTable();
                /**
                 * headerVector and dataVector are appended to in pnlStorageSystem rather than
                 * recreated, so their contents grow with each run of it; the constructor runs it
                 * once.
                 */
                Vector headerVector=new Vector();
                Vector dataVector=new Vector();
                Vector userRawVector=new Vector();
                JScrollPane scrollPane = new JScrollPane();



		//Constructor
		public NavSnapshotNamePanel(NavSnapshotNameFrame frame, NavTreeXmlDAO selectedLun_DAO) {
                                // Resources must be loaded before any getProperty call, including
                                // the font names just below.
                                NAV.initResources();
				font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 13);
				fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
                                // The location of this class file is the base that
                                // CommonUtility.getBaseFilePath uses to resolve the image and XML
                                // paths later on.
                                url = this.getClass().getResource("NavSnapshotNamePanel.class");
				this.selectedLun_DAO = selectedLun_DAO;
				System.out.println("The Selected DAO     NavSnapConfigurePanel :" + this.selectedLun_DAO);
                        this.frame = frame;
                        // Runs last because building the panels needs the fonts, url and frame set
                        // above.
                        this.getPanels();
                        
                       
		}

		//Add Panels
		public void getPanels() {
			Layouter layouter = new Layouter(this);
			// The content panel ends at 895 and the button strip starts at 900 in Layouter's
			// coordinates, so the two do not overlap.
			layouter.add(setLayout(), 5, 5, 995, 895, true, 0, 0, 0, 0, 0);
			layouter.add(btnPanel(), 5, 900, 995, 995, true, 0, 0, 0, 0, 0);
		}

		/**
		 * Takes no argument and returns a new panel, so it overloads JPanel's
		 * setLayout(LayoutManager) rather than replacing it.
		 */
		public JPanel setLayout() {
			JPanel panel = new JPanel();
			//LeftPanel Starting
			JPanel panelLeft = new JPanel();
                        
                        JLabel label = new JLabel();
                        label.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"images/sancopy/nv_snapshot_side.gif")));
                        panelLeft.add(label);
                        //LeftPanel Ending
			//RightPanel Starting
			JLabel labelTitle = new JLabel();
                        labelTitle.setText(NAV.getProperty("Navisphere.NAV2410"));
			labelTitle.setFont(font);
			JPanel panelRight1 = new JPanel();
			panelRight1.setBorder(BorderFactory.createMatteBorder(1,
				0, 0, 0, Color.darkGray));
			Layouter layouterlblRight = new Layouter(panelRight1);
			layouterlblRight.add(labelTitle, 5, 10, 990,
				310, true, 0, 0, 0, 0, 0);

			// Building this panel is also where the source selection is read and the table is
			// filled.
			layouterlblRight.add(pnlStorageSystem(), 10, 315, 990,
				990, true, 0, 0, 0, 0, 0);
			//Add Left and Right Panels to the main panel
			Layouter layouterMainpanel = new Layouter(panel);
			layouterMainpanel.add(panelLeft, 20, 30, 310, 970,
				true, 0, 0, 0, 0, 0);
			JLabel labelTitleLeft = new JLabel();
                        labelTitleLeft.setText(NAV.getProperty("Navisphere.NAV2409"));
			layouterMainpanel.add(labelTitleLeft, 325, 30,
				999, 110, true, 0, 0, 0, 0, 0);
			layouterMainpanel.add(panelRight1, 325, 120,
				999, 999, true, 0, 0, 0, 0, 0);

                        return panel;

		}
              //Right Panel Contents
   		private JPanel pnlStorageSystem(){
                        JPanel panel=new JPanel();
		        
                        


	
                        JRadioButton radioFirst = new JRadioButton(NAV.getProperty("Navisphere.NAV2411"));
                        JRadioButton radioSecond = new JRadioButton(NAV.getProperty("Navisphere.NAV2412"));
                        radioFirst.setSelected(true);
                        // Both buttons join btngrp, so they are exclusive; with the second
                        // disabled, the first stays the only selectable choice.
                        radioSecond.setEnabled(false);;
                        btngrp.add(radioFirst);
                        btngrp.add(radioSecond);

                        userRawVector=new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE28"))).parseTableXML("software");
                        headerVector.add("Source LUN Name");
                        headerVector.add("Snapshot LUN Name");
                        String sourceLunName = "";
                        // Reads the static table of the source-LUN wizard page; its selection
                        // decides which LUN this page names.
                        int selectedRow = NavSnapSourceLunPanel.selectedTable.getSelectedRow();
                        int rowCount = NavSnapSourceLunPanel.selectedTable.getRowCount();
                        //Checking whether any of the row is selected or not
                        if(selectedRow != -1){
                            // Column 0 holds the source LUN name. If the table has no rows and no
                            // selection, sourceLunName stays empty.
                            sourceLunName = NavSnapSourceLunPanel.selectedTable.getValueAt(selectedRow, 0).toString();
                        }else{
                            //Without a selection the name of the last row is used
                            for(int i=0;i<rowCount;i++){
                                sourceLunName = NavSnapSourceLunPanel.selectedTable.getValueAt(i, 0).toString();
                                 System.out.println("RowValue FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFffffffffffff + " + sourceLunName);
                            }
                        }
                        NavTreeXmlDAO theParentDAO= CommonUtility.getObjectById("F3");
                        
                        NavTreeXmlDAO theChildDAO=new NavTreeXmlDAO();
                        // If either lookup returns null, the getChildCount call below throws a
                        // NullPointerException.
                        theChildDAO= CommonUtility.getObjectById(theParentDAO,"SNAPSHOTS");
                        int totalKidCount=theChildDAO.getChildCount();
                        Vector rowVector=null;
                            rowVector=new Vector();
                            NavTableDAO sourceLunTable = new NavTableDAO();
                            sourceLunTable.setDisplayString(sourceLunName);
                            rowVector.addElement(sourceLunTable);
                            NavTableDAO snapshotLun = new NavTableDAO();
                            // The proposed name is the source name plus a fixed suffix, for
                            // example source "LUN_7" gives "LUN_7_SnapShot_1"; an empty source
                            // name gives just "_SnapShot_1".
                            snapshotLun.setDisplayString(sourceLunName + "_SnapShot_1");
                            rowVector.addElement(snapshotLun);
                          
                             // Only this one row is added, so the table always shows a single
                             // source and snapshot pair.
                             dataVector.add(rowVector);
                             
                            //Align the Table
                            tblstoragesystem.setShowHorizontalLines(false);
                            tblstoragesystem.setShowVerticalLines(false);
                            tblstoragesystem.setShowGrid(false);
                            tblstoragesystem.setGridColor(Color.white);
                            tblstoragesystem.setFont(font);
                            tblstoragesystem.setBackground(Color.white);
                            tblstoragesystem.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
                            // With auto-resize off, the 200-pixel column widths set in
                            // setTableStyle are kept instead of being stretched to the viewport.
                            tblstoragesystem.setAutoResizeMode(tblstoragesystem.AUTO_RESIZE_OFF);
                            tblstoragesystem.setCellSelectionEnabled(false);
                            tblstoragesystem.setRowSelectionAllowed(true);
                            tblstoragesystem.setColumnSelectionAllowed(false);
                            NavTableModel model=new NavTableModel(dataVector,headerVector);        
                            tblstoragesystem.setModel(model);
                           tblstoragesystem.revalidate();
                           tblstoragesystem.repaint();
                           //add Tables
                           scrollPane.getViewport().add(tblstoragesystem);
                           // Must follow setModel, because setTableStyle looks up columns by index
                           // and they exist only after the model is installed.
                           setTableStyle(tblstoragesystem,dataVector, headerVector);
                           
		
				JPanel panelLft = new JPanel();
				panelLft.setLayout(null);
				radioFirst.setBounds(1,1,250,30);
                                panelLft.add(radioFirst);
                                radioSecond.setBounds(1,32,250,30);
                                panelLft.add(radioSecond);
                                Layouter layouter=new Layouter(panel);
                                layouter.add(panelLft,3,3,950,250,true,0,0,0,0,0);
                                layouter.add(scrollPane, 3,255, 950, 950, true, 0, 0, 0, 0, 0);
                                
                           //Set Default Selection Interval
                           tblstoragesystem.getSelectionModel().setSelectionInterval(0,0);
                           System.out.println("Set the default selection " + tblstoragesystem.getSelectedRow());
                           

                return panel;


	
   		}
		/**
		 * Gives every column a NavTableCellRenderer and widths to columns 0 and 1, so headerVector
		 * must hold at least two entries that match the table's columns.
		 */
		public void setTableStyle(NavJTable tblPerformance,Vector dataVector,Vector headerVector)
               {
                      tblPerformance.getTableHeader().setReorderingAllowed(false);
                      tblPerformance.setBackground(Color.white);
                      scrollPane.setBackground(Color.white);
                      scrollPane.getViewport().setBackground(Color.white);
                      tblPerformance.setShowGrid(false);
                      // The loop uses the header count as the column count; it relies on the model
                      // having been built from this same headerVector.
                      for(int i=0;i<headerVector.size();i++)
                      {
                         tblPerformance.getColumnModel().getColumn(i).setCellRenderer (new NavTableCellRenderer());
                      }
                      tblPerformance.getColumn(tblPerformance.getColumnName(0)).setPreferredWidth(200);
                      tblPerformance.getColumn(tblPerformance.getColumnName(1)).setPreferredWidth(200);
                      tblPerformance.revalidate();
                      tblPerformance.repaint();
               }

                public JPanel btnPanel() {
                        
			JPanel panel = new JPanel();
			panel.setBorder(new EtchedBorder());

			// This local 11-point font shadows the 13-point font field, so the buttons use the
			// smaller size.
			Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
			btnBack = new JButton();
			btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
			btnBack.setFont(font);

			btnNext = new JButton();
			btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
			btnNext.setFont(font);

			btnFinish = new JButton();
			btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
			// Finish starts disabled, and nothing in this panel enables it.
			btnFinish.setEnabled(false);
			btnFinish.setFont(font);

			btnCancel = new JButton();
			btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
			btnCancel.setFont(font);

			Layouter layouter = new Layouter(panel);
			// The four buttons sit side by side from left to right in one horizontal band of the
			// button strip.
			layouter.add(btnBack, 414, 150, 550, 850, true, 0, 0, 0,
				0, 0);
			layouter.add(btnNext, 560, 150, 696, 850, true, 0, 0, 0,
				0, 0);
			layouter.add(btnFinish, 706, 150, 842, 850, true, 0, 0,
				0, 0, 0);
			layouter.add(btnCancel, 844, 150, 1002, 850, true, 0, 0,
				0, 0, 0);
			//Adding Listeners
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
			btnFinish.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			});
			btnCancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					btnCancel_actionPerformed(e);
				}
			});
			return panel;
		}

        
      void btnNext_actionPerformed(ActionEvent e) {

		// The next page gets the same selected-LUN DAO; it is created before this frame is
		// disposed.
		NavSnapshotAssignFrame navSnapshotAssignFrame = new NavSnapshotAssignFrame(selectedLun_DAO);
				
		frame.dispose();

	}

	void btnBack_actionPerformed(ActionEvent e) {

		// Goes back to the configure page with the same DAO, then closes this page's frame.
		NavSnapConfigureFrame navSnapConfigureFrame = new NavSnapConfigureFrame(selectedLun_DAO);
				
		frame.dispose();

	}

	void btnCancel_actionPerformed(ActionEvent e) {

	}
}
