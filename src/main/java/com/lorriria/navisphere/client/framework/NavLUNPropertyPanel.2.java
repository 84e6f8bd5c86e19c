package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Tabbed property panel for one LUN. Every child is placed with absolute bounds, and all visible
 * text comes from NAV keys.
 */
public class NavLUNPropertyPanel extends JPanel
{
    static NAVLanguage  NAV  = new NAVLanguage();
    JTabbedPane      tabPanel = new JTabbedPane();

    JPanel 	pnlGeneral 		= new JPanel();
    JPanel 	pnlCache 			= new JPanel();
    JPanel 	pnlPrefetch 		= new JPanel();
    JPanel 	pnlStatics 		= new JPanel();
    JPanel 	pnlHosts 			= new JPanel();
    JPanel 	pnlDisks 			= new JPanel();
    JPanel 	pnlFolders 		= new JPanel();

    JPanel 	pnlIdentity 		= new JPanel();
    JPanel 	pnlMisc 			= new JPanel();
    JPanel 	pnlConstant 		= new JPanel();

    JPanel 	pnlCapicity 		= new JPanel();
    JPanel 	pnlAdvanced 		= new JPanel();
    JPanel 	pnlOwnership 		= new JPanel();

    JPanel 	pnlPrefetchType 	= new JPanel();
    JPanel 	pnlVarialeParameters= new JPanel();
    JPanel 	pnlParameters 	= new JPanel();
    JPanel 	pnlRetention 		= new JPanel();

    JPanel 	pnlDefaultOwner 	= new JPanel();
    JPanel 	pnlHostInfo 		= new JPanel();
    JPanel 	pnlDriveMapping 	= new JPanel();
    JPanel 	pnlLogicalDevice 	= new JPanel();

    TitledBorder titledBorder1,titledBorder2,titledBorder3,titledBorder4,titledBorder5,
    titledBorder6, titledBorder8,titledBorder7,titledBorder9,titledBorder10,
    titledBorder11,titledBorder12,titledBorder13,titledBorder14,titledBorder15,
    titledBorder16,titledBorder17,titledBorder18;

    JLabel 	lblPrefetchSize 	= new JLabel();
    JLabel 	lblSegmentSize 	= new JLabel();
    JLabel 	lblPrefetchMulti 	= new JLabel();
    JLabel 	lblSegmentMulti 	= new JLabel();
    JLabel 	lblMaxiPrefetch 	= new JLabel();
    JLabel 	lblIdleCount 		= new JLabel();
    JLabel 	lblDisableSize 	= new JLabel();
    JLabel 	lblLunName 		= new JLabel();
    JLabel 	lblLunID 			= new JLabel();
    JLabel 	lblCurrentState 	= new JLabel();
    JLabel 	lblUniqueID 		= new JLabel();
    JLabel 	lblLUNIDVal 		= new JLabel();
    JLabel 	lblUniqueIDVal 	= new JLabel();
    JLabel 	lblCurrentStateVal= new JLabel();
    JLabel 	lblRaidGroup 		= new JLabel();
    JLabel 	lblDriveType 		= new JLabel();
    JLabel 	lblRaidType 		= new JLabel();
    JLabel 	lblRaidGroupVal 	= new JLabel();
    JLabel 	lblDriveTypeVal 	= new JLabel();
    JLabel 	lblRaidTypeVal 	= new JLabel();
    JLabel 	lblUserBlocksVal 	= new JLabel();
    JLabel 	lblUserCapacity 	= new JLabel();
    JLabel 	lblRawCapVal 		= new JLabel();
    JLabel 	lblUserCapVal 	= new JLabel();
    JLabel 	lblRawCap 		= new JLabel();
    JLabel 	lblUserBlocks 	= new JLabel();
    JLabel 	lblPercentBoundVal= new JLabel();
    JLabel 	lblPercentRebuilt = new JLabel();
    JLabel 	lblPercentRebuiltVal= new JLabel();
    JLabel 	lblPercentBound 	= new JLabel();
    JLabel 	lblAlignmentOffset= new JLabel();
    JLabel 	lblPercentRebuiltVal1= new JLabel();
    JLabel 	lblElementSizeVal 	= new JLabel();
    JLabel 	lblElementSize 	= new JLabel();
    JLabel 	lblVerifyPriority 	= new JLabel();
    JLabel 	lblRebuildPriority= new JLabel();
    JLabel 	lblCurrentOwner 	= new JLabel();
    JLabel 	lblCurrentOwnerVal= new JLabel();
    JLabel 	lblPhysicalDeviceName = new JLabel();
    JTextField txtSegmentSize 	= new JTextField();
    JTextField txtPrefetchSize 	= new JTextField();
    JTextField txtSegmentMulti 	= new JTextField();
    JTextField txtMulti 			= new JTextField();
    JTextField txtMaxPrefetchSize	= new JTextField();
    JTextField txtIdleCount 		= new JTextField();
    JTextField txtDisableSize 	= new JTextField();
    JTextField txtLUNName 		= new JTextField();
    JTextField txtLogical 		= new JTextField();
    JComboBox	cmbRebuild	  	= new JComboBox();
    JComboBox cmbVerify 		= new JComboBox();
    JCheckBox chkAutoAssign 		= new JCheckBox();
    JCheckBox chkReadCache 		= new JCheckBox();
    JCheckBox chkWriteCache 		= new JCheckBox();
    JCheckBox chkDefault 		= new JCheckBox();
    public JButton        btnOK 			= new JButton();
    public JButton        btnApply 		= new JButton();
    public JButton        btnHelp 		= new JButton();
    public JButton        btnCancel 		= new JButton();
    /**
     * Font f is read at each setFont and setTitleFont call in jbInit. It must hold the intended
     * font before jbInit runs, because reassigning it later does not update components that were
     * already styled.
     */
    Font f;

    /**
     * This method builds every tab, reads the LUN values shown and, when migration data exists,
     * adds the migration tab and may start the progress thread.
     */
    private void jbInit() throws Exception {

    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1881"));
    titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1798"));
    titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1774"));
    titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1817"));
    titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1780"));
    titledBorder6 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1816"));
    titledBorder7 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1826"));
    titledBorder8 = new TitledBorder("");
    titledBorder9 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1811"));
    titledBorder10 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1814"));
    titledBorder11 = new TitledBorder("");
    titledBorder12 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1767"));
    titledBorder13 = new TitledBorder(BorderFactory.createEmptyBorder(),NAV.getProperty("Navisphere.NAV0298"));
    titledBorder14 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV0298"));
    titledBorder15 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1797"));
    titledBorder16 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1801"));
    titledBorder17 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1800"));
    titledBorder18 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1863"));

    titledBorder1.setTitleFont(f);
    titledBorder2.setTitleFont(f);
    titledBorder3.setTitleFont(f);
    titledBorder4.setTitleFont(f);
    titledBorder5.setTitleFont(f);
    titledBorder6.setTitleFont(f);
    titledBorder7.setTitleFont(f);
    titledBorder8.setTitleFont(f);
    titledBorder9.setTitleFont(f);
    titledBorder10.setTitleFont(f);
    titledBorder11.setTitleFont(f);
    titledBorder12.setTitleFont(f);
    titledBorder13.setTitleFont(f);
    titledBorder14.setTitleFont(f);
    titledBorder15.setTitleFont(f);
    titledBorder16.setTitleFont(f);
    titledBorder17.setTitleFont(f);
    titledBorder18.setTitleFont(f);
    // With a null layout, each child must get explicit bounds through setBounds below. A component
    // added without bounds keeps a size of zero and is not drawn.
    this.setLayout(null);
	// This call runs before the RAID group, drive type and RAID type labels read raidID, driveType
	// and raidType further down.
	this.getDiskRaidValues();
	pnlGeneral.setLayout(null);

    pnlIdentity.setBorder(titledBorder2);
    pnlIdentity.setLayout(null);
    pnlMisc.setBorder(titledBorder9);
    pnlMisc.setDebugGraphicsOptions(0);
    pnlMisc.setLayout(null);
    pnlCapicity.setBorder(titledBorder1);
    pnlCapicity.setLayout(null);
    pnlAdvanced.setLayout(null);
    pnlAdvanced.setBorder(titledBorder12);
    pnlOwnership.setBorder(titledBorder10);
    pnlOwnership.setLayout(null);
    pnlCache.setLayout(null);

    chkReadCache.setText(NAV.getProperty("Navisphere.NAV0122"));

    // The initial selection is set before the listener is attached, so building the panel does not
    // enable Apply. Any later change, whether made by the user or by code, enables it.
    chkReadCache.setSelected(true);
    chkReadCache.setFont(f);
    chkReadCache.addItemListener(new ItemListener()
    {
    	public void itemStateChanged(ItemEvent e)
    	{
    		btnApply.setEnabled(true);
    	}
    });
    chkWriteCache.setText(NAV.getProperty("Navisphere.NAV0139"));
    chkWriteCache.setSelected(true);
    chkWriteCache.setFont(f);
    chkWriteCache.addItemListener(new ItemListener()
    {
    	public void itemStateChanged(ItemEvent e)
    	{
    		btnApply.setEnabled(true);
    	}
    });
    btnOK.setMnemonic('O');
    btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));

    btnOK.setFont(f);
    btnOK.addActionListener(new NavLUNPropertyPanel_btnOK_actionAdapter(this));
    btnApply.setText(NAV.getProperty("Navisphere.NAV0015"));
    btnApply.setFont(f);
    // Apply starts disabled. Only the two cache checkboxes and key presses in the LUN name field
    // enable it.
    btnApply.setEnabled(false);
    btnApply.setMnemonic('A');
    // Apply gets the same adapter class as OK, so both buttons go to the same handler.
    btnApply.addActionListener(new NavLUNPropertyPanel_btnOK_actionAdapter(this));
    btnHelp.setMnemonic('H');
    btnHelp.setFont(f);
    btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
    btnHelp.addActionListener(new NavLUNPropertyPanel_btnHelp_actionAdapter(this));
    btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
    btnCancel.setFont(f);
    btnCancel.addActionListener(new NavLUNPropertyPanel_btnCancel_actionAdapter(this));
    pnlPrefetch.setLayout(null);
    chkDefault.setMnemonic('U');
    chkDefault.setText(NAV.getProperty("Navisphere.NAV0101"));
    chkDefault.setFont(f);
    chkDefault.addActionListener(new CheckDefaultAction(this));
    pnlPrefetchType.setBorder(titledBorder4);
    pnlPrefetchType.setLayout(null);
    radioNone.setMnemonic('N');
    radioNone.setText(NAV.getProperty("Navisphere.NAV0883"));
    radioNone.setFont(f);
    radioConstant.setMnemonic('C');
    radioConstant.setText(NAV.getProperty("Navisphere.NAV0875"));
    radioConstant.setFont(f);
    radioVariable.setMnemonic('V');
    radioVariable.setText(NAV.getProperty("Navisphere.NAV0884"));
    radioVariable.setFont(f);

    // The ButtonGroup makes the three prefetch type radios mutually exclusive. Selecting one
    // clears the others.
    ButtonGroup radioGroup = new ButtonGroup();
	radioGroup.add(radioConstant);
	radioGroup.add(radioNone);
	radioGroup.add(radioVariable);

    pnlConstant.setBorder(titledBorder5);
    pnlConstant.setLayout(null);
    lblPrefetchSize.setText(NAV.getProperty("Navisphere.NAV0424"));
    lblPrefetchSize.setFont(f);
    txtPrefetchSize.setText(NAV.getProperty("Navisphere.NAV0229"));
    txtPrefetchSize.setFont(f);
    lblSegmentSize.setText(NAV.getProperty("Navisphere.NAV0445"));
    lblSegmentSize.setFont(f);
    txtSegmentSize.setText(NAV.getProperty("Navisphere.NAV0229"));
    txtSegmentSize.setFont(f);
    pnlVarialeParameters.setBorder(titledBorder18);
    pnlVarialeParameters.setLayout(null);
    txtSegmentMulti.setText(NAV.getProperty("Navisphere.NAV0158"));
    txtSegmentMulti.setFont(f);
    lblPrefetchMulti.setText(NAV.getProperty("Navisphere.NAV0423"));
    lblPrefetchMulti.setFont(f);
    txtMulti.setText(NAV.getProperty("Navisphere.NAV0158"));
    txtMulti.setFont(f);
    lblSegmentMulti.setText(NAV.getProperty("Navisphere.NAV0444"));
    lblSegmentMulti.setFont(f);
    txtMaxPrefetchSize.setText(NAV.getProperty("Navisphere.NAV1577"));
    txtMaxPrefetchSize.setFont(f);
    lblMaxiPrefetch.setToolTipText("");
    lblMaxiPrefetch.setText(NAV.getProperty("Navisphere.NAV0369"));
    lblMaxiPrefetch.setFont(f);
    txtIdleCount.setSelectionStart(40);
    txtIdleCount.setText(NAV.getProperty("Navisphere.NAV0167"));
    txtIdleCount.setFont(f);
    pnlParameters.setLayout(null);
    pnlParameters.setBorder(titledBorder6);
    lblIdleCount.setToolTipText("");
    lblIdleCount.setText(NAV.getProperty("Navisphere.NAV0345"));
    lblIdleCount.setFont(f);
    txtDisableSize.setText(NAV.getProperty("Navisphere.NAV1578"));
    txtDisableSize.setFont(f);
    lblDisableSize.setText(NAV.getProperty("Navisphere.NAV0302"));
    lblDisableSize.setFont(f);
    pnlRetention.setLayout(null);
    radioEqualPriority.setMnemonic('E');
    radioEqualPriority.setText(NAV.getProperty("Navisphere.NAV0876"));
    radioEqualPriority.setFont(f);
    pnlRetention.setBorder(titledBorder7);
    radioFavor.setMnemonic('F');
    radioFavor.setText(NAV.getProperty("Navisphere.NAV0878"));
    radioFavor.setFont(f);

    // This is a separate group from the prefetch types, so a retention choice and a prefetch
    // choice can be selected at the same time.
    ButtonGroup RadioGroup = new ButtonGroup();
	RadioGroup.add(radioFavor);
	RadioGroup.add(radioEqualPriority);

    lblLunName.setText(NAV.getProperty("Navisphere.NAV0364"));
    lblLunName.setFont(f);
    lblLunID.setText(NAV.getProperty("Navisphere.NAV0363"));
    lblLunID.setFont(f);
    lblCurrentState.setText(NAV.getProperty("Navisphere.NAV0295"));
    lblCurrentState.setFont(f);
    lblUniqueID.setText(NAV.getProperty("Navisphere.NAV0512"));
    lblUniqueID.setFont(f);
    txtLUNName.setFont(f);
    txtLUNName.requestFocus();

	// The display name is cut to the text before its first "[" and trimmed. For example "LUN 12
	// [12; RAID 5]" becomes "LUN 12". The name must contain "[", because indexOf returns -1
	// without it and substring(0, -1) throws StringIndexOutOfBoundsException. The same cut is
	// applied when the name contains "Clone_".
	if(selectedDAO.getObjectId().indexOf("_") != -1)
		txtLUNName.setText(selectedDAO.getName().substring(0,(selectedDAO.getName().indexOf("["))).trim());
	if(selectedDAO.getName().indexOf("Clone_") != -1)
	txtLUNName.setText(selectedDAO.getName().substring(0,(selectedDAO.getName().indexOf("["))).trim());
	// The LUN ID shown is everything after the first "_" of the object id, so "LUN_12" shows "12".
	// Ids without "_" leave the label empty.
	if(selectedDAO.getObjectId().indexOf("_") != -1)
		lblLUNIDVal.setText(selectedDAO.getObjectId().substring(selectedDAO.getObjectId().indexOf("_")+1,selectedDAO.getObjectId().length()));

	// Every key press enables Apply, including keys that leave the text unchanged. Changes made
	// without the keyboard do not enable it.
	txtLUNName.addKeyListener( new KeyListener()
	{
		public void keyPressed(KeyEvent e)
		{
			btnApply.setEnabled(true);
		}
		public void keyReleased(KeyEvent e){}
		public void keyTyped(KeyEvent e){}

	});
    lblUniqueIDVal.setText(NAV.getProperty("Navisphere.NAV0251"));
    lblUniqueIDVal.setFont(f);
    lblCurrentStateVal.setText(NAV.getProperty("Navisphere.NAV0390"));
    lblCurrentStateVal.setFont(f);
    lblRaidGroup.setText(NAV.getProperty("Navisphere.NAV0430"));
    lblRaidGroup.setFont(f);
    lblDriveType.setText(NAV.getProperty("Navisphere.NAV0305"));
    lblDriveType.setFont(f);
    lblRaidType.setText(NAV.getProperty("Navisphere.NAV0433"));
    lblRaidType.setFont(f);

    lblRaidGroupVal.setText(raidID);
    lblRaidGroupVal.setFont(f);
    lblDriveTypeVal.setText(driveType);
    lblDriveTypeVal.setFont(f);
    lblRaidTypeVal.setText(raidType);
    lblRaidTypeVal.setFont(f);
    lblUserBlocksVal.setText(NAV.getProperty("Navisphere.NAV0235"));

    lblUserBlocksVal.setFont(f);
    lblUserCapacity.setText(NAV.getProperty("Navisphere.NAV0518"));
    lblUserCapacity.setFont(f);
    lblRawCapVal.setText(getLunCapacity());
    lblRawCapVal.setFont(f);
    lblUserCapVal.setText(getLunCapacity());

    lblUserCapVal.setFont(f);
    // Each capacity label reads as the getLunCapacity text followed by the byte count in
    // parentheses, for example "10 GB (10737418240 bytes)". Raw and user capacity share the same
    // leading text and differ only in their byte counts.
    String rcb = getrawByteConversion();
    String rc = "("+rcb+" bytes"+")";
    System.out.println("The Raw Value is"+rc);
    lblRawCapVal.setText(getLunCapacity()+" "+rc);
    String ucb= getuserByteConversion();
    String uc = "("+ucb+" bytes"+")";
    lblUserCapVal.setText(getLunCapacity()+" "+uc);
    lblRawCap.setText(NAV.getProperty("Navisphere.NAV0434"));
    lblRawCap.setFont(f);
    lblUserBlocks.setText(NAV.getProperty("Navisphere.NAV0517"));
    lblUserBlocks.setFont(f);
    lblPercentBoundVal.setText(NAV.getProperty("Navisphere.NAV0170"));
    lblPercentBoundVal.setFont(f);
    lblPercentRebuilt.setText(NAV.getProperty("Navisphere.NAV0411"));
    lblPercentRebuilt.setFont(f);
    lblPercentRebuiltVal.setText(NAV.getProperty("Navisphere.NAV0170"));
    lblPercentRebuiltVal.setFont(f);
    lblPercentBound.setText(NAV.getProperty("Navisphere.NAV0407"));
    lblPercentBound.setFont(f);
    lblAlignmentOffset.setText(NAV.getProperty("Navisphere.NAV0257"));
    lblAlignmentOffset.setFont(f);
    lblPercentRebuiltVal1.setText(NAV.getProperty("Navisphere.NAV0229"));
    lblPercentRebuiltVal1.setFont(f);
    lblElementSizeVal.setText(NAV.getProperty("Navisphere.NAV0171"));
    lblElementSizeVal.setFont(f);
    lblElementSize.setText(NAV.getProperty("Navisphere.NAV0311"));
    lblElementSize.setFont(f);
    lblVerifyPriority.setText(NAV.getProperty("Navisphere.NAV0521"));
    lblVerifyPriority.setFont(f);
    lblRebuildPriority.setText(NAV.getProperty("Navisphere.NAV0436"));
    lblRebuildPriority.setFont(f);
    // The rebuild and verify lists hold the same four keys in the same order, so an index means
    // the same priority in both.
    cmbRebuild.addItem(NAV.getProperty("Navisphere.NAV0181"));
    cmbRebuild.addItem(NAV.getProperty("Navisphere.NAV0190"));
    cmbRebuild.addItem(NAV.getProperty("Navisphere.NAV0194"));
    cmbRebuild.addItem(NAV.getProperty("Navisphere.NAV0187"));
    cmbRebuild.setFont(f);

    cmbVerify.addItem(NAV.getProperty("Navisphere.NAV0181"));
    cmbVerify.addItem(NAV.getProperty("Navisphere.NAV0190"));
    cmbVerify.addItem(NAV.getProperty("Navisphere.NAV0194"));
    cmbVerify.addItem(NAV.getProperty("Navisphere.NAV0187"));
    cmbVerify.setFont(f);

    chkAutoAssign.setMnemonic('U');
    chkAutoAssign.setText(NAV.getProperty("Navisphere.NAV0091"));
    chkAutoAssign.setFont(f);
    lblCurrentOwner.setText(NAV.getProperty("Navisphere.NAV0294"));
    lblCurrentOwner.setFont(f);
    // The "SPB01" test comes first and ignores case. A LUN owned by "SPB01" therefore shows the
    // NAV0476 owner text and keeps radioSPB enabled, even when its name contains
    // "Private_LUN_SPA". The private-name branches only run for other owners.
    if(getLunOwner().equalsIgnoreCase("SPB01"))
    	lblCurrentOwnerVal.setText(NAV.getProperty("Navisphere.NAV0476"));
    else if(selectedDAO.getName().indexOf("Private_LUN_SPA") != -1)
    {
    	lblCurrentOwnerVal.setText(NAV.getProperty("Navisphere.NAV0003"));
 		radioSPB.setEnabled(false);
 		radioSPB.setEnabled(false);
 	} else if(selectedDAO.getName().indexOf("Private_LUN_SPB") != -1)
    	{
    		lblCurrentOwnerVal.setText(NAV.getProperty("Navisphere.NAV0476"));
    		radioSPB.setEnabled(false);
    		radioSPB.setEnabled(false);
    	}
    else
    	lblCurrentOwnerVal.setText(NAV.getProperty("Navisphere.NAV0003"));
    pnlDefaultOwner.setBorder(titledBorder14);
    pnlDefaultOwner.setLayout(null);
    radioSPA.setMnemonic('S');
    radioSPA.setText(NAV.getProperty("Navisphere.NAV0003"));
    radioSPA.setFont(f);
    radioSPB.setMnemonic('P');
    radioSPB.setText(NAV.getProperty("Navisphere.NAV0476"));
    radioSPB.setFont(f);


    String oSP = getDefaultLunOwner();
    if(oSP == "") oSP = "0";
    int ot = Integer.parseInt(oSP);

    // The default-owner radio is preselected from the current owner. "SPB01", in any case, selects
    // radioSPB and every other value selects radioSPA.
    if(getLunOwner().equalsIgnoreCase("SPB01"))
    	radioSPB.setSelected(true);
    else
    	radioSPA.setSelected(true);

    // Exactly one radio is selected before the group is formed, so the group starts with one
    // choice set.
    ButtonGroup ownerGroup = new ButtonGroup();
    ownerGroup.add(radioSPA);
    ownerGroup.add(radioSPB);

    pnlStatics.setLayout(null);
    pnlHosts.setLayout(null);
    pnlHostInfo.setBorder(titledBorder15);
    pnlHostInfo.setLayout(null);
    pnlDriveMapping.setBorder(titledBorder16);
    pnlDriveMapping.setLayout(null);
    lblPhysicalDeviceName.setText(NAV.getProperty("Navisphere.NAV0414"));
    lblPhysicalDeviceName.setFont(f);
    pnlLogicalDevice.setBorder(titledBorder17);
    pnlLogicalDevice.setLayout(null);
    txtLogical.setText("");

    btnUpdatehost.setEnabled(false);
    btnUpdatehost.setMnemonic('U');
    btnUpdatehost.setText(NAV.getProperty("Navisphere.NAV0080"));

    btnUpdatehost.setFont(f);
    pnlDisks.setLayout(null);
    pnlFolders.setLayout(null);
    pnlAdvanced.add(lblPercentBound, null);
    pnlAdvanced.add(lblPercentRebuilt, null);
    pnlAdvanced.add(lblPercentBoundVal, null);
	pnlAdvanced.add(lblElementSize, null);
    pnlAdvanced.add(lblAlignmentOffset, null);
    pnlAdvanced.add(lblElementSizeVal, null);
    pnlAdvanced.add(lblRebuildPriority, null);
    pnlAdvanced.add(cmbRebuild, null);
	pnlAdvanced.add(lblVerifyPriority, null);
    pnlAdvanced.add(cmbVerify, null);
    pnlAdvanced.add(lblPercentRebuiltVal, null);
    pnlAdvanced.add(lblPercentRebuiltVal1, null);
	pnlGeneral.add(pnlOwnership, null);
	pnlGeneral.add(pnlIdentity, null);
	 pnlConstant.add(lblPrefetchSize, null);
    pnlConstant.add(txtPrefetchSize, null);
    pnlConstant.add(lblSegmentSize, null);
    pnlConstant.add(txtSegmentSize, null);
    pnlPrefetchType.add(pnlParameters, null);
    tabPanel.setFont(f);
    this.add(tabPanel, null);
    // General is the first tab, followed by cache, prefetch, statistics, hosts, disks and folders.
    // The migration tab is appended last, and only when getAvailableData returns true.
    tabPanel.add(pnlGeneral,NAV.getProperty("Navisphere.NAV0900"));
    pnlCapicity.add(lblUserBlocks, null);
    pnlCapicity.add(lblUserCapacity, null);
    pnlCapicity.add(lblRawCap, null);
    pnlCapicity.add(lblUserBlocksVal, null);
    pnlCapicity.add(lblUserCapVal, null);
    pnlCapicity.add(lblRawCapVal, null);
    pnlGeneral.add(pnlAdvanced, null);
    tabPanel.add(pnlCache, NAV.getProperty("Navisphere.NAV1039"));
    tabPanel.add(pnlPrefetch, NAV.getProperty("Navisphere.NAV1491"));
    tabPanel.add(getStaticisPanel(), NAV.getProperty("Navisphere.NAV1409"));
    tabPanel.add(pnlHosts, NAV.getProperty("Navisphere.NAV1166"));
    tabPanel.add(pnlDisks, NAV.getProperty("Navisphere.NAV1484"));
    tabPanel.add(pnlFolders, NAV.getProperty("Navisphere.NAV2536"));
    pnlDisks.add(scrollDisk, null);
    pnlFolders.add(scrollFolder, null);
    pnlCache.add(chkReadCache, null);
    pnlCache.add(chkWriteCache, null);
    pnlCache.add(getCacheStaticisPanel(), null);
    this.add(btnCancel, null);
    this.add(btnHelp, null);
    this.add(btnOK, null);
    this.add(btnApply, null);
    // General is selected after all fixed tabs have been added, so the panel opens on it.
    tabPanel.setSelectedComponent(pnlGeneral);
    pnlVarialeParameters.add(lblPrefetchMulti, null);
    pnlVarialeParameters.add(lblSegmentMulti, null);
    pnlVarialeParameters.add(lblMaxiPrefetch, null);
    pnlVarialeParameters.add(txtMulti, null);
    pnlVarialeParameters.add(txtSegmentMulti, null);
    pnlVarialeParameters.add(txtMaxPrefetchSize, null);
    pnlPrefetchType.add(radioNone, null);
    pnlPrefetchType.add(radioVariable, null);
    pnlPrefetchType.add(radioConstant, null);
    pnlPrefetchType.add(pnlConstant, null);
    pnlPrefetchType.add(pnlVarialeParameters, null);
    pnlParameters.add(lblIdleCount, null);
    pnlParameters.add(txtIdleCount, null);
    pnlParameters.add(lblDisableSize, null);
    pnlParameters.add(txtDisableSize, null);
    pnlParameters.add(pnlRetention, null);
    pnlRetention.add(radioEqualPriority, null);
    pnlRetention.add(radioFavor, null);
    pnlPrefetch.add(chkDefault, null);
    pnlPrefetch.add(pnlPrefetchType, null);
    pnlIdentity.add(txtLUNName, null);
    pnlIdentity.add(lblLunName, null);
    pnlIdentity.add(lblLunID, null);
    pnlIdentity.add(lblUniqueID, null);
    pnlIdentity.add(lblCurrentState, null);
    pnlIdentity.add(lblLUNIDVal, null);
    pnlIdentity.add(lblUniqueIDVal, null);
    pnlIdentity.add(lblCurrentStateVal, null);
    pnlGeneral.add(pnlMisc, null);
    pnlMisc.add(lblRaidType, null);
    pnlMisc.add(lblRaidTypeVal, null);
    pnlMisc.add(lblDriveType, null);
    pnlMisc.add(lblDriveTypeVal, null);
    pnlMisc.add(lblRaidGroup, null);
    pnlMisc.add(lblRaidGroupVal, null);
    pnlGeneral.add(pnlCapicity, null);
    pnlOwnership.add(chkAutoAssign, null);
    pnlOwnership.add(lblCurrentOwner, null);
    pnlOwnership.add(pnlDefaultOwner,null);
    pnlDefaultOwner.add(radioSPA,null);
    pnlDefaultOwner.add(radioSPB,null);
    pnlOwnership.add(lblCurrentOwnerVal,null);
    pnlHosts.add(pnlHostInfo, null);
    pnlHostInfo.add(scrollHost,null);

    pnlHostInfo.add(pnlDriveMapping, null);

    Vector hostColumns = new Vector();
    hostColumns.add(NAV.getProperty("Navisphere.NAV1164"));
    hostColumns.add(NAV.getProperty("Navisphere.NAV1183"));
    hostColumns.add(NAV.getProperty("Navisphere.NAV1927"));
    // This is one row with no cells. DefaultTableModel pads every row to the column count, so the
    // table opens with a single row of three null cells.
    Vector rowData = new Vector();
    rowData.add(new Vector());
    tblHost = new NavJTable(rowData, hostColumns);
    // The header uses the NAV font name in plain style at size 12, independent of f.
    tblHost.getTableHeader().setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), 0, 12));
    tblHost.setFont(f);
    tblHost.setBackground(Color.white);
    tblHost.setShowGrid(false);
    // These max widths address columns by position. They rely on exactly the three headers added
    // above, and getColumn throws if fewer headers are added.
    tblHost.getColumnModel().getColumn(0).setMaxWidth(80);
    tblHost.getColumnModel().getColumn(1).setMaxWidth(120);
    tblHost.getColumnModel().getColumn(2).setMaxWidth(180);

	scrollHost.getViewport().add(tblHost, null);
	scrollHost.getViewport().setBackground(Color.white);

    pnlDriveMapping.add(lblPhysicalDeviceName, null);
    pnlDriveMapping.add(pnlLogicalDevice, null);
    pnlLogicalDevice.add(txtLogical, null);
    pnlDriveMapping.add(btnUpdatehost, null);
    Vector diskColumns = new Vector();
    diskColumns.add(NAV.getProperty("Navisphere.NAV1247"));
    diskColumns.add(NAV.getProperty("Navisphere.NAV1408"));
    diskColumns.add(NAV.getProperty("Navisphere.NAV1307"));
    diskColumns.add(NAV.getProperty("Navisphere.NAV1903"));
    diskColumns.add(NAV.getProperty("Navisphere.NAV1112"));
    // The disk rows come from getDiskDataVector when the panel is built and are not refreshed
    // here.
    NavTableModel disktblModel = new NavTableModel(getDiskDataVector(),diskColumns);
    tblDisk = new NavJTable(disktblModel);
    tblDisk.getTableHeader().setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), 0, 12));
    tblDisk.setFont(f);
    tblDisk.getColumnModel().getColumn(0).setCellRenderer(new NavTableCellRenderer());
	// The five widths match the five headers in diskColumns, in the order they were added.
	tblDisk.getColumnModel().getColumn(0).setMaxWidth(180);
	tblDisk.getColumnModel().getColumn(1).setMaxWidth(70);
	tblDisk.getColumnModel().getColumn(2).setMaxWidth(80);
	tblDisk.getColumnModel().getColumn(3).setMaxWidth(100);
   	tblDisk.getColumnModel().getColumn(4).setMaxWidth(100);
	tblDisk.setBackground(Color.white);
	tblDisk.setCellSelectionEnabled(false);
	tblDisk.setShowGrid(false);
	scrollDisk.getViewport().add(tblDisk, null);
	scrollDisk.getViewport().setBackground(Color.white);
	tabPanel.setBounds(new Rectangle(0, 1, 590, 470));
		// Folder table: a fixed heading row and the owning SP of this LUN
		Vector folderData 	   = new Vector();
		Vector folderColumns   = new Vector();
		folderColumns.add(NAV.getProperty("Navisphere.NAV1247"));
		String lunOwner = this.getLunOwner();
		String Lun = "";
		// This test is exact and case-sensitive, unlike the equalsIgnoreCase tests above. An owner
		// of "spb01" shows "SPB" in the ownership section but "SPA" here.
		if (lunOwner.equals("SPB01"))
			Lun =  "SPB";
		else
			Lun =  "SPA";

		// The folder table always has two rows in one column: a fixed heading row, then "SPA" or
		// "SPB".
		Vector falseD = new Vector();
		falseD.add("Lun Migration Sources");

		Vector falseD1 = new Vector();
		falseD1.add(Lun);

		folderData.add(falseD);
		folderData.add(falseD1);

	// Overriding isCellEditable makes every cell of the folder table read-only.
	JTable folTable = new JTable(folderData, folderColumns){

 		public boolean isCellEditable(int x, int y)
 		{
   			return false;
  		}
 	};
	folTable.getTableHeader().setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), 0, 12));
    folTable.setFont(f);
    folTable.getColumnModel().getColumn(0).setMaxWidth(400);
	folTable.setBackground(Color.white);
	folTable.setCellSelectionEnabled(false);
	folTable.setShowGrid(false);
	scrollFolder.getViewport().add(folTable);
	scrollFolder.getViewport().setBackground(Color.white);

	tabPanel.setBounds(new Rectangle(0, 1, 590, 470));
	pnlIdentity.setBounds(new Rectangle(5, 0, 575, 110));
	pnlMisc.setBounds(new Rectangle(7, 113, 170, 100));
	pnlCapicity.setBounds(new Rectangle(182, 113, 398, 100));
	pnlAdvanced.setBounds(new Rectangle(7, 215, 572, 116));
	pnlOwnership.setBounds(new Rectangle(9, 330, 572, 90));
	chkReadCache.setBounds(new Rectangle(17, 12, 242, 24));
	chkWriteCache.setBounds(new Rectangle(18, 37, 282, 24));
    btnOK.setBounds(new Rectangle(236, 482, 73, 25));
	btnApply.setBounds(new Rectangle(312, 482, 93, 25));
    btnCancel.setBounds(new Rectangle(410, 482, 93, 25));
    btnHelp.setBounds(new Rectangle(510, 482, 73, 25));
	chkDefault.setBounds(new Rectangle(26, 6, 125, 21));
    pnlPrefetchType.setBounds(new Rectangle(21, 29, 602, 337));
    radioNone.setBounds(new Rectangle(18, 23, 57, 19));
    radioConstant.setBounds(new Rectangle(86, 24, 69, 19));
    radioVariable.setBounds(new Rectangle(165, 25, 69, 19));
	pnlConstant.setBounds(new Rectangle(13, 45, 569, 76));
    lblPrefetchSize.setBounds(new Rectangle(8, 26, 135, 25));
    txtPrefetchSize.setBounds(new Rectangle(96, 25, 95, 29));
	txtSegmentSize.setBounds(new Rectangle(213, 24, 86, 26));
   	txtPrefetchSize.setBounds(new Rectangle(315, 22, 224, 29));
    pnlVarialeParameters.setBounds(new Rectangle(13, 127, 569, 94));
	txtSegmentMulti.setBounds(new Rectangle(142, 54, 210, 29));
	lblPrefetchMulti.setBounds(new Rectangle(19, 21, 132, 25));
    txtMulti.setBounds(new Rectangle(144, 18, 167, 29));
	lblSegmentMulti.setBounds(new Rectangle(18, 53, 132, 26));
    txtMaxPrefetchSize.setBounds(new Rectangle(456, 15, 87, 29));
    lblMaxiPrefetch.setBounds(new Rectangle(333, 14, 111, 25));
	txtIdleCount.setBounds(new Rectangle(417, 19, 133, 27));
    pnlParameters.setBounds(new Rectangle(13, 220, 569, 101));
    lblIdleCount.setBounds(new Rectangle(304, 20, 113, 25));
	txtDisableSize.setBounds(new Rectangle(417, 53, 133, 28));
    lblDisableSize.setBounds(new Rectangle(301, 52, 98, 25));
    pnlRetention.setBounds(new Rectangle(10, 21, 291, 62));
    radioEqualPriority.setBounds(new Rectangle(10, 27, 91, 23));
	radioFavor.setBounds(new Rectangle(133, 25, 152, 23));
    lblLunName.setBounds(new Rectangle(13, 19, 90, 23));
    lblLunID.setBounds(new Rectangle(13, 46, 82, 23));
    lblCurrentState.setBounds(new Rectangle(12, 87, 121, 23));
    lblUniqueID.setBounds(new Rectangle(12, 67, 90, 23));
    txtLUNName.setBounds(new Rectangle(122, 17, 430, 27));
    lblLUNIDVal.setBounds(new Rectangle(123, 49, 172, 20));
    lblUniqueIDVal.setBounds(new Rectangle(122, 72, 483, 15));
	lblCurrentStateVal.setBounds(new Rectangle(123, 91, 34, 15));
	lblRaidGroup.setBounds(new Rectangle(13, 76, 90, 23));
    lblDriveType.setBounds(new Rectangle(14, 49, 90, 23));
    lblRaidType.setBounds(new Rectangle(14, 22, 90, 23));
	lblRaidGroupVal.setBounds(new Rectangle(124, 74, 65, 23));
    lblDriveTypeVal.setBounds(new Rectangle(123, 46, 108, 23));
    lblRaidTypeVal.setBounds(new Rectangle(124, 22, 65, 23));
    lblUserBlocksVal.setBounds(new Rectangle(126, 20, 65, 23));
    lblUserCapacity.setBounds(new Rectangle(12, 45, 104, 23));
	lblRawCapVal.setBounds(new Rectangle(129, 68, 140, 23));
    lblUserCapVal.setBounds(new Rectangle(129, 44, 140, 23));
    lblRawCap.setBounds(new Rectangle(11, 68, 90, 23));
    lblUserBlocks.setBounds(new Rectangle(12, 20, 110, 23));
    lblPercentBoundVal.setBounds(new Rectangle(136, 17, 65, 23));
    lblPercentRebuilt.setBounds(new Rectangle(15, 40, 108, 23));
    lblPercentRebuiltVal.setBounds(new Rectangle(135, 37, 44, 23));
    lblPercentBound.setBounds(new Rectangle(17, 18, 109, 23));
    lblAlignmentOffset.setBounds(new Rectangle(230, 45, 90, 23));
    lblPercentRebuiltVal1.setBounds(new Rectangle(330, 45, 44, 23));
    lblElementSizeVal.setBounds(new Rectangle(330, 18, 65, 23));
    lblElementSize.setBounds(new Rectangle(230, 18, 84, 23));
    lblVerifyPriority.setBounds(new Rectangle(15, 87, 132, 23));
    lblRebuildPriority.setBounds(new Rectangle(15, 60, 132, 23));
	cmbRebuild.setBounds(new Rectangle (133, 58, 90, 23));
	cmbVerify.setBounds(new Rectangle (133, 86, 90, 23));
	chkAutoAssign.setBounds(new Rectangle(15, 25, 187, 21));
	lblCurrentOwner.setBounds(new Rectangle(23, 54, 83, 19));
    lblCurrentOwnerVal.setBounds(new Rectangle(110, 54, 78, 19));
    pnlDefaultOwner.setBounds(new Rectangle(200, 20, 170, 53));
    radioSPA.setBounds(new Rectangle(10, 20, 70, 23));
    radioSPB.setBounds(new Rectangle(92, 19, 50, 23));

    pnlHostInfo.setBounds(new Rectangle(3, 5, 634, 407));
    scrollHost.setBounds(new Rectangle(15, 21, 610, 200));
    pnlDriveMapping.setBounds(new Rectangle(11, 226, 619, 169));
    lblPhysicalDeviceName.setBounds(new Rectangle(10, 11, 152, 26));
    pnlLogicalDevice.setBounds(new Rectangle(9, 39, 600, 76));
    txtLogical.setBounds(new Rectangle(12, 22, 580, 35));
    btnUpdatehost.setBounds(new Rectangle(381, 124, 223, 31));
    scrollDisk.setBounds(new Rectangle(15, 28, 614, 337));
	scrollFolder.setBounds(new Rectangle(15, 28, 614, 337));
	// After the user drags a header, view column indexes no longer match model indexes. The
	// getColumn(i) calls above ran before any drag, so they refer to the order in which the
	// headers were added.
	tblDisk.getTableHeader().setReorderingAllowed(true);
	folTable.getTableHeader().setReorderingAllowed(true);
	tblHost.getTableHeader().setReorderingAllowed(true);

		 titledBorder19 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1808"));
		 titledBorder19.setTitleFont(f);
		 titledBorder20 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),NAV.getProperty("Navisphere.NAV1809"));
		 titledBorder20.setTitleFont(f);
		 pnlMigration.setLayout(null);
		 pnlMigrateDes.setLayout(null);
		 pnlMigrateDes.setBorder(titledBorder19);
		 pnlMigrateDes.setBounds(new Rectangle(5, 0, 621, 70));
		 lblDesLUNName.setBounds(new Rectangle(13, 19, 65, 23));
		 lblDesLUNName.setText(NAV.getProperty("Navisphere.NAV0364"));
		 lblDesLUNName.setFont(f);
		 lblDesLunNameVal.setBounds(new Rectangle(86, 19, 170, 23));

		 lblDesLUNId.setBounds(new Rectangle(13, 46, 57, 23));
		 lblDesLUNId.setText(NAV.getProperty("Navisphere.NAV0363"));
		 lblDesLUNId.setFont(f);
		 lblDesLUNIdVal.setBounds(new Rectangle(86, 46, 57, 23));
		 pnlMigrateDes.add(lblDesLUNName, null);
		 pnlMigrateDes.add(lblDesLunNameVal, null);
    	 pnlMigrateDes.add(lblDesLUNId, null);
		 pnlMigrateDes.add(lblDesLUNIdVal, null);
		 pnlMigration.add(pnlMigrateDes, null);
		 pnlMigrateStatus.setLayout(null);
		 pnlMigrateStatus.setBorder(titledBorder20);
		 pnlMigrateStatus.setBounds(new Rectangle(7, 85, 621, 150));
		 lblState.setText(NAV.getProperty("Navisphere.NAV1408"));
		 lblState.setFont(f);
		 lblState.setBounds(new Rectangle(10, 20, 65, 23));
		 lblStateVal.setText(NAV.getProperty("Navisphere.NAV0378"));
		 lblStateVal.setFont(f);
		 lblStateVal.setBounds(new Rectangle(120, 20, 85, 23));
		 lblCompletion.setText(NAV.getProperty("Navisphere.NAV0408"));
		 lblCompletion.setFont(f);
		 lblCompletion.setBounds(new Rectangle(10, 48, 100, 23));
		 lblRemain.setText(NAV.getProperty("Navisphere.NAV0508"));
		 lblRemain.setFont(f);
		 lblRemain.setBounds(new Rectangle(10, 76, 100, 23));
		 lblRate.setText(NAV.getProperty("Navisphere.NAV0379"));
		 lblRate.setFont(f);
		 lblRate.setBounds(new Rectangle(10, 104, 100, 23));
		 cmbMigrationRate.setFont(f);

		 // The first three rate entries match the priority lists. The fourth uses NAV0186 rather
		 // than NAV0187.
		 cmbMigrationRate.addItem(NAV.getProperty("Navisphere.NAV0181"));
		 cmbMigrationRate.addItem(NAV.getProperty("Navisphere.NAV0190"));
		 cmbMigrationRate.addItem(NAV.getProperty("Navisphere.NAV0194"));
    	 cmbMigrationRate.addItem(NAV.getProperty("Navisphere.NAV0186"));
    	 cmbMigrationRate.setBounds(new Rectangle(120, 104, 250, 23));
    	 // The listener is attached after the four items are added. Adding the first item selects
    	 // it and fires an item event, and this order keeps that event from reaching the adapter.
    	 cmbMigrationRate.addItemListener(new com.lorriria.navisphere.client.framework.NavLUNMigrationRate_cmbMigrationRateAdapter(this));
    	 btnCancelMigrate.setText(NAV.getProperty("Navisphere.NAV0021"));
    	 btnCancelMigrate.setFont(f);
    	 btnCancelMigrate.addActionListener(new NavLUNMigration_btnCancelMigrationAdapter(this));
    	 btnCancelMigrate.setBounds(new Rectangle(10, 240, 130, 30));
    	 // Cancel migration starts disabled. Nothing in this method enables it.
    	 btnCancelMigrate.setEnabled(false);

		 pnlMigrateStatus.add(lblState, null);
		 pnlMigrateStatus.add(lblStateVal, null);
    	 pnlMigrateStatus.add(lblCompletion, null);
    	 pnlMigrateStatus.add(lblRemain, null);
    	 pnlMigrateStatus.add(lblRate, null);
    	 pnlMigrateStatus.add(cmbMigrationRate, null);
		 pnlMigration.add(pnlMigrateStatus, null);
		 pnlMigration.add(btnCancelMigrate, null);

		 // Destination values are assigned before getAvailableData is checked. The destination
		 // label is set only when migration data is available.
		 this.assignDesValues();
	showMigration = getAvailableData();
	System.out.println("the Boolean value is"+showMigration);
	if(showMigration)
		this.setLUNDestLabel();
		Date d = new Date();
    	long Time1 = d.getTime();
    if(showMigration)
       	{
       		tabPanel.add(pnlMigration, NAV.getProperty("Navisphere.NAV2076"));
       		// Only the first NavInternalFrame found is used. When none is found, no progress or
       		// thread is set up, but the percent and remaining-time labels are still placed and
       		// added below.
       		JInternalFrame[] intframe = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),"com.lorriria.navisphere.client.framework.NavInternalFrame");
			if(intframe!= null)
			{
				NavInternalFrame iframe  = (NavInternalFrame)intframe[0];
				// A halted tree shows the last known progress; otherwise a polling thread is started
				if(iframe.nttp.storageTree.IsHalted)
				{
					int se = 0;
					String xz = "";
					// The percent value is followed by the NAV2159 text.
					lblPercentVal.setText(percent + NAV.getProperty("Navisphere.NAV2159")+"");
					// The remaining time uses integer division. When sec is 120 or more, it shows
					// sec/60 with the NAV2160 text, so 150 shows 2. When sec is 60 or less, it
					// shows sec itself with the NAV0443 text. From 61 to 119 neither test holds,
					// so it shows a fixed 2 with the NAV2160 text.
					if(sec/60 > 1)
					{
				 		se = (sec/60);
				 		xz = NAV.getProperty("Navisphere.NAV2160");
					}
					else if(sec <= 60)
					{
						se = sec;
						xz = NAV.getProperty("Navisphere.NAV0443");
					}
					else
					{
						se = 2;
						xz = NAV.getProperty("Navisphere.NAV2160");
					}
				 		lblRemainVal.setText(se + " " + xz);
					 lblStateVal.setText(NAV.getProperty("Navisphere.NAV0331"));
				}
				else
				{
					try
					{
 						System.out.print("thread not running");
						// Any exception from these calls is only printed, including
						// IllegalThreadStateException when start is called on a thread object that
						// has already been started. The migration tab stays in the panel either
						// way.
						checkThreadisRunning();
						MigrationThread = getThread();
   						System.out.println("before thread");
       					MigrationThread.start();
   						System.out.println("after thread");
   					}
   					catch(Exception e)
   					{
   						System.out.println("Error in NavLunPropertyPanel = "+e);
					}
				}
			}
			 // These two labels are added to the status panel only inside the migration branch.
			 // Without migration data they stay detached.
			 lblPercentVal.setBounds(new Rectangle(120, 48, 100, 23));
			 lblRemainVal.setBounds(new Rectangle(120, 76, 100, 23));
			 pnlMigrateStatus.add(lblPercentVal, null);
			 pnlMigrateStatus.add(lblRemainVal, null);
    		// showMigration is reset after the tab is set up, so the field reads false once jbInit
    		// returns.
    		showMigration = false;
    }
   	}
}
