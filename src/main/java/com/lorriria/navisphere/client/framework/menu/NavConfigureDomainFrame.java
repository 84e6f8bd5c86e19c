/*
 * An internal frame that wraps NavConfigureDomainPanel with Help, Cancel, Apply and OK buttons.
 * The constructor sets the size, icon and title, loads the language resources and a FONT1 font,
 * and creates the panel with a reference to this frame. jbInit then builds the buttons, places the
 * panel and buttons with Layouter on the content pane, and wires the listeners. OK runs the same
 * handler as Apply and then disposes the frame. Cancel disposes the frame without applying, and
 * Help opens NavHelpNavigator. btnApply_actionPerformed has an empty body in this class, so Apply
 * does nothing and OK only closes the frame unless a subclass overrides it.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class NavConfigureDomainFrame extends NavStandardInternalFrame {

    //-----------------------------------------------------------------------
    // Members.
    //-----------------------------------------------------------------------

    protected JButton btnHelp;

    /**
     * The buttons are protected, so a subclass can reach them after jbInit has created them.
     */
    protected JButton btnCancel;

    /**
     * jbInit creates this button disabled, and nothing in this class enables it.
     */
    protected JButton btnApply;

    protected JButton btnOK;

    /**
     * Built in the constructor before jbInit, which applies it to all four buttons. If the order
     * were reversed, the buttons would get a null font.
     */
    protected Font font;

    URL url;

    String title;

    NavConfigureDomainPanel configureDomainPanel;

    NAVLanguage NAV = new NAVLanguage();

    //-----------------------------------------------------------------------
    // Constuctor.
    //-----------------------------------------------------------------------
    public NavConfigureDomainFrame(String title) {
        super();

        try {
            url = this.getClass().getResource("NavConfigureDomainFrame.class");

            this.title = title;

            setMaximizable(true);

            setIconifiable(true);

            setClosable(true);

            setResizable(true);

            // Size, preferred size and minimum size are all 485x450, so resizing cannot make the
            // frame smaller than that.
            this.setSize(new Dimension(485, 450));

            this.setPreferredSize(new Dimension(485, 450));

            this.setMinimumSize(new Dimension(485, 450));

            setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"images/menu/nv_configdomain.gif")));

            setVisible(true);

            setTitle(title);

            NAV.initResources();

            font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);

            // The panel is created before jbInit because jbInit adds it to the layout.
            configureDomainPanel = new NavConfigureDomainPanel(this);

            jbInit();

        } catch (Exception e) {
            System.out.println("Exception in NavConfigureDomainFrame" + e.getMessage());
        }
    }

    //-----------------------------------------------------------------------
    // Init.
    //-----------------------------------------------------------------------
    public void jbInit() {
        //-----------------------------------------------------------------------
        // Create and place help button.
        //
        //-----------------------------------------------------------------------
        btnHelp = new JButton();

        btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));

        btnHelp.setFont(font);

        //-----------------------------------------------------------------------
        // Create and place cancel button.
        //
        //-----------------------------------------------------------------------
        btnCancel = new JButton();

        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));

        btnCancel.setFont(font);

        //-----------------------------------------------------------------------
        // Create and place apply button.
        //
        //-----------------------------------------------------------------------
        btnApply = new JButton();

        btnApply.setText(NAV.getProperty("Navisphere.NAV0015"));

        btnApply.setFont(font);

        btnApply.setEnabled(false);

        //-----------------------------------------------------------------------
        // Create and place OK button.
        //
        //-----------------------------------------------------------------------
        btnOK = new JButton();

        btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));

        btnOK.setFont(font);

        //-----------------------------------------------------------------------
        // Now layout the panel.
        //
        //-----------------------------------------------------------------------
        Layouter l = new Layouter(getContentPane());

        //Dimension for displaying the domain panel
        int leftMarginForSW = 5;

        int rightMarginForSW = 995;

        int topMarginForSW = 5;

        int bottomMarginForSW = 860;

        // The domain panel spans 5 to 995 and 5 to 860. The buttons sit in a separate band from
        // 930 to 980, which leaves a gap of 70 units below the panel.
        l.add(configureDomainPanel, leftMarginForSW, topMarginForSW, rightMarginForSW, bottomMarginForSW, true, 0, 0, 0, 0, 0);

        //dimension for displaying the buttons
        l.add(btnHelp, 835, 930, 995, 980, true, 0, 0, 0, 0, 0);

        l.add(btnCancel, 630, 930, 830, 980, true, 0, 0, 0, 0, 0);

        l.add(btnApply, 460, 930, 630, 980, true, 0, 0, 0, 0, 0);

        // The buttons abut left to right: OK 310-460, Apply 460-630 and Cancel 630-830, followed
        // by Help at 835-995 after a 5-unit gap.
        l.add(btnOK, 310, 930, 460, 980, true, 0, 0, 0, 0, 0);

        //-----------------------------------------------------------------------
        // Place event handlers.
        //
        //-----------------------------------------------------------------------
        btnOK.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                // The apply handler runs before dispose, so an exception thrown by
                                // it keeps the frame open.
                                btnApply_actionPerformed(e);
                                dispose();
                            }
                        });

        btnApply.addActionListener(new ActionListener() {
                           public void actionPerformed(ActionEvent e) {
                               btnApply_actionPerformed(e);
                           }
                       });

        btnHelp.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                NavHelpNavigator help = new NavHelpNavigator();
                            }
                        });

        btnCancel.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                btnCancel_actionPerformed(e);
                            }
                        });
    }

    //-----------------------------------------------------------------------
    // Event handlers.
    //
    //-----------------------------------------------------------------------
    public void btnApply_actionPerformed(ActionEvent e) {
    }

    /**
     * Cancel closes the frame without calling the apply handler.
     */
    void btnCancel_actionPerformed(ActionEvent e) {
        this.dispose();
    }
}
