/*
 * Builds the body of a dialog: a tree of event entries loaded from an XML file named in the
 * language resources, two radio buttons and a filter combo box above it, and OK, Cancel and Help
 * buttons below. The constructor loads the resources and makes the font, then creates the widgets
 * in jbInit and places them with layoutComponents, which in turn builds the tree panel. Only
 * Cancel is enabled and wired, and it disposes the owning frame passed to the constructor. The
 * tree and its listener are kept in public fields, set while the panel is built.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTreeListener;
import com.lorriria.navisphere.client.customUI.NavTree;
import com.lorriria.navisphere.client.customUI.NavTreeCellRenderer;
import com.lorriria.navisphere.client.xml.NavTreeXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class NavAdvancedEventCodePanel extends JPanel 
{
  protected JRadioButton radio_severity = null;
  protected JRadioButton radio_category=null;
  protected ButtonGroup radioGroup= null;
  protected JComboBox cmbFilter= null;
  protected Font font = null;
  /**
   * Resource URL of this class, used as the base for resolving the XML file path in
   * panelEventDetails, so it must be set before layoutComponents runs.
   */
  protected URL url;
  public NavTree eventTree = null;
  public NavJTreeListener eventTreeListener = null;
  public JButton btnOK = null;
  public JButton btnCancel = null;
  public JButton btnHelp = null;
  /**
   * Owning frame; Cancel disposes it, which closes the whole dialog rather than just this panel.
   */
  NavAdvancedEventCodeFrame frame;
  NAVLanguage NAV = new NAVLanguage();
  
  
  public NavAdvancedEventCodePanel(NavAdvancedEventCodeFrame frame) 
  {
   // The order matters: url and the loaded resources are read while the tree is built, and font is
   // applied in jbInit, so all three must be ready before jbInit and layoutComponents run.
   this.url = getClass().getResource("NavAdvancedEventCodePanel.class");
   this.frame = frame;
   this.NAV.initResources();
   this.font = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12);
   jbInit();
   layoutComponents(); 
  }

  public void jbInit()
   {
    // initialize components for the panel
    this.radio_severity=new JRadioButton();
    this.radio_category=new JRadioButton();
    this.radio_severity.setText(this.NAV.getProperty("Navisphere.NAV0898"));
    this.radio_severity.setFont(font);
	// Severity starts selected, but both radio buttons, the combo box, OK and Help are disabled,
	// so the user can only browse the tree or cancel.
	this.radio_severity.setSelected(true);
    this.radio_severity.setEnabled(false);
    this.radio_category.setText(this.NAV.getProperty("Navisphere.NAV0897"));
    this.radio_category.setFont(font);
	this.radio_category.setEnabled(false);
	this.cmbFilter=new JComboBox();
	this.cmbFilter.setEnabled(false);
    this.btnOK = new JButton();
    this.btnCancel = new JButton();
    this.btnHelp = new JButton();
    this.btnOK.setText(this.NAV.getProperty("Navisphere.NAV0052"));
    this.btnOK.setMnemonic('O');
    this.btnOK.setFont(font);
    this.btnOK.setEnabled(false);
    this.btnCancel.setText(this.NAV.getProperty("Navisphere.NAV0020"));
    this.btnCancel.setMnemonic('C');
    this.btnCancel.setFont(font);
    this.btnHelp.setText(this.NAV.getProperty("Navisphere.NAV0040"));
    this.btnHelp.setMnemonic('H');
    this.btnHelp.setFont(font);
    this.btnHelp.setEnabled(false);
     // Cancel is the only button given a listener here.
     btnCancel.addActionListener(new ActionListener() {
     public void actionPerformed(ActionEvent e) {
    btnCancel_actionPerformed(e);
  }   
});
   }

  public void layoutComponents()
  {
  	 Layouter layouter = new Layouter(this);

    layouter.add(radio_severity,5,10,500,80, true,0,0,0,0,0);
    layouter.add(radio_category,510,10,999,80, true,0,0,0,0,0);
    layouter.add(cmbFilter,5,85,995,130, true,0,0,0,0,0);
    /** Event tree panel */
  	layouter.add(this.panelEventDetails(),5,132,995,850, true,0,0,0,0,0);
    /** OK, Cancel and Help buttons */
  	layouter.add(btnOK,365,900,565,970, true,0,0,0,0,0);
  	layouter.add(btnCancel,580,900,780,970, true,0,0,0,0,0);
  	layouter.add(btnHelp,795,900,995,970, true,0,0,0,0,0);
   }
   
   public JPanel panelEventDetails()
   {
 	 JPanel panelEventDetails = new JPanel();
	 // The file name comes from the FILE14 resource key and is resolved against this class's URL;
	 // the same path is resolved again for parseXml, so both calls refer to the same file.
	 File srcFile = new File(CommonUtility.getBaseFilePath(this.url,NAV.getProperty("Navisphere.FILE14")));
	 NavTreeXML xmlobj= new NavTreeXML(srcFile);	 
	 NavTreeXmlDAO navTreedaoobj=xmlobj.createTree(xmlobj.parseXml(CommonUtility.getBaseFilePath(this.url,NAV.getProperty("Navisphere.FILE14"))),"all","storeTree");
	 this.eventTree = new NavTree(navTreedaoobj);
	 // The listener needs the finished tree, so it is created only after the NavTree exists.
	 this.eventTreeListener=new NavJTreeListener(eventTree);
     // With the root hidden, its children appear as the top level, so expandRow(0) below opens the
     // first child rather than the root.
     this.eventTree.setRootVisible(false);
	 JScrollPane scrollerpanel = new JScrollPane();
	 scrollerpanel.getViewport().add(eventTree);
     scrollerpanel.setHorizontalScrollBarPolicy(
     ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
     scrollerpanel.setVerticalScrollBarPolicy(
     ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
     this.eventTree.setCellRenderer( new NavTreeCellRenderer());
     this.eventTree.expandRow(0);
     Layouter layouter = new Layouter(panelEventDetails);
     // The scroll pane holding the tree is the only child of the returned panel.
     layouter.add(scrollerpanel,1,1,1000,1000, true,0,0,0,0,0);
     return panelEventDetails;
   }

  void btnCancel_actionPerformed(ActionEvent e)
  {
  	this.frame.dispose();
  }
  
}
