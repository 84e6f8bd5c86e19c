/*
 * Builds the read-only summary shown at the end of a MetaLUN expansion. It has an image on the
 * left, a scrolled block of labels with a status line, the LUN name, the added capacity and the
 * default owner, and a button row in which only Finish is enabled. Both constructors store their
 * arguments, resolve the storage object and its series id, and then call getPanels, which builds
 * every child component at once. The first constructor finds the storage through the selected row
 * of NavStoragesystemExpandPanel.tblInstalledSoftware, and the second through the LUN DAO's
 * storage id. Some label texts are read at build time from static fields of NavMLSettingsPanel and
 * NavUnusedLunsPanel, so those components must already hold their values.
 */
package com.lorriria.navisphere.client.framework.popup.metaLun;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class NavResultExpandSummaryPanel extends JPanel
{
    NAVLanguage  NAV  = new NAVLanguage();
    protected Font font, genFont;
    protected TitledBorder titleBorder;
    protected JButton btnBack, btnNext, btnFinish, btnCancel;
    protected URL url;
    protected String strText;
    protected String status="";
    protected Icon imgIcon;
    protected NavTreeXmlDAO selectedLun_DAO = null;
    protected NavResultExpandSumFrame frame;
    protected JScrollPane scrollpaneLun;
    protected String lunName,lunAliasName;
    protected Vector vecSelectedLuns;
    protected String capacity,metaLunName,defaultOwner,selectType,LunAdded;
    protected NavTreeXmlDAO daoStorage;
    protected String lunTree_id;
    protected int counter;
    protected String objID="";
    protected String seriesID="";
    protected Vector vecValues;
    protected String autoAssign,elementSizeMultiplier,expansionRate,alignmentOffset;
    protected int userCapacity,maxCapacity;
    protected String name,id,icon,parentName;
    protected NavTreeXmlDAO daoParentLun,Lunselected_DAO;
    protected String metaName_lun,metaAliasName;
    protected Thread runner = null;
    protected boolean is_frmTree;
    /**
     * Text of column 0 of the selected storage row; set only by the first constructor.
     */
    public String rowVal ="";
    protected  String type ;
    protected String maxMetaLUNCap;
    /**
     * Index of the selected storage row; it stays 0 on the tree-menu path.
     */
    public int int_selectstorage=0;
    

    /**
     * Constructor taking the storage system from the selected table row
     */
    public NavResultExpandSummaryPanel(NavResultExpandSumFrame frame,NavTreeXmlDAO selectedLun_DAO,Vector vecSelectedLuns,String capacity,
                                        String metaLunName,String defaultOwner,String selectType,int userCapacity,int maxCapacity)
    {
        // Resources load first because the type text and both fonts are read from NAV properties.
        NAV.initResources();
           type =NAV.getProperty("Navisphere.NAV1299");
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 13);
        genFont = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
        url = this.getClass().getResource("NavResultExpandSummaryPanel.class");
        this.frame = frame;
        this.selectedLun_DAO = selectedLun_DAO;
        this.vecSelectedLuns = vecSelectedLuns;
        this.capacity = capacity;
        this.metaLunName = metaLunName;
        this.defaultOwner = defaultOwner;
        this.selectType=selectType;
        this.userCapacity=userCapacity;
        this.maxCapacity=maxCapacity;
        System.out.println("Get the User capacit IN RESULT SUMMARY PANEL "+userCapacity+"sssssssssmax"+maxCapacity);
        // A row must be selected: JTable.getSelectedRow returns -1 when none is, and that index
        // goes straight to getValueAt.
        int_selectstorage=NavStoragesystemExpandPanel.tblInstalledSoftware.getSelectedRow();
                rowVal=NavStoragesystemExpandPanel.tblInstalledSoftware.getValueAt(int_selectstorage, 0).toString();
                // The trimmed row text picks the storage id by a case-sensitive search: "SP
                // BOTTOM" gives F3, and any text without BOTTOM gives F4.
                if(rowVal.trim().indexOf("BOTTOM")!=-1)
                    objID="F3";
                else
                    objID="F4";
                // The storage object is looked up by that id, and its series id is kept in
                // seriesID.
                daoStorage = CommonUtility.getObjectById(objID);
                seriesID = daoStorage.getSeriesId();
          getPanels();
    }

  /** Constructor for expanding from the tree menu *****************/
    
    
     public NavResultExpandSummaryPanel(NavResultExpandSumFrame frame,NavTreeXmlDAO selectedLun_DAO,Vector vecSelectedLuns,String capacity,
                                        String metaLunName,String defaultOwner,String selectType,int userCapacity,int maxCapacity,boolean is_frmTree)
    {
        // Same setup as the first constructor, except that is_frmTree is stored and no table
        // selection is needed.
        NAV.initResources();
          type =NAV.getProperty("Navisphere.NAV1299");
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 13);
        genFont = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
        url = this.getClass().getResource("NavResultExpandSummaryPanel.class");
        this.frame = frame;
        this.selectedLun_DAO = selectedLun_DAO;
        this.vecSelectedLuns = vecSelectedLuns;
        this.capacity = capacity;
        this.metaLunName = metaLunName;
        this.defaultOwner = defaultOwner;
        this.selectType=selectType;
        this.is_frmTree=is_frmTree;
        this.userCapacity=userCapacity;
        this.maxCapacity=maxCapacity;
        System.out.println("Get the User capacit IN RESULT SUMMARY PANEL "+userCapacity+"sssssssssmax"+maxCapacity);
        // The tree-menu path takes the storage id straight from the LUN DAO.
        objID=selectedLun_DAO.getStorageId();
        
        daoStorage = CommonUtility.getObjectById(objID);
        seriesID = daoStorage.getSeriesId();
          getPanels();
    }
     
    /**
     * Stacks the summary above the button row; both are created fresh on each call.
     */
    public void getPanels()
    {
        JPanel instPanel = new JPanel();
        Layouter layouter = new Layouter(this);
        layouter.add(panelSummary(), 5, 10, 995, 895, true, 0, 0, 0, 0, 0);
        layouter.add(btnPanel(), 5, 900, 995, 995, true, 0, 0, 0, 0, 0);
    }

    /**
     * Returns the image panel beside a heading label and ConfPanel, which holds the scrolled
     * summary and a Save button.
     */
    public JPanel panelSummary()
    {
        JPanel instPanel = new JPanel();
        JPanel imgPanel = new JPanel();
        JPanel ConfPanel = new JPanel();
      JLabel imgLabel = new JLabel();
      JButton btnSave = new JButton();

      imgIcon = new ImageIcon(CommonUtility.getBaseFilePath(url,"images/metalun/nv_start.gif"));
      imgLabel.setIcon(imgIcon);
      imgPanel.add(imgLabel);
      ConfPanel = new JPanel();
      titleBorder = new TitledBorder(new EtchedBorder(),NAV.getProperty("Navisphere.NAV1761"), TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, genFont);
       // Only the top edge gets a one-pixel dark gray line.
       ConfPanel.setBorder(BorderFactory.createMatteBorder(1,0,0,0, Color.darkGray));
       ConfPanel.setFont(font);


            btnSave.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
            btnSave.setText(NAV.getProperty("Navisphere.NAV2512"));
            btnSave.setMnemonic('S');
            // Save is disabled and no listener is attached to it.
            btnSave.setEnabled(false);

      // mlSummaryPanel runs here, so the static fields it reads are sampled once, when this panel
      // is built.
      scrollpaneLun = new JScrollPane(mlSummaryPanel());
      Layouter conf3 = new Layouter(ConfPanel);
      conf3.add(scrollpaneLun, 10, 20, 978, 900, true, 0, 0, 0, 0, 0);
      conf3.add(btnSave, 760, 925, 980, 999, true, 0, 0, 0, 0, 0);
      Layouter layouter = new Layouter(instPanel);
      layouter.add(imgPanel, 20, 30, 310, 970, true, 0, 0, 0, 0, 0);
      JLabel lblSummary = new JLabel();
      lblSummary.setText(NAV.getProperty("Navisphere.NAV2451"));
      layouter.add(lblSummary, 325, 30, 999, 110, true, 0, 0, 0, 0, 0);
      layouter.add(ConfPanel, 325, 120, 999, 950, true, 0, 0, 0, 0, 0);

      return instPanel;
    }

    public JPanel mlSummaryPanel()
    {
            JPanel SummaryPanel = new JPanel();
            SummaryPanel.setBorder(BorderFactory.createEmptyBorder());

            JLabel lblCreateMeta = new JLabel();
            JLabel lblSeperator = new JLabel();
            JLabel lblSelectLuns = new JLabel();
            JLabel lblselectLunslist = new JLabel();
            JLabel lblAdditionAttributes = new JLabel();
            JLabel lblStorageSystem = new JLabel();
            JLabel lblDefaultOwner = new JLabel();
            JLabel lblDefaultOwnerValue = new JLabel();
            JLabel lblcreateStatus = new JLabel();
            // selectType is rewritten in place: "concat" in any case becomes Concatenate, and
            // every other value, "stripe" included, becomes Stripe. A null selectType would throw
            // here.
            if(selectType.equalsIgnoreCase("concat"))
                    selectType = "Concatenate";
            else if(selectType.equalsIgnoreCase("stripe"))
                    selectType = "Stripe";
            else
                selectType = "Stripe";
        // The name shown comes from the settings panel's static text field, not from metaLunName.
        String lunMetaName = NavMLSettingsPanel.txtLunName.getText();
        lblcreateStatus.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/menu/nv_tick_green.gif")));
        // Example: the name ML1 gives a status text that contains 'ML1' in single quotes.
        lblcreateStatus.setText("MetaLUN "+"'"+lunMetaName+"'"+"; Creation operation was successfully initiated.");
            lblcreateStatus.setFont(genFont);
            lblCreateMeta.setText(NAV.getProperty("Navisphere.NAV2452"));
            lblCreateMeta.setFont(genFont);
            lblSeperator.setText("===============");
            lblSelectLuns.setText(NAV.getProperty("Navisphere.NAV2505"));
            lblSelectLuns.setFont(genFont);
            lblselectLunslist.setText(lunMetaName);
            lblselectLunslist.setFont(genFont);
            lblAdditionAttributes.setText(NAV.getProperty("Navisphere.NAV0518"));
            lblAdditionAttributes.setFont(genFont);
            // Both capacity texts must contain a "."; otherwise indexOf returns -1 and substring
            // throws.
            String dCapacity=NavUnusedLunsPanel.lblcurrentCapValue.getText();
            String dFlCapacity=dCapacity.substring(0,dCapacity.indexOf(".")).trim()+".000";
            String dAddedCapacity=NavUnusedLunsPanel.lblcapacityUserValue.getText();
            // The fraction is dropped and ".000" appended: "20.75" becomes "20.000", and the next
            // line makes it "20.000 GB".
            String dAddFlCapacity=dAddedCapacity.substring(0,dAddedCapacity.indexOf(".")).trim()+".000";
                dAddFlCapacity=dAddFlCapacity+" GB";
            // This value sits on the same row as lblAdditionAttributes.
            lblStorageSystem.setText(dAddFlCapacity);
            System.out.println("Get the CAPACITY VALUE *************"+lblStorageSystem.getText());
            lblStorageSystem.setFont(genFont);
            lblDefaultOwner.setText(NAV.getProperty("Navisphere.NAV0368"));
            lblDefaultOwner.setFont(genFont);
            lblDefaultOwnerValue.setText(defaultOwner);
            lblDefaultOwnerValue.setFont(genFont);

            // Each row pairs a caption at the left with its value starting at 201, in the same
            // vertical band.
            Layouter layouter = new Layouter(SummaryPanel);
            layouter.add(lblcreateStatus, 5, 25, 960, 70, true, 0, 0, 0, 0, 0);
            layouter.add(lblCreateMeta, 5, 121, 400, 170, true, 0, 0, 0, 0, 0);
            layouter.add(lblSeperator, 5, 171, 400, 220, true, 0, 0, 0, 0, 0);
            layouter.add(lblSelectLuns, 5, 221, 200, 270, true, 0, 0, 0, 0, 0);
            layouter.add(lblselectLunslist, 201, 221, 900, 270, true, 0, 0, 0, 0, 0);           
            layouter.add(lblAdditionAttributes, 5, 271, 200, 320, true, 0, 0, 0, 0, 0);
            layouter.add(lblStorageSystem, 201, 271, 900, 320, true, 0, 0, 0, 0, 0);
            layouter.add(lblDefaultOwner, 2, 321, 200, 370, true, 0, 0, 0, 0, 0);
            layouter.add(lblDefaultOwnerValue, 201, 321, 900, 370, true, 0, 0, 0, 0, 0);

            return (SummaryPanel);

    }

    /**
     * Back, Next and Cancel are disabled; Finish is the only active button and the only one with a
     * listener.
     */
    public JPanel btnPanel(){
        JPanel btnPan = new JPanel();
        btnPan.setBorder(new EtchedBorder());

        btnBack = new JButton();
        btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
        btnBack.setFont(genFont);
        btnBack.setEnabled(false);

        btnNext = new JButton();
        btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
        btnNext.setFont(genFont);
        btnNext.setEnabled(false);

        btnFinish = new JButton();
        btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
        btnFinish.setFont(genFont);
        btnFinish.setMnemonic('F');
        btnFinish.setFocusable(true);
        btnCancel = new JButton();
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnCancel.setFont(genFont);
        btnCancel.setEnabled(false);

        Layouter layouter = new Layouter(btnPan);
        layouter.add(btnBack, 414, 150, 550, 850, true, 0, 0, 0, 0, 0);
        layouter.add(btnNext, 560, 150, 696, 850, true, 0, 0, 0, 0, 0);
        layouter.add(btnFinish, 706, 150, 842, 850, true, 0, 0, 0, 0, 0);
        layouter.add(btnCancel, 844, 150, 1002, 850, true, 0, 0, 0, 0, 0);

        // The listener only delegates, so the closing behavior lives in btnFinish_actionPerformed.
        btnFinish.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e)
         {
            btnFinish_actionPerformed(e);
         }
          });

        return (btnPan);
    }
    
    

   /**
    * Disposes the frame passed to the constructor; this handler does nothing else.
    */
   void btnFinish_actionPerformed(ActionEvent e)
   {
       frame.dispose();
   }
}
