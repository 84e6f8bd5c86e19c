/*
 * Builds a read-only panel of a clone's general properties: storage system, name, unique ID,
 * description and, in a titled sub-panel, its state. The constructor loads the localized resources
 * and the font before getGeneralProperties creates and lays out the components, so that order must
 * be kept. The name shown comes from getCloneName, which resolves the clone node by the same
 * parent-name test NavClonePropertiesFrame uses to choose which nodes get tabs.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class NavClonePropertiesGeneralPanel extends JPanel {
  private Font font;
  private JLabel lblStorageSystem;
  private JLabel lblStorageSystemValue;
  private JLabel lblName;
  JTextField txtFieldName;
  private JLabel lblUniqueID;
  private JLabel lblUniqueIDValue;
  private JLabel lblDescription;
  private JTextArea txtAreaDescription;
  private NavTreeXmlDAO dao;
  private String storageName;

  NAVLanguage NAV = new NAVLanguage();
  
  public NavClonePropertiesGeneralPanel(NavTreeXmlDAO dao, String storageName) {
    super();
    this.dao = dao;
    this.storageName = storageName;
    NAV.initResources();
    font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
    getGeneralProperties();
  }
  
  /**
   * Works for both kinds of node the frame passes in. When the parent is named Clones (case
   * ignored), dao is the clone and its own name is returned; otherwise dao is a child of the clone
   * and the parent's name is returned. dao must have a NavTreeXmlDAO parent, or the cast or the
   * name lookup fails.
   */
  public String getCloneName() {
    String cloneName = null;
    if(((NavTreeXmlDAO)dao.getParent()).getName().equalsIgnoreCase("Clones")) {
      cloneName = dao.getName();
    }
    else {
      cloneName = ((NavTreeXmlDAO)dao.getParent()).getName();
    }
    return(cloneName);
  }
  
  public void getGeneralProperties() {
    lblStorageSystem = new JLabel();
    lblStorageSystem.setText(NAV.getProperty("Navisphere.NAV0488"));
    lblStorageSystem.setFont(font);
    
    lblStorageSystemValue = new JLabel();
    // Only the storage names CX1 and CX2 map to a label text; any other name leaves the value
    // label blank, and a null storageName throws here.
    if(storageName.equals("CX1")) {
      lblStorageSystemValue.setText("cx4-Bott-92");
    }
    else if(storageName.equals("CX2")) {
      lblStorageSystemValue.setText("cx4-Top-90");
    }
    lblStorageSystemValue.setFont(font);
    
    lblName = new JLabel();
    lblName.setText(NAV.getProperty("Navisphere.NAV0385"));  
    lblName.setFont(font);
    
    dao.getAliasName();
    txtFieldName = new JTextField();
    // The name field and the description area are disabled, so they show values but cannot be
    // edited.
    txtFieldName.setText(getCloneName());
    txtFieldName.setFont(font);
    txtFieldName.setEnabled(false);
    
    lblUniqueID = new JLabel();
    lblUniqueID.setText(NAV.getProperty("Navisphere.NAV0512"));
    lblUniqueID.setFont(font);
    
    lblUniqueIDValue = new JLabel();
    // The unique ID shown is a localized resource text, not a value read from dao.
    lblUniqueIDValue.setText(NAV.getProperty("Navisphere.NAV0246"));
    lblUniqueIDValue.setFont(font);
    
    lblDescription = new JLabel();
    lblDescription.setText(NAV.getProperty("Navisphere.NAV0300"));
    lblDescription.setFont(font);
    
    txtAreaDescription = new JTextArea();
    txtAreaDescription.setEnabled(false);
    txtAreaDescription.setFont(font);
    
    EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED,Color.white, new Color(142, 142, 142));
    txtAreaDescription.setBorder(etchedBorder);
    
    Layouter layouter = new Layouter(this);
   
    layouter.add(lblStorageSystem,        10, 10, 200, 70, true, 0, 0, 0, 0, 0);
    layouter.add(lblStorageSystemValue,   210, 10, 600, 70, true, 0, 0, 0, 0, 0);
   
    layouter.add(lblName,                 10, 80, 200, 140, true, 0, 0, 0, 0, 0);
    layouter.add(txtFieldName,            210, 80, 995, 140, true, 0, 0, 0, 0, 0);
    
    layouter.add(lblUniqueID,             10, 150, 200, 210, true, 0, 0, 0, 0, 0);
    layouter.add(lblUniqueIDValue,        210, 150, 995, 210, true, 0, 0, 0, 0, 0);
    
    layouter.add(lblDescription,          10, 220, 200, 280, true, 0, 0, 0, 0, 0);
    layouter.add(txtAreaDescription,      210, 220, 995, 800, true, 0, 0, 0, 0, 0);
    
    // The advanced sub-panel is built fresh by this call and placed at the bottom of the panel.
    layouter.add(pnlAdvancedParameters(), 10, 805, 995, 995, true, 0, 0, 0, 0, 0);
  }
  
  /**
   * Returns a new panel on each call, so calling it again gives a separate copy rather than the
   * one already added. Its state field shows a fixed localized text and is disabled.
   */
  public JPanel pnlAdvancedParameters() {
    JPanel pnlAdvanced = new JPanel();
    pnlAdvanced.setBorder(new TitledBorder(
                          BorderFactory.createEtchedBorder(), NAV.getProperty("Navisphere.NAV1732") , TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                          new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12)));
    
    JLabel lblState;
    lblState = new JLabel();
    lblState.setText(NAV.getProperty("Navisphere.NAV0426"));
    lblState.setFont(font);
    
    JTextField txtFieldState = new JTextField();
    txtFieldState.setText(NAV.getProperty("Navisphere.NAV0162"));
    txtFieldState.setFont(font);
    txtFieldState.setEnabled(false);
    
    Layouter layouter = new Layouter(pnlAdvanced);
    layouter.add(lblState,            5, 10, 270, 600, true, 0, 0, 0, 0, 0);
    layouter.add(txtFieldState,       275, 15, 350, 500, true, 0, 0, 0, 0, 0);

    return  pnlAdvanced;
  }
}
