/*
 * Builds the wizard step where the user picks stripe or concatenate expansion for the selected
 * LUN. It shows an image, explanatory text and two grouped radio buttons above a
 * Back/Next/Finish/Cancel bar. The constructors load the language resources, fonts and the class
 * URL before calling getPanels, because the layout methods read those fields. Next stores the
 * choice in selectType and opens NavUnusedLunsFrame; Back opens an earlier wizard frame. Both
 * dispose the owning frame, and is_frmTree decides which variant of the next or previous frame is
 * built.
 */
package com.lorriria.navisphere.client.framework.popup.metaLun;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Wizard panel of the MetaLun Expand wizard where the type of expansion
 * (stripe or concatenate) is chosen.
 */
public class NavTypeExpandPanel extends JPanel {

    /**
    * The Class to get the NAVLanguage based on the locale Type
    */
    NAVLanguage NAV = new NAVLanguage();;

    /**
     * font is applied to the radio-button sub-panel; fontTlBorder is the smaller 11-point font
     * passed to titleBorder.
     */
    protected Font font;
    protected Font fontTlBorder;
    protected TitledBorder titleBorder;

    protected JButton btnBack;
    protected JButton btnNext;
    protected JButton btnFinish;
   protected JButton btnCancel;

    /**
     * Resolved from this class's own .class resource; every image path in the panel is built from
     * it through CommonUtility.getBaseFilePath, so it must be set before getPanels runs.
     */
    protected URL url;
    protected String strText;
    protected String status = "";

    protected Icon imgIcon;
   protected NavTreeXmlDAO selectedLun_DAO;
    protected NavTypeExpandFrame frame;
    protected JRadioButton radioStripe;
   protected JRadioButton radioConcatenate;

    /**
     * Set only by btnNext_actionPerformed, to "stripe" or "concat", and handed to
     * NavUnusedLunsFrame.
     */
    protected String selectType;
    /**
     * Passed unchanged to the previous wizard frame on Back; panelType replaces a null value with
     * the localized default text.
     */
    protected String flagExpandType;

    protected boolean is_frmTree; // true only when this is called from frmTree


    /**
     * The Constructor calls Internal method to create the layout
     * @param      frame      Navisphere Frame Class
     * @param      selectedLun_DAO TreeDao Instance  for selected object DAO properties
     */
    public NavTypeExpandPanel(NavTypeExpandFrame frame, NavTreeXmlDAO selectedLun_DAO, String flagExpandType) {
           // Resources must be initialised before the first getProperty call, since the font names
           // below come from it.
           NAV.initResources() ;

            font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 13);
            fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
            url = getClass().getResource("NavTypeExpandPanel.class");

        this.selectedLun_DAO = selectedLun_DAO;

        System.out.println("The Selected DAO      :"+selectedLun_DAO);

        this.frame = frame;
        this.flagExpandType = flagExpandType;
        // Called last because panelType reads flagExpandType and url, which are assigned just
        // above.
        getPanels();
    }
/* OverLoaded Constructor*/
public NavTypeExpandPanel(NavTypeExpandFrame frame, NavTreeXmlDAO selectedLun_DAO, String flagExpandType,boolean is_frmTree) {
                NAV.initResources() ;

                     font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 13);
                     fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
                     url = getClass().getResource("NavTypeExpandPanel.class");

                 this.selectedLun_DAO = selectedLun_DAO;

                  // Only this constructor sets the flag; the other leaves it false, so Back and
                  // Next use the non-tree frame variants.
                  this.is_frmTree = is_frmTree;
                 System.out.println("The Selected DAO      :"+selectedLun_DAO);

                 this.frame = frame;
                 this.flagExpandType = flagExpandType;
                 getPanels();
             }

    /**
     * Method to add the  panels  holding the diff panels
     */
    public void getPanels() {

       JPanel panelMain = new JPanel();
        Layouter layouterMain = new Layouter(this);

        // The type panel and the button bar share the horizontal range 5–995, and the bar's
        // vertical range begins at 900, after the type panel's ends at 895.
        layouterMain.add(panelType(), 5, 5, 995, 895, true, 0, 0, 0, 0, 0);
        layouterMain.add(btnPanel(), 5, 900, 995, 995, true, 0, 0, 0, 0, 0);
    }

     public JPanel panelType() {
        JPanel panelType = new JPanel();
        JPanel panelTypeImage = new JPanel();
        JPanel panelTypeSub = new JPanel();
        JLabel lblImage = new JLabel();
        System.out.println("*&*&*&" );
        // The true argument makes stripe the preselected choice.
        radioStripe = new JRadioButton(NAV.getProperty("Navisphere.NAV0885"), true);
        radioStripe.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        System.out.println("*&*&*& 2 " );
        radioConcatenate = new JRadioButton(NAV.getProperty("Navisphere.NAV0886"));
        System.out.println("*&*&*& 1 " );
        radioStripe.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));

        radioStripe.setMnemonic('1');
        // These names equal the strings btnNext_actionPerformed stores, although that method reads
        // isSelected rather than the names.
        radioStripe.setName("stripe");

        System.out.println("*&*&*& 3 "+ flagExpandType );
         // If the caller passed null, the localized default is written back into the field, so a
         // later Back sends this default instead of null.
         if(flagExpandType == null)
        flagExpandType = NAV.getProperty("Navisphere.NAV0892");

        radioConcatenate.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));
        radioConcatenate.setMnemonic('2');
        radioConcatenate.setName("concat");

        // The group makes the buttons mutually exclusive, and because stripe starts selected and a
        // click cannot clear the group, exactly one is selected when Next is pressed.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(radioStripe);
        buttonGroup.add(radioConcatenate);
	System.out.println("*&*&*& 4" );
        // The image is looked up relative to url, so a wrong class resource path would leave the
        // label without an icon.
        imgIcon = new ImageIcon(CommonUtility.getBaseFilePath(url,"images/metalun/nv_type.gif"));
        lblImage.setIcon(imgIcon);

        panelTypeImage.add(lblImage);

        panelTypeSub = new JPanel();
        titleBorder = new TitledBorder(new EtchedBorder(),NAV.getProperty("Navisphere.NAV1832"),TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,fontTlBorder);
        // Only a 1-pixel dark gray line along the top edge is drawn, separating the text block
        // from the heading above.
        panelTypeSub.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.darkGray));
        JLabel lblTextImage = new JLabel();
        strText = NAV.getProperty("Navisphere.NAV2368");
        lblTextImage.setText(strText);
        lblTextImage.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11));

        panelTypeSub.setFont(font);
           System.out.println("*&*&*& 5" );

        Layouter layouterTypeSub = new Layouter(panelTypeSub);

        // Text, stripe and concatenate are stacked vertically in the ranges 10–879, 880–930 and
        // 931–980.
        layouterTypeSub.add(lblTextImage, 30, 10, 998, 879, true, 0, 0, 0, 0, 0);
        layouterTypeSub.add(radioStripe, 30, 880, 998, 930, true, 0, 0, 0, 0, 0);
	layouterTypeSub.add(radioConcatenate, 30, 931, 998, 980, true, 0, 0, 0, 0, 0);

        Layouter layouterType = new Layouter(panelType);

        // The image fills the left column up to 310; the heading and the option block start at 325
        // on the right, heading above at 30–110.
        layouterType.add(panelTypeImage, 20, 30, 310, 970, true, 0, 0, 0, 0, 0);

        JLabel lblPanelText = new JLabel();
        lblPanelText.setText(NAV.getProperty("Navisphere.NAV1832"));
        layouterType.add(lblPanelText, 325, 30, 999, 110, true, 0, 0, 0, 0, 0);
        layouterType.add(panelTypeSub, 325, 120, 999, 999, true, 0, 0, 0, 0, 0);
      System.out.println("*&*&*& 6" );
        return panelType;
    }

    /**
     * Method to create the panel for the Button
     * @return  The panel
     */
    public JPanel btnPanel() {
        JPanel panelBtn = new JPanel();
        panelBtn.setBorder( new EtchedBorder() );

        // This local 11-point font shadows the 13-point font field for all four buttons.
        Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);

        btnBack = new JButton();
        btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
        btnBack.setFont(font);

        btnNext = new JButton();
        btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
        btnNext.setFont(font);

        btnFinish = new JButton();
        btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
        // Finish starts disabled, so this step is left only through Next, Back or Cancel.
        btnFinish.setEnabled(false);
        btnFinish.setFont(font);

        btnCancel = new JButton();
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnCancel.setFont(font);

        Layouter layouterBtn = new Layouter(panelBtn);
        layouterBtn.add(btnBack, 414, 150, 550, 850, true, 0, 0, 0, 0, 0);
        layouterBtn.add(btnNext, 560, 150, 696, 850, true, 0, 0, 0, 0, 0);
        layouterBtn.add(btnFinish, 706, 150, 842, 850, true, 0, 0, 0, 0, 0);
        layouterBtn.add(btnCancel, 844, 150, 1002, 850, true, 0, 0, 0, 0, 0);

        // Each listener forwards to a package-private handler, which keeps the navigation logic
        // outside the anonymous classes.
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

        return panelBtn;
    }

        /* Records the chosen expansion type and opens NavUnusedLunsFrame */

    void btnNext_actionPerformed(ActionEvent e) {
        // Two independent checks; because of the button group only one can match, so selectType
        // ends up as a single value.
        if (radioStripe.isSelected())
            selectType = "stripe";
        if (radioConcatenate.isSelected())
            selectType = "concat";
        // Despite its name, this opens the next wizard frame and closes this one.
        showSuccesDialog();
    }

      /* Goes back to NavStartExpandFrame when opened from the tree, otherwise to NavSanLunExpandFrame */
     void btnBack_actionPerformed(ActionEvent e) {
        if(is_frmTree)
        {
           // The new frame is not kept in a variable; this step's frame is disposed only after the
           // previous step has been created.
           NavStartExpandFrame navStartExpandFrame = new NavStartExpandFrame(selectedLun_DAO,flagExpandType,is_frmTree);
            frame.dispose();
        }
        else
        {
           NavSanLunExpandFrame navSanLunExpandFrame = new NavSanLunExpandFrame(selectedLun_DAO,flagExpandType);
          frame.dispose();
        }

    }

     void btnCancel_actionPerformed(ActionEvent e) {
         // A throwaway JFrame serves as the dialog owner.
         JFrame f = new JFrame();
           StringBuffer strBuffer = new StringBuffer();

           // The confirmation text is fixed English and does not come from the NAV resource
           // bundle.
           strBuffer.append("Do You really want to cancel the Expand Configuration \n Wizard? ");
           strBuffer.append("\n\n");
           strBuffer.append("Select 'Yes' to Cancel the Wizard .Select 'No' to Continue \n Working in the Wizard");

            String title = "", windowTitle = "";

            title = " Confirm : Expand Wizard";    //title of the panel

            // windowTitle receives an image path, not text, and is passed in the dialog's
            // window-title position.
            windowTitle = CommonUtility.getBaseFilePath(url,"/images/menu/nv_window.gif");

           String iconPath = CommonUtility.getBaseFilePath(url,"/images/tree/nv_ywquestion.gif");
           // The dialog receives this panel as a constructor argument.
           NavCancelPopConfirmDialog fd = new NavCancelPopConfirmDialog(f,this, title, windowTitle, iconPath ,strBuffer.toString(),"");
            fd.setSize(new Dimension(360, 200));

    // The dialog is sized to 360 by 200 before it is added to the shared applet desktop.
    NavMainApplet.desktop.add(fd);

     }



    public void showSuccesDialog(){
         if(is_frmTree)
        {
           // In this branch is_frmTree is true, so the tree-aware constructor receives the flag
           // and the chosen type.
           NavUnusedLunsFrame c = new NavUnusedLunsFrame(selectedLun_DAO,selectType, is_frmTree);
            frame.dispose();
        }
        else
        {
           NavUnusedLunsFrame c = new NavUnusedLunsFrame(selectedLun_DAO,selectType);
            frame.dispose();
        }

  }
}
