/*
 * Shows a fixed-size, non-resizable internal frame that holds a read-only table with OK and Help
 * buttons. The constructor loads the language resources, sizes and titles the frame, and then
 * calls addUser. addUser labels the buttons, sets the frame icon and lays out the table panel from
 * panelTabel above the buttons. OK closes the frame through dispose, and Help is created disabled.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class NavTrespassedLUNsFrame extends NavStandardInternalFrame
{
    URL url;
    BorderLayout borderLayout = new BorderLayout();
    
    /**
     * Row data and column headers for the JTable; panelTabel creates a new col vector on each
     * call.
     */
    public Vector row,col;
    JTable tblUser,table;
    NavMainApplet applet;
    int type;
    String title=null;
    
    JButton btnOK = new JButton();
    JButton btnHelp = new JButton();    

    NAVLanguage NAV=new NAVLanguage();
    
    public NavTrespassedLUNsFrame(String title)
    {
        NAV.initResources();        
               
        // Minimum, preferred and actual size are all 565×375 and resizing is off, so the frame
        // keeps this size.
        setSize(565,375);
        
        setMinimumSize(new Dimension(565,375));
        setPreferredSize(new Dimension(565,375));
        setMaximizable(false);
        setClosable(true);
        setIconifiable(false);
        setResizable(false);
        setVisible(true);
        setTitle(title);
        addUser();
        
  	 }
  	public void addUser()
  	{
  	     // URL of this class's own .class file, which is passed with an image path to
  	     // CommonUtility.getBaseFilePath to build the frame icon.
  	     URL resource=this.getClass().getResource("NavTrespassedLUNsFrame.class");
  	    
  	     Font font=new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12);
  	     btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));btnOK.setFont(font);btnOK.setMnemonic('O');
  	     btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));btnHelp.setFont(font);btnHelp.setMnemonic('H');
  	     
  	     
  	     btnHelp.setEnabled(false);
  	     btnOK.addActionListener(new ActionListener()
  	     	{
  	     		public void actionPerformed(ActionEvent e)
  	     		{
  	     			btnOK_actionPerformed(e);
  	     		}
  	     	});
  	    
  	     
  	    this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(resource,"/images/login/nv_keyLogin.gif")));
  	      Layouter layouter=new Layouter(getContentPane());
  	     
  	     // The table panel fills the upper area; OK (720–840) sits just left of Help (850–970) on
  	     // the same bottom band, 890–970.
  	     layouter.add(panelTabel(),20,20,950,800,true,0,0,0,0,0);
  	     layouter.add(btnHelp,850,890,970,970,true,0,0,0,0,0);
  	     layouter.add(btnOK,720,890,840,970,true,0,0,0,0,0);
  	     
  	 
 
  	     layouter=null;
  	     
  	     
  	}
  	/**
  	 * Fills col with five localized headers, builds the table from row and col, and wraps it in a
  	 * white scroll pane that fills the returned panel.
  	 */
  	public JPanel panelTabel()
  	{
  		JPanel panel=new JPanel();
  	    Font font=new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12);
  		col=new Vector();
  		
  		col.add(NAV.getProperty("Navisphere.NAV1165"));
  		col.add(NAV.getProperty("Navisphere.NAV1101"));
  		col.add(NAV.getProperty("Navisphere.NAV1454"));
  		col.add(NAV.getProperty("Navisphere.NAV1089"));
  		col.add(NAV.getProperty("Navisphere.NAV1098"));
  				
  		//Used to make table as read only
  		 tblUser = new JTable(row,col){
                  // Returning false for every cell keeps the table read-only while still allowing
                  // rows to be selected.
                  public boolean isCellEditable(int rowIndex, int colIndex) {
                      return false; //Disallow the editing of any cell
                                  }
              };		
  		
  		// The header uses 14 points, larger than the 12 points used for the buttons.
  		tblUser.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,14));
  		// Lets the user select one contiguous block of rows at a time.
  		tblUser.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

                JScrollPane scrData = new JScrollPane();
  		scrData.setBackground(Color.white);
                scrData.getViewport().setBackground(Color.white);
                // Adding the table to the viewport makes it the scroll pane's view, so long row
                // lists scroll.
                scrData.getViewport().add(tblUser);
  		Layouter layouter=new Layouter(panel);
	     
                layouter.add(scrData,20,20,999,999,true,0,0,0,0,0);
                return panel;
      }
        /**
         * Bound to OK in addUser; dispose closes and releases the frame.
         */
        void btnOK_actionPerformed(ActionEvent e) 
  	{
  	    dispose();
  	}  	
}
