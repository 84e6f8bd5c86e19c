/*
 * Shows a fixed-size Swing internal frame that asks the user to confirm an action, with a
 * read-only wrapped text area, a second label, Yes and No buttons, an optional icon and an
 * optional Yes-to-all button. Each constructor stores the message text and the caller's context
 * (panel, call type, tree DAOs, owning frame), then jbInit places every child with absolute bounds
 * chosen by whether an inner image path was given. Yes runs actionYes, which picks one branch by
 * the panel's exact runtime class name, then callType, deletion type, title or the panel's
 * component name. That branch usually starts the panel's worker thread, closes this frame and
 * shows a success dialog. No runs actionNo, which re-enables the caller's buttons and closes.
 * While modal (the default), show and setVisible(true) do not return until the frame is hidden.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.customUI.NavSubMenuAction;
import com.lorriria.navisphere.client.customUI.iSCSI.NavAddChapPanel;
import com.lorriria.navisphere.client.customUI.iSCSI.NavChapmanagementPanel;
import com.lorriria.navisphere.client.customUI.iSCSI.NavPortPropertiesPanel;
import com.lorriria.navisphere.client.customUI.sancopy.NavSANSessionSummaryIview;
import com.lorriria.navisphere.client.customUI.sancopy.NavSanCreateSessionPanel;
import com.lorriria.navisphere.client.customUI.sancopy.NavSanPropertiesSessionPanel;
import com.lorriria.navisphere.client.customUI.sancopy.NavSanSessionStatusPanel;
import com.lorriria.navisphere.client.customUI.storagesystems.NavConnectivityStatusPanel;
import com.lorriria.navisphere.client.customUI.storagesystems.NavCreateInitiatorRecordIview;
import com.lorriria.navisphere.client.customUI.storagesystems.NavGroupEditInitiatorRecordIview;
import com.lorriria.navisphere.client.framework.menu.NavAddUserPanel;
import com.lorriria.navisphere.client.framework.menu.NavUserManagementPanel;
import com.lorriria.navisphere.client.framework.popup.NavConfigReservedLUNPanel;
import com.lorriria.navisphere.client.framework.popup.NavCreateCloneGroupPanel;
import com.lorriria.navisphere.client.framework.popup.NavCreateCloneGroupTreePanel;
import com.lorriria.navisphere.client.framework.popup.NavCreateFolderPanel;
import com.lorriria.navisphere.client.framework.popup.NavCreateStorageGroupPanel;
import com.lorriria.navisphere.client.framework.popup.NavFolderPropertyFrame;
import com.lorriria.navisphere.client.framework.popup.NavStorageAccessPanel;
import com.lorriria.navisphere.client.framework.popup.NavStorageCachePropertiesPanel;
import com.lorriria.navisphere.client.framework.popup.NavStorageGroupFrame;
import com.lorriria.navisphere.client.framework.popup.NavStorageGroupHostPanel;
import com.lorriria.navisphere.client.framework.popup.NavStorageMemoryPropertiesPanel;
import com.lorriria.navisphere.client.framework.popup.NavStoragePropertiesFrame;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavAddSecondaryImagePanel;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavAllocateIntentLogPanel;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavManageConnectionsIview;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavMirrorPropertiesIview;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.MenuComponent;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.tree.DefaultTreeModel;

/**
 * Implements Runnable because the deletion branches of actionYes call run() directly, on the
 * thread that handled the click, as a timed pause under a wait cursor.
 */
public class NavConfirmDialog extends JInternalFrame implements Runnable {
    /**
     * Localized strings and font names come from this resource object. Every constructor calls
     * initResources first, before any getProperty lookup.
     */
    NAVLanguage NAV = new NAVLanguage();
    /**
     * Default DAO, replaced by the second constructor. Only the UpdateHostInformation branch of
     * actionYes reads it, to build a NavStorageGroupHostPanel.
     */
    NavTreeXmlDAO dao = new NavTreeXmlDAO();
    /**
     * Deletion kind checked by actionYes. The default 0 matches none of the three constants below,
     * so a deletion branch runs only after setType.
     */
    private int type = 0;
    /**
     * Values for setType that pick the RAID group, storage group or folder deletion branch of
     * actionYes.
     */
    public static final int RAID_DELETION = 100;
    public static final int STORAGE_DELETION = 101;
    public static final int FOLDER_DELETION = 102;
    /**
     * Location of this class's own resource. CommonUtility.getBaseFilePath uses it as the base for
     * resolving image and XML file paths.
     */
    URL url = null;

    Border border1;
    JButton jButton1 = new JButton();
    Border border2;
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JFrame frame = null;
    String titleURL = "";
    /**
     * Path of the icon drawn beside the message. Null means no icon, a close box on the frame, and
     * the wider no-image layout in jbInit.
     */
    String innerImageURL = "";
    /**
     * Only the first constructor stores its text1 argument here. The others keep the initial
     * value, and jbInit still calls startsWith on it.
     */
    String text1 = "";
    String text2 = "";
    /**
     * Tag chosen by the caller and matched in actionYes. The UpdateHostInformation and
     * storagesystem tests are case-sensitive, while the panel-tag tests ignore case.
     */
    String callType = "";
    /**
     * Caller panel. Its exact class name picks the branch in actionYes and actionNo, and most
     * branches cast it to that class, so it must not be null when a button is pressed.
     */
    JPanel panel = null;
    /**
     * Group name, DAO and frame title kept by the two constructors that take storage-group
     * arguments.
     */
    String storageName = null;
    NavTreeXmlDAO selected_group ;
    String  title_frame=null;
    JPanel jCompoentPanel = new JPanel();
    JLabel jInnerImageLabel = new JLabel();
    JLabel jText2Label = new JLabel();
    JButton jYesButton = new JButton();
    JButton jNoButton = new JButton();
    Border border3;
    JTextArea jTextArea = new JTextArea();
    Border border4;
    JScrollPane jTextAreaScrollPane = new JScrollPane();
    Border border5;
    /**
     * Set true by the third constructor when no panel is given, and by the fifth constructor when
     * a panel is given.
     */
    boolean storage_group = false;
    /**
     * Owning internal frame. actionYes casts it to NavStoragePropertiesFrame, NavStorageGroupFrame
     * or NavFolderPropertyFrame, depending on callType.
     */
    JInternalFrame jFrame;
    Thread runner = null;
    /**
     * Tree node that the deletion branches name in their messages and remove. It must be set
     * through setSelectedDAO before Yes is pressed whenever type is one of the deletion constants.
     */
    NavTreeXmlDAO selectedDAO;
    /**
     * Added to the frame only by showYesToALLButton. No action listener is attached to it in this
     * class.
     */
    JButton jYesToAllButton = new JButton();


    /**
     * <b>NavConfirmDialog</b> constructor takes the following parameters:
     * Title Bar Border Tittle Bar Color Inner Image URL (if null a corss button will appear, otherwise not) First Text Message (dynamic) Second Text Message.
     *
     * @param frame     of <b>javax.swing.JFrame</b>
     * @param panel     of <b>javax.swing.JPanel</b>
     * @param title     of <b>java.lang.String</b>
     * @param iconPath  of <b>java.lang.String</b>
     * @param innerURL  of <b>java.lang.String</b>
     * @param text1     of <b>java.lang.String</b>
     * @param text2     of <b>java.lang.String</b>
     *
     */
    public NavConfirmDialog(JFrame frame, JPanel panel, String title,
                            String iconPath, String innerURL,
                            String text1, String text2) {
        // Resources must be loaded before the font lookup that follows.
        NAV.initResources();
        // Any exception during setup is caught and ignored, so the frame may come out only partly
        // initialised.
        try {
            this.panel = panel;
            this.text1 = text1;
            jTextArea.setText(text1);
            jTextArea.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));

            this.text2 = text2;
            jText2Label.setText(text2);
            this.innerImageURL = innerURL;
            // Without an inner image the frame gets a close box, and the no-image layout is used
            // in jbInit.
            if (innerURL == null)
                setClosable(true);
            url = getClass().getResource("NavConfirmDialog.class");
            // This constructor loads the frame icon straight from iconPath. The other constructors
            // ignore iconPath and resolve nv_window.gif relative to url.
            setFrameIcon(new ImageIcon(iconPath));
            this.title = title;
            setTitle(title);
            // Fixed 360 by 200 size, not resizable. jbInit positions every child with absolute
            // bounds inside this area.
            setSize(new Dimension(360, 200));
            setResizable(false);
            if (panel != null) {
                if (panel.isShowing()) {
                    Point initPosi = panel.getLocationOnScreen();
                }
            } else {
                Rectangle totalSize = NavMainApplet.scrollPane.getRootPane().getVisibleRect();
                double w = totalSize.getWidth();
                double h = totalSize.getHeight();
                double x = w / 2.0 - this.getWidth() / 2;
                double y = h / 2.0 + this.getHeight() / 2;
                Point place = new Point((int) x, (int) y);
            }
            // Background colour is shared with the main applet.
            setBackground(NavMainApplet.systemBGColor);
            // Must run after the text and image fields are set, because the layout branches read
            // innerImageURL and text1.
            jbInit();
        } catch (Exception e) {
        }
    }

    /**
     * Adds callType and a DAO for actionYes. It does not store text1 in the field, only in the
     * text area.
     */
    public NavConfirmDialog(JFrame frame, JPanel panel, String title, String iconPath, String innerURL, String text1, String text2, String callType, NavTreeXmlDAO dao) {
        NAV.initResources();
        try {
            this.panel = panel;
            jTextArea.setText(text1);
            jTextArea.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));

            this.text2 = text2;
            this.callType = callType;
            // Replaces the default DAO. The UpdateHostInformation branch builds its host panel on
            // this object.
            this.dao = dao;
            jText2Label.setText(text2);
            this.innerImageURL = innerURL;
            if (innerURL == null)
                setClosable(true);

            url = getClass().getResource("NavConfirmDialog.class");
            // The icon comes from nv_window.gif resolved against this class's location; iconPath
            // is not used.
            setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif")));
            this.title = title;
            setTitle(title);
            setSize(new Dimension(360, 200));
            setResizable(false);
            if (panel != null) {
                if (panel.isShowing()) {
                    Point initPosi = panel.getLocationOnScreen();
                }
            } else {
                Rectangle totalSize = NavMainApplet.scrollPane.getRootPane().getVisibleRect();
                double w = totalSize.getWidth();
                double h = totalSize.getHeight();
                double x = w / 2.0 - this.getWidth() / 2;
                double y = h / 2.0 + this.getHeight() / 2;
                Point place = new Point((int) x, (int) y);
            }
            setBackground(NavMainApplet.systemBGColor);

            jbInit();
        } catch (Exception e) {
        }
    }

    /**
     * Storage-group variant. Unlike the others it sets no text-area font and no close box, and it
     * shows itself before returning.
     */
    public NavConfirmDialog(JFrame frame, JPanel panel, String title, String iconPath, String innerURL, String text1, String text2, String callType, String storage_group, NavTreeXmlDAO selected_group, String title_frame) {
          NAV.initResources();
        try {
            this.panel = panel;
            jTextArea.setText(text1);
            this.text2 = text2;
            this.callType = callType;
            this.storageName = storage_group;
            this.selected_group = selected_group;
            this.title_frame = title_frame;
            jText2Label.setText(text2);
            this.innerImageURL = innerURL;
            url = getClass().getResource("NavConfirmDialog.class");
            setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif")));
            this.title = title;
            setTitle(title);
            setSize(new Dimension(360, 200));
            setResizable(false);
            if (panel != null) {
                if (panel.isShowing()) {
                    Point initPosi = panel.getLocationOnScreen();
                }
            } else {
                Rectangle totalSize = NavMainApplet.scrollPane.getRootPane().getVisibleRect();
                double w = totalSize.getWidth();
                double h = totalSize.getHeight();
                double x = w / 2.0 - this.getWidth() / 2;
                double y = h / 2.0 + this.getHeight() / 2;
                Point place = new Point((int) x, (int) y);

                // Marks the storage-group case only when no panel was passed.
                this.storage_group = true;

            }
            setBackground(NavMainApplet.systemBGColor);
            jbInit();
            // Because modal defaults to true, this call blocks inside the constructor until the
            // frame is hidden. On the event thread it pumps events while it waits.
            show();
        } catch (Exception e) {
        }
    }

    /**
     * Variant carrying the owning internal frame, which the storagesystem and storage-group
     * callType branches of actionYes need. Setup failures are printed instead of ignored.
     */
    public NavConfirmDialog(JFrame frame, JPanel panel, String title,
    String iconPath, String innerURL,
    String text1, String text2,String callType,JInternalFrame jFrame) {
        NAV.initResources();
        try {

            this.panel = panel;
            jTextArea.setText(text1);
            this.text2 = text2;
            this.callType = callType;
            this.jFrame = jFrame;
            jText2Label.setText(text2);
            this.innerImageURL = innerURL;
            url = getClass().getResource("NavConfirmDialog.class");
            setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif")));
            this.title = title;
            setTitle(title);
            setSize(new Dimension(360, 200));
            setResizable(false);
            if (panel != null) {
                if (panel.isShowing()) {
                    Point initPosi = panel.getLocationOnScreen();
                }
            } else {
                Rectangle totalSize = NavMainApplet.scrollPane.getRootPane().getVisibleRect();
                double w = totalSize.getWidth();
                double h = totalSize.getHeight();
                double x = w / 2.0 - this.getWidth() / 2;
                double y = h / 2.0 + this.getHeight() / 2;
                Point place = new Point((int) x, (int) y);
            }
            setBackground(NavMainApplet.systemBGColor);
            jbInit();

            } catch (Exception e) {
            e.printStackTrace();
            }
            }

    /**
     * Combines the storage-group arguments with the owning frame. It has no placement branch and
     * sets storage_group whenever a panel is supplied.
     */
    public NavConfirmDialog(JFrame frame, JPanel panel, String title, String iconPath, String innerURL, String text1, String text2,
                            String callType, String storage_group, NavTreeXmlDAO selected_group, String title_frame,JInternalFrame jFrame) {
    NAV.initResources();
        try {

            this.panel = panel;
            jTextArea.setText(text1);
            this.text2 = text2;
            this.callType = callType;
            this.storageName = storage_group;
            this.selected_group = selected_group;
            this.title_frame = title_frame;
            this.jFrame = jFrame;
            jText2Label.setText(text2);
            this.innerImageURL = innerURL;
            url = getClass().getResource("NavConfirmDialog.class");
            setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif")));
            this.title = title;
            setTitle(title);
            setSize(new Dimension(360, 200));
            setResizable(false);
            if (panel != null) {
                this.storage_group = true;
            }
            setBackground(NavMainApplet.systemBGColor);
            jbInit();

            } catch (Exception e) {
            e.printStackTrace();
            }
            }

    public void showYesToALLButton(){
        // Call after construction. The bounds set here replace those from jbInit, placing Yes at x
        // 164, Yes-to-all at 233 and No at 343. The new button starts disabled, so the caller must
        // enable it and attach its own listener.
        jYesToAllButton.setText(NAV.getProperty("Navisphere.NAV0086"));
        jYesToAllButton.setMnemonic('T');
        jYesToAllButton.setEnabled(false);
        jYesToAllButton.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
        jYesToAllButton.setBounds(new Rectangle(233,88,104,23));
        jYesButton.setBounds(new Rectangle(164,87,62,23));
        jNoButton.setBounds(new Rectangle(343,88,60,23));
        jCompoentPanel.add(jYesToAllButton,null);
    }

    //Component initialization
    private void jbInit() throws Exception {
        // Borders created here. border2 goes on the scroll pane only inside the layout branches,
        // and border5 later replaces it on the scroll pane.
        border2 = BorderFactory.createLineBorder(Color.darkGray, 1);
        border3 = BorderFactory.createLineBorder(Color.gray, 1);
        border4 = BorderFactory.createEmptyBorder();
        border5 = new EtchedBorder(EtchedBorder.LOWERED,Color.white,new Color(142, 142, 142));
        // The panel uses a null layout, so every child below needs explicit bounds or it will not
        // appear.
        jCompoentPanel.setMinimumSize(new Dimension(380, 150));
        jCompoentPanel.setPreferredSize(new Dimension(380, 150));
        jCompoentPanel.setBounds(new Rectangle(3, 4, 390, 121));
        jCompoentPanel.setLayout(null);
        // Picks one of three layouts: no image and text starting with the NAV0824 property, no
        // image otherwise, or an image. Only the image case shifts the scroll pane to x 35 and
        // narrows it to 300, leaving room for a 27 by 27 icon at x 9.
        if (innerImageURL == null && text1.startsWith(NAV.getProperty("Navisphere.NAV0824"))){
            jTextAreaScrollPane.setBounds(new Rectangle(10, 7, 330, 105 ));
           jTextAreaScrollPane.setFont(new Font(NAV.getProperty("Navisphere.FONT2"), Font.PLAIN, 11));
            jTextAreaScrollPane.setBorder(border2);
            jText2Label.setBounds(new Rectangle(10, 108, 229, 19));
            jText2Label.setFont(new Font(NAV.getProperty("Navisphere.FONT2"), Font.PLAIN, 11));
            System.out.println("IMGAE STORAGE NULL");
        }
        else if (innerImageURL == null){
            jTextAreaScrollPane.setBounds(new Rectangle(10, 7, 330,  105 ));
            jTextAreaScrollPane.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
            jText2Label.setBounds(new Rectangle(10, 108, 229, 19));
            System.out.println("IMGAE  NULL");
        } else {
            jInnerImageLabel.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
            jInnerImageLabel.setForeground(Color.black);
            jInnerImageLabel.setHorizontalAlignment(SwingConstants.LEFT);
            jInnerImageLabel.setIcon(new ImageIcon(innerImageURL));
            jInnerImageLabel.setBounds(new Rectangle(9, 12, 27, 27));
            jTextAreaScrollPane.setBounds(new Rectangle(35, 7, 300,  105));
            jTextAreaScrollPane.setFont(new Font(NAV.getProperty("Navisphere.FONT2"), Font.PLAIN, 11));
            jTextAreaScrollPane.setBorder(border2);
            jText2Label.setBounds(new Rectangle(10, 108, 229, 19));
            jText2Label.setFont(new Font(NAV.getProperty("Navisphere.FONT2"), Font.PLAIN, 11));
            System.out.println("IMGAE NULL ELSE");
        }
        // Overrides whatever label font the branches above set, so the label always ends up with
        // FONT4 at 12 points.
        jText2Label.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
        jText2Label.setForeground(Color.black);
        jYesButton.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
        jYesButton.setMnemonic('Y');
        jYesButton.setText(NAV.getProperty("Navisphere.NAV0527"));
        // Both no-image cases put the buttons at y 140; with an image they sit at y 130.
        if (innerImageURL == null && text1.startsWith(NAV.getProperty("Navisphere.NAV0824"))) {
            jYesButton.setBounds(new Rectangle(215, 140, 60, 26));
        } else if(innerImageURL == null)
            jYesButton.setBounds(new Rectangle(215, 140, 60, 26));
        else    
            jYesButton.setBounds(new Rectangle(215, 130, 60, 26));
                
        // Built-in listener for Yes. Listeners added later through addYes_No_actionListener also
        // run on each click.
        jYesButton.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        jYesButton_actionPerformed(e);
                    }
                });
        jNoButton.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
        jNoButton.setMnemonic('N');
        jNoButton.setText(NAV.getProperty("Navisphere.NAV0051"));
        if (innerImageURL == null && text1.startsWith(NAV.getProperty("Navisphere.NAV0824"))){
            jNoButton.setBounds(new Rectangle(280, 140, 60, 26));
        } else if (innerImageURL == null)
            jNoButton.setBounds(new Rectangle(280, 140, 60, 26));
        else 
            jNoButton.setBounds(new Rectangle(280, 130, 60, 26));
           
        jNoButton.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        jNoButton_actionPerformed(e);
                    }
                });

        // Wrapped, read-only text. The scroll pane below adds a vertical scroll bar when the
        // message is taller than the area.
        jTextArea.setLineWrap(true);
        jTextArea.setBorder(border4);
        jTextArea.setEditable(false);
        jTextArea.setFont(new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 12));
        jTextAreaScrollPane.getViewport().setBackground(Color.white);

        // This etched border replaces border2 set in the layout branches, so the etched border is
        // the one shown.
        jTextAreaScrollPane.setBorder(border5);
        jCompoentPanel.add(jTextAreaScrollPane, null);
        jCompoentPanel.add(jText2Label, null);
        jCompoentPanel.add(jInnerImageLabel, null);
        jCompoentPanel.add(jNoButton, null);
        jCompoentPanel.add(jYesButton, null);
        // Makes the text area the viewport's view. Adding it to the panel directly would lose
        // scrolling.
        jTextAreaScrollPane.getViewport().add(jTextArea, null);
        getContentPane().add(jCompoentPanel, null);
        // With line wrap on, long text scrolls only vertically.
        jTextAreaScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jTextAreaScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        jTextAreaScrollPane.setAutoscrolls(false);

        // Each time the frame is shown the caret moves to the start, so the view scrolls back to
        // the top of the message.
        addComponentListener(new ComponentAdapter() {

                    public void componentShown(ComponentEvent e) {
                        jTextArea.setCaretPosition(0);
                    }
                });
    }

    /**
     * <b>addYes_No_actionListener</b> : public method to add an actionListener to 'Yes' and 'NO' buttons.
     *
     * @param evt of <b>java.ActionListener</b>
     */
    public void addYes_No_actionListener(ActionListener evt) {
        // One listener gets events from both buttons, so it must tell Yes from No by event source
        // or command. It runs alongside actionYes or actionNo, not in place of them.
        jYesButton.addActionListener(evt);
        jNoButton.addActionListener(evt);
    }

    void jYesButton_actionPerformed(ActionEvent e) {
        actionYes();
    }

    void jNoButton_actionPerformed(ActionEvent e) {
        actionNo();
    }
/**
 * Tests run in the order written and only the first match runs. Class-name tests come before the
 * callType, type, title and component-name tests, so a listed panel class wins even when a
 * deletion type is set. After any branch the shared tail sets NavSubMenuAction.m_s_isSAnCopyDelete
 * to true and hides and disposes the frame.
 */
public void actionYes() {

        // The fully qualified name is compared, ignoring case, so only the exact class matches and
        // subclasses of a listed panel fall through.
        if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavAllocateLogPanel")) {
            ((NavAllocateLogPanel) this.panel).btnOK.setEnabled(false);
            ((NavAllocateLogPanel) this.panel).btnHelp.setEnabled(false);
            // The frame is closed before updateAllocate runs, so the success dialog appears after
            // the confirmation has gone.
            this.setVisible(false);
            this.dispose();
            this.transferFocus();
            ((NavAllocateLogPanel) this.panel).updateAllocate();
            ((NavAllocateLogPanel) this.panel).showSuccesDialog();
        }
            
        else if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavLUNPropertyPanel")) {
            ((NavLUNPropertyPanel) this.panel).btnOK.setEnabled(false);
            ((NavLUNPropertyPanel) this.panel).btnCancel.setEnabled(false);
            ((NavLUNPropertyPanel) this.panel).btnApply.setEnabled(false);
            ((NavLUNPropertyPanel) this.panel).setRequestFocusEnabled(true);
            // Here focus leaves the frame before it is hidden, then the panel's XML update runs
            // and its success dialog is shown.
            this.transferFocus();
            this.setVisible(false);
            this.dispose();
            ((NavLUNPropertyPanel) this.panel).updateStorageXML();
            ((NavLUNPropertyPanel) this.panel).showSuccesDialog();
        }
            
        else if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavMigrationPanel")) {
            NavMigrationPanel panelMigrationPanel = (NavMigrationPanel) this.panel;



            // The panel itself is the Runnable. The daemon flag keeps this worker from holding the
            // JVM open, and the success dialog is shown right away without waiting for the worker
            // to finish.
            panelMigrationPanel.m_lunThread = new Thread(panelMigrationPanel,
                    NAV.getProperty("Navisphere.NAV1580"));
            panelMigrationPanel.m_lunThread.setDaemon(true);

            panelMigrationPanel.m_lunThread.start();
            panelMigrationPanel.btnOk.setEnabled(false);
            panelMigrationPanel.btnCancel.setEnabled(false);

            this.setVisible(false);
            this.dispose();
            panelMigrationPanel.showSuccesDialog();
        }
                    else if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.customUI.iSCSI.NavAddChapPanel")) {
            NavAddChapPanel navAddChapPanelPanel = (NavAddChapPanel) this.panel;



            // The OK button is disabled before the worker starts, so it cannot be pressed again
            // while the worker runs.
            navAddChapPanelPanel.m_lunThread = new Thread(navAddChapPanelPanel,"start thread");
            navAddChapPanelPanel.m_lunThread.setDaemon(true);
            navAddChapPanelPanel.btnOk.setEnabled(false);
            navAddChapPanelPanel.m_lunThread.start();
            this.setVisible(false);
            this.dispose();
            navAddChapPanelPanel.showSuccesDialog();
        }
        
        else if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.customUI.iSCSI.NavChapmanagementPanel")) {
             // No worker is started in this branch; it only closes the frame and reports success.
             NavChapmanagementPanel navChapmanagementPanel = (NavChapmanagementPanel) this.panel;
             this.setVisible(false);
             this.dispose();
             navChapmanagementPanel.showSuccesDialog();
        }
            else if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.customUI.iSCSI.NavPortPropertiesPanel")) {
        NavPortPropertiesPanel navPortPropertiesPanel = (NavPortPropertiesPanel)this.panel;
        this.setVisible(false);
        this.dispose();
            try {
                // When reached from the Yes button, this one-second sleep runs on the event
                // thread, so the UI does not repaint until the success dialog is created.
                Thread.sleep(1000);
            } catch (Exception e) {
            }
            navPortPropertiesPanel.showSuccesDialog();

            }
            
        
        else if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavCreateRaidGroup")) {
            NavCreateRaidGroup paneNavCreateRaidGroup = (NavCreateRaidGroup) this.panel;



            // The worker is started before updateThisPanel, so the panel refresh may run while the
            // worker is still busy.
            paneNavCreateRaidGroup.runner = new Thread(paneNavCreateRaidGroup,
                    NAV.getProperty("Navisphere.NAV1580"));
            paneNavCreateRaidGroup.runner.setDaemon(true);


            paneNavCreateRaidGroup.runner.start();
            
            this.setVisible(false);
            this.dispose();
            paneNavCreateRaidGroup.updateThisPanel();
            paneNavCreateRaidGroup.showSuccesDialog();
        }
                      else if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.NavConfigReservedLUNPanel")) {
            // Worker first, then OK, Apply and Cancel are disabled, then the success dialog is
            // shown without waiting for the worker.
            NavConfigReservedLUNPanel navconfig = (NavConfigReservedLUNPanel) this.panel;



            navconfig.m_lunThread = new Thread(navconfig,
                    NAV.getProperty("Navisphere.NAV1580"));
            navconfig.m_lunThread.setDaemon(true);

            navconfig.m_lunThread.start();
            navconfig.m_jbtnOk.setEnabled(false);
            navconfig.m_jbtnApply.setEnabled(false);
            navconfig.m_jbtnCancel.setEnabled(false);



            this.setVisible(false);
            this.dispose();
            navconfig.showSuccesDialog();

            
        }
        else if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavBindLunPanel")) {
            // This local panel shadows the field. The later casts of this.panel refer to the same
            // object.
            NavBindLunPanel panel = (NavBindLunPanel) this.panel;

            panel.runner = new Thread(panel,
                    NAV.getProperty("Navisphere.NAV1580"));
            panel.runner.setDaemon(true);
            panel.runner.start();

            this.setVisible(false);
            this.dispose();
            ((NavBindLunPanel) this.panel).updateThisPanel();
            ((NavBindLunPanel) this.panel).showSuccesDialog();
        }
        else if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.menu.NavUserManagementPanel")) {

            // The frame is only hidden here. The shared tail at the end of the method disposes it.
            NavUserManagementPanel umPanel = (NavUserManagementPanel) this.panel;
            ((NavUserManagementPanel) this.panel).runner = new Thread(umPanel, "start thread");



            ((NavUserManagementPanel) this.panel).runner = new Thread(umPanel,
                    NAV.getProperty("Navisphere.NAV1580"));

            ((NavUserManagementPanel) this.panel).runner.setDaemon(true);

            ((NavUserManagementPanel) this.panel).runner.start();


            this.setVisible(false);
        }
        else if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavAddClonePanel")) {
            // After starting the worker, the panel updates its tree and shows success, all without
            // waiting for the worker.
            NavAddClonePanel panel = (NavAddClonePanel) this.panel;

            panel.runner = new Thread(panel,
                    NAV.getProperty("Navisphere.NAV1580"));
            panel.runner.setDaemon(true);
            panel.runner.start();

            this.setVisible(false);
            this.dispose();
            panel.updateTree();
            panel.showSuccesDialog();
        }
        else if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavStartSessionPanel")) {
            // OK and Cancel are disabled before the worker starts and are re-enabled only by
            // actionNo.
            NavStartSessionPanel panel = (NavStartSessionPanel) this.panel;

            panel.runner = new Thread(panel,
                    NAV.getProperty("Navisphere.NAV1580"));
            panel.runner.setDaemon(true);
            panel.jOKButton.setEnabled(false);
            panel.jCancelButton.setEnabled(false);
            panel.runner.start();

            this.setVisible(false);
            this.dispose();
            panel.showSuccesDialog();
        }
        else if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavActivateSnapshotPanel")) {
            NavActivateSnapshotPanel panel = (NavActivateSnapshotPanel) this.panel;

            panel.runner = new Thread(panel,
                    NAV.getProperty("Navisphere.NAV1580"));
            panel.runner.setDaemon(true);
            panel.jOKButton.setEnabled(false);
            panel.jCancelButton.setEnabled(false);
            panel.runner.start();

            this.setVisible(false);
            this.dispose();
            panel.updateTree();
            panel.showSuccesDialog();
        }
        else if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavCreateSnapShotPanel")) {
            // Unlike its neighbours, this branch shows no success dialog after updating the tree.
            NavCreateSnapShotPanel panel = (NavCreateSnapShotPanel) this.panel;

            panel.runner = new Thread(panel,
                    NAV.getProperty("Navisphere.NAV1580"));
            panel.runner.setDaemon(true);
            panel.jOkButton.setEnabled(false);
            panel.jApplyButton.setEnabled(false);
            panel.jCancelButton.setEnabled(false);
            panel.runner.start();

            this.setVisible(false);
            this.dispose();
            panel.updateTree();
        }
        else if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.menu.NavChangePasswordPanel")) {
            // Only closes the frame; the password panel does its own work.
            this.setVisible(false);
            this.dispose();
        }
        else if (this.callType.equals("UpdateHostInformation")) {
            // Reached only when the panel's class matched none of the tests above. The host update
            // runs only when getInternalFrame returns a non-null array, and afterwards each
            // frame's storage tree is redrawn.
            NavStorageGroupHostPanel hostPanel = new NavStorageGroupHostPanel(dao);
            JInternalFrame[] frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
            if (frames != null) {
                hostPanel.callfromsglun();
                for (int k = 0; k < frames.length; k++) {
                    ((NavInternalFrame) frames[k]).nttp.storageTree.updateUI();
                    ((NavInternalFrame) frames[k]).nttp.storageTree.repaint();
                }
            }
            this.setVisible(false);
            this.dispose();
            // The success message is the NAV0777 text followed by the NAV0080 text, shown with no
            // info icon.
            String dlgTitle = NAV.getProperty("Navisphere.NAV0774");
            String msg = NAV.getProperty("Navisphere.NAV0777") + NAV.getProperty("Navisphere.NAV0080");
            // This local url shadows the field, but it is resolved from the field this.url.
            String url = CommonUtility.getBaseFilePath(this.url, "/images/tree/nv_window.gif");
            JFrame f = new JFrame();
            NavSuccessErrorDialog showdialog = new NavSuccessErrorDialog(f,
                    null, msg, url, null, dlgTitle);
            NavMainApplet.desktop.add(showdialog);
        }

        else if (this.callType.equals("storagesystem")) {
            // Needs a constructor that stored jFrame. The success dialog is shown while the frame
            // is hidden and before it is disposed.
            NavStoragePropertiesFrame storageFrame = (NavStoragePropertiesFrame) this.jFrame;
            this.setVisible(false);
            storageFrame.showSuccesDialog();
            this.dispose();
        }

        else if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.NavStorageCachePropertiesPanel")) {
            ((NavStorageCachePropertiesPanel) this.panel).showSuccesDialog();
            this.setVisible(false);
            this.dispose();
        }else
        if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.NavStorageMemoryPropertiesPanel")) {
            ((NavStorageMemoryPropertiesPanel) this.panel).showSuccesDialog();
            this.setVisible(false);
            this.dispose();
        }
        
        else if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.NavStorageAccessPanel")) {
                    ((NavStorageAccessPanel) this.panel).showSuccesDialog();
                    this.setVisible(false);
                    this.dispose();
                }
        else if (this.type == RAID_DELETION) {
            // The name is copied before removal, so both messages can still name the group.
            String s = new String(this.selectedDAO.getName());
            boolean raidDeleted = false;

            try {
                this.run();
                removeNodeFromTree(selectedDAO);
            } catch (Exception e) {
                raidDeleted = true;
                showSuccesDialog("Error in Destroy RAID Group " + s);
            }
            this.setVisible(false);
            this.dispose();
            if (!raidDeleted)
                showSuccesDialog("Success: Destroy RAID Group " + s);
        }
        else if (this.type == STORAGE_DELETION) {
            // Same flow as the RAID case, and it also rewrites the FILE21 XML document. A failure
            // anywhere in the try, including parsing or writing FILE21, shows the error message
            // instead of success.
            String s = new String(this.selectedDAO.getName());
            boolean storageGroupDeleted = false;
            try {
                this.run();
                // The series id is read from the node's storage object before the node is removed.
                String seriesId = CommonUtility.getObjectById(selectedDAO.getStorageId()).getSeriesId();
                removeNodeFromTree(selectedDAO);
                // FILE21 loses the group's row of its series, as create and rename keep it in step.
                String sgFile = CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE21"));
                // FILE21 is parsed from disk with a fresh DocumentBuilder each time. It is
                // resolved against url the same way as the image paths.
                org.w3c.dom.Document sgDoc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new java.io.File(sgFile));
                org.w3c.dom.NodeList rows = sgDoc.getElementsByTagName("s");
                // getElementsByTagName returns a live list, so removing item i shifts the later
                // items. Walking from the end keeps the remaining indexes valid: with rows a, b
                // and c, removing c at 2 and then b at 1 needs no correction.
                for (int i = rows.getLength() - 1; i >= 0; i--) {
                    org.w3c.dom.Element row = (org.w3c.dom.Element) rows.item(i);
                    // A row is dropped only if its id attribute is groupid, its value equals the
                    // deleted node's object id, and its parent's seriesId matches. Rows for the
                    // same group id under another series stay.
                    if ("groupid".equals(row.getAttribute("id")) && row.getAttribute("value").equals(selectedDAO.getObjectId())
                            && seriesId.equals(((org.w3c.dom.Element) row.getParentNode()).getAttribute("seriesId")))
                        row.getParentNode().removeChild(row);
                }
                // The edited document is written back to the same file.
                CommonUtility.updateXML(sgDoc.getChildNodes(), sgFile);
            } catch (Exception e) {
                storageGroupDeleted = true;
                showSuccesDialog("Error in Destroy Storage Group" + s);
            }
            this.setVisible(false);
            this.dispose();
            if (!storageGroupDeleted)
                showSuccesDialog("Success: Destroy Storage Group " + s);
        }
        else if (this.type == FOLDER_DELETION) {
            // Folder messages use the object id instead of the name, after the NAV0662 error text
            // or the NAV0654 success text.
            String s = new String(this.selectedDAO.getObjectId());
            boolean folderDeleted = false;
            try {
                this.run();
                removeNodeFromTree(selectedDAO);
            } catch (Exception e) {
                folderDeleted = true;
                showSuccesDialog(NAV.getProperty("Navisphere.NAV0662") + s);
            }
            this.setVisible(false);
            this.dispose();
            if (!folderDeleted) {
                showSuccesDialog(NAV.getProperty("Navisphere.NAV0654") + s);
            }
        }
        else if (this.callType.equalsIgnoreCase("sgLunsPanel")) {
            // Hides the frame and hands the confirmation to the storage group frame's LUN panel.
            this.setVisible(false);
            ((NavStorageGroupFrame) this.jFrame).luns_panel.actionYes();
            this.dispose();
        }
        else if (this.callType.equalsIgnoreCase("LUNFolderPanel")) {
            ((NavFolderPropertyFrame) this.jFrame).luns_panel.actionYes();
            this.dispose();
        }
        else if (this.callType.equalsIgnoreCase("sgHostPanel")) {
            this.setVisible(false);
            ((NavStorageGroupFrame) this.jFrame).hosts.actionYes();
            this.dispose();
        }
        else if (this.callType.equalsIgnoreCase("storagegroupgeneral")) {
            this.setVisible(false);
            ((NavStorageGroupFrame) this.jFrame).general.showSuccesDialog();
            this.dispose();
        }
        else if (this.getTitle().equals(NAV.getProperty("Navisphere.NAV1626"))) {
            this.setVisible(false);
            this.dispose();
            showSuccesDialog(NAV.getProperty("Navisphere.NAV1722"));
        }
        else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.mirrorview.NavAddSecondaryImagePanel")){
             // Here the success dialog is shown before the worker thread starts.
             this.setVisible(false);
             this.dispose();
             NavAddSecondaryImagePanel panel = (NavAddSecondaryImagePanel)this.panel;
             this.dispose();
             panel.showSuccesDialog();
             panel.runner = new Thread(panel);
             panel.runner.setDaemon(true);
             panel.runner.start();
        }
        else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.mirrorview.NavAllocateIntentLogPanel")){
            this.setVisible(false);
            this.dispose();
            NavAllocateIntentLogPanel panel = (NavAllocateIntentLogPanel)this.panel;

            // The success dialog appears only when the panel's intendLog flag is false; otherwise
            // the frame just closes.
            if(!panel.intendLog){
                panel.showSuccesDialog();
                this.dispose();
            }
        } else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavLunToSGPanel")){
            this.setVisible(false);
            this.dispose();
        }

        else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.NavCreateCloneGroupPanel")){

            // The frame is disposed before the worker starts, then success is shown without
            // waiting for the worker.
            NavCreateCloneGroupPanel panel = (NavCreateCloneGroupPanel)this.panel;
            this.dispose();
            panel.runner = new Thread(panel);
            panel.runner.setDaemon(true);
            panel.runner.start();
            panel.showSuccesDialog();
        }
        else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.NavCreateCloneGroupTreePanel")){

            NavCreateCloneGroupTreePanel panel = (NavCreateCloneGroupTreePanel)this.panel;
            this.dispose();
            panel.runner = new Thread(panel);
            panel.runner.setDaemon(true);
            panel.runner.start();
            panel.showSuccesDialog();
        }
        else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavAllocateLogTreePanel")){
            // Builds a new NavAllocateLogTreePanel instead of using this.panel, then runs it and
            // shows its success dialog.
            NavAllocateLogTreePanel panel = new NavAllocateLogTreePanel();
            panel.runner = new Thread(panel);
            panel.runner.setDaemon(true);
            panel.runner.start();
            panel.showSuccesDialog();
            this.setVisible(false);
            this.dispose();
            this.transferFocus();
        } else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.NavCreateStorageGroupPanel")){
            NavCreateStorageGroupPanel panel = (NavCreateStorageGroupPanel)this.panel;
            this.dispose();
            panel.runner = new Thread(panel);
            panel.runner.setDaemon(true);
            panel.runner.start();
            this.setVisible(false);
            // The static duplicate flag is read right after the worker starts, without waiting for
            // it. It decides between the tree update with success and the NAV0197 error message.
            if(!NavCreateStorageGroupPanel.m_s_isDuplicate){
                panel.updateTree();
                panel.showSuccesDialog();
            } else{
                panel.showErrorMessage(NAV.getProperty("Navisphere.NAV0197"));
            }
            
        } else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.NavCreateFolderPanel")){
            // No worker thread here; the tree update and success dialog run directly.
            NavCreateFolderPanel panel = (NavCreateFolderPanel)this.panel;
            this.dispose();
            panel.updateTree();
            panel.showSuccesDialog();
        } else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.menu.NavAddUserPanel")){
            this.dispose();
            NavAddUserPanel panel = (NavAddUserPanel)this.panel;
            NavUserManagementPanel umPanel = (NavUserManagementPanel)this.panel;
            panel.updateUser();
            umPanel.showSuccesDialog();
        }else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.customUI.sancopy.NavSanCreateSessionPanel")){
            // The session create and session properties panels share one flow: dispose, start the
            // worker, hide, update the tree, show success.
            NavSanCreateSessionPanel panel = (NavSanCreateSessionPanel)this.panel;
            this.dispose();
            panel.runner = new Thread(panel);
            panel.runner.setDaemon(true);
            panel.runner.start();
            this.setVisible(false);
            panel.updateTree();
            panel.showSuccesDialog();
            
        }else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.customUI.sancopy.NavSanPropertiesSessionPanel")){
            NavSanPropertiesSessionPanel panel = (NavSanPropertiesSessionPanel)this.panel;
            this.dispose();
            panel.runner = new Thread(panel);
            panel.runner.setDaemon(true);
            panel.runner.start();
            this.setVisible(false);
            panel.updateTree();
            panel.showSuccesDialog();
        }else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.customUI.sancopy.NavSanSessionStatusPanel")){
            NavSanSessionStatusPanel panel = (NavSanSessionStatusPanel)this.panel;
            // Only calls the panel's start method; the shared tail closes this frame.
            panel.start();


        }else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.customUI.storagesystems.NavConnectivityStatusPanel")){
            NavConnectivityStatusPanel panel = (NavConnectivityStatusPanel)this.panel;


            // The connectivity worker runs on a daemon thread named by NAV1580, and the success
            // dialog is shown right after it starts.
            panel.m_connectivityThread = new Thread(panel, NAV.getProperty("Navisphere.NAV1580"));
            panel.m_connectivityThread.setDaemon(true);

            panel.m_connectivityThread.start();
            this.setVisible(false);
            this.dispose();
            panel.showSuccesDialog();
        } else if(this.panel!=null&&this.panel.getName()!=null&&this.panel.getName().equalsIgnoreCase("CreateInitiatorRecord")){
           NavCreateInitiatorRecordIview.isYesButtonClicked(true);
            this.setVisible(false);
            this.dispose();
        } else if(this.panel!=null&&this.panel.getName()!=null&&this.panel.getName().equalsIgnoreCase("GroupEditConfirmDialog")){
            NavGroupEditInitiatorRecordIview.isYesButtonClicked(true);
            this.setVisible(false);
            this.dispose();
        } else if(this.panel!=null&&this.panel.getName()!=null&&this.panel.getName().equalsIgnoreCase("NavSANSessionSummaryIview")){
            NavSANSessionSummaryIview.isYesNoValue(true);
            this.setVisible(false);
            this.dispose();
        } else if(this.panel!=null&&this.panel.getName()!=null&&this.panel.getName().equalsIgnoreCase("Mirror View Properties")){
            NavMirrorPropertiesIview.m_s_isConfirmConnection = true;
            this.setVisible(false);
            this.dispose();
        } else if(this.panel!=null&&this.panel.getName()!=null&&this.panel.getName().equalsIgnoreCase("Manage Mirror View Connections")){
            NavManageConnectionsIview.m_s_isConfirmConnection = true;
            this.setVisible(false);
            this.dispose();
        }
        else if(this.panel.getClass().getName().equalsIgnoreCase("javax.swing.JPanel")){
            this.setVisible(false);
            this.dispose();
        }
        // Runs after every branch of the chain, even ones that already disposed the frame, so each
        // Yes sets this static flag to true.
        NavSubMenuAction.m_s_isSAnCopyDelete = true;
        this.setVisible(false);
        this.dispose();
    }

    /**
     * Mirrors actionYes for the No answer: it restores buttons the caller disabled before asking,
     * and any class without its own branch falls to the final else, which just closes. It sets no
     * shared flag.
     */
    public void actionNo() {

        // Re-enables OK and Cancel on the log panel before closing.
        if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavAllocateLogPanel")) {
            ((NavAllocateLogPanel) this.panel).btnOK.setEnabled(true);
            ((NavAllocateLogPanel) this.panel).btnCancel.setEnabled(true);
            ((NavAllocateLogPanel) this.panel).btnCancel.setRequestFocusEnabled(true);
            this.transferFocus();

            this.setVisible(false);
            this.dispose();
        }
        else if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavCreateRaidGroup")) {
            ((NavCreateRaidGroup) this.panel).jApplyButton.setEnabled(true);
            ((NavCreateRaidGroup) this.panel).setRequestFocusEnabled(true);
            ((NavCreateRaidGroup) this.panel).jCancelButton.setEnabled(true);
            this.transferFocus();

            ((NavCreateRaidGroup) this.panel).jApplyButton.setEnabled(true);
            ((NavCreateRaidGroup) this.panel).jApplyButton.setRequestFocusEnabled(true);

            this.setVisible(false);
            this.dispose();
        }else if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavBindLunPanel")) {
            ((NavBindLunPanel) this.panel).jApplyButton.setEnabled(true);
            ((NavBindLunPanel) this.panel).setRequestFocusEnabled(true);
            this.transferFocus();

            ((NavBindLunPanel) this.panel).jApplyButton.setEnabled(true);
            ((NavBindLunPanel) this.panel).jApplyButton.setRequestFocusEnabled(true);
            this.setVisible(false);
            this.dispose();
        }
        else  if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavAddClonePanel")) {
            NavAddClonePanel panel = (NavAddClonePanel) this.panel;

            panel.setRequestFocusEnabled(true);
            panel.jApplyButton.setEnabled(true);
            panel.jApplyButton.setRequestFocusEnabled(true);
            this.transferFocus();
            this.setVisible(false);
            this.dispose();
        }
        else  if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavStartSessionPanel")) {
            NavStartSessionPanel panel = (NavStartSessionPanel) this.panel;

                // Re-enables the same OK and Cancel buttons that the Yes branch disables.
                panel.jOKButton.setEnabled(true);
                panel.jCancelButton.setEnabled(true);

            this.setVisible(false);
            this.dispose();
        }
        else  if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavActivateSnapshotPanel")) {
            NavActivateSnapshotPanel panel = (NavActivateSnapshotPanel) this.panel;

            panel.jOKButton.setEnabled(true);
            panel.jCancelButton.setEnabled(true);
            this.setVisible(false);
            this.dispose();
        }
        else if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.menu.NavAddUserPanel")){
            this.setVisible(false);
            this.dispose();
        } else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.menu.NavChangePasswordPanel")) {
            this.setVisible(false);
            this.dispose();
        } else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.NavStorageCachePropertiesPanel")) {
            this.setVisible(false);
            this.dispose();
        } else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.NavStorageMemoryPropertiesPanel")) {
            this.setVisible(false);
            this.dispose();
        } else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.NavStorageGroupGeneralPanel")) {
            this.setVisible(false);
            this.dispose();
        } else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.customUI.snapview.NavCloneFeaturePropertiesIview")) {
            this.setVisible(false);
            this.dispose();
        } else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavAllocateLogTreePanel")) {
            this.setVisible(false);
            this.dispose();
        } else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.customUI.snapview.NavCloneFeaturePropertiesTreeview")) {
            this.setVisible(false);
            this.dispose();
        } else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.NavStorageGroupHostPanel")) {
            this.setVisible(false);
            this.dispose();
        } else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.NavLunToSGPanel")) {
            this.setVisible(false);
            this.dispose();
        }
        else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.mirrorview.NavAddSecondaryImagePanel")){
            this.setVisible(false);
            this.dispose();
        }
        else if(this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.mirrorview.NavAllocateIntentLogPanel")){
            this.setVisible(false);
            this.dispose();
        }

        else if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.NavCreateCloneGroupPanel") ){
            this.setVisible(false);
            this.dispose();
        }
        else if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.NavCreateCloneGroupTreePanel") ){
            this.setVisible(false);
            this.dispose();
        }
        else if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.framework.popup.NavCreateStorageGroupPanel") ){
            this.setVisible(false);
            this.dispose();
        }
        else if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.customUI.sancopy.NavSanCreateSessionPanel") ){
            this.setVisible(false);
            this.dispose();
        }
        else if (this.panel.getClass().getName().equalsIgnoreCase("com.lorriria.navisphere.client.customUI.storagesystems.NavConnectivityStatusPanel") ){
            this.setVisible(false);
            this.dispose();
        }else if(this.panel!=null&&this.panel.getName()!=null&&this.panel.getName().equalsIgnoreCase("CreateInitiatorRecord")){
            this.setVisible(false);
            this.dispose();
            NavCreateInitiatorRecordIview.isYesButtonClicked(false);
        }else if(this.panel!=null&&this.panel.getName()!=null&&this.panel.getName().equalsIgnoreCase("GroupEditConfirmDialog")){
            this.setVisible(false);
            this.dispose();
            NavGroupEditInitiatorRecordIview.isYesButtonClicked(false);
        } else if(this.panel!=null&&this.panel.getName()!=null&&this.panel.getName().equalsIgnoreCase("NavSANSessionSummaryIview")){
            NavSANSessionSummaryIview.isYesNoValue(false);
            this.setVisible(false);
            this.dispose();
        } else if(this.panel!=null&&this.panel.getName()!=null&&this.panel.getName().equalsIgnoreCase("Manage Mirror View Connections")){
            NavManageConnectionsIview.m_s_isConfirmConnection = false;
            this.setVisible(false);
            this.dispose();
        }
        else {
            this.setVisible(false);
            this.dispose();
        }
    }

    /**
     * Call together with setSelectedDAO before Yes is pressed; a deletion type without a DAO fails
     * when its branch reads the name.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    public void setSelectedDAO(NavTreeXmlDAO selectedDAO) {
        this.selectedDAO = selectedDAO;
    }

    public NavTreeXmlDAO getSelectedDAO() {
        return this.selectedDAO;
    }

    /**
     * Collects the node's whole subtree depth-first, removes each subtree node with a matching
     * object id from the first NavInternalFrame's tree model, and redraws every frame's tree. It
     * then unbinds the RAID group's disks and removes the node from the data store through
     * CommonUtility. Nothing happens when getInternalFrame returns null.
     */
    protected void removeNodeFromTree(NavTreeXmlDAO node) {
        System.out.println("------------------ Marlow --------------------- ::: 1");
        // The series id is looked up from the node's storage object before any change is made.
        String serverId = CommonUtility.getObjectById(node.getStorageId()).getSeriesId();
        
        JInternalFrame[] frames = null;
        frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
        // The copy is taken before the tree is changed. The later CommonUtility calls receive this
        // copy rather than the detached node.
        NavTreeXmlDAO currentNodedao = node.makeClone(true);
        // Depth-first enumeration visits children before their parent, so allChild lists leaves
        // first and the node itself last.
        Enumeration e = node.depthFirstEnumeration();
        Vector allChild = new Vector();
        for (; e.hasMoreElements();)
            allChild.insertElementAt(e.nextElement(), allChild.size());

        DefaultTreeModel model = null;
        if (frames != null) {
            e = node.depthFirstEnumeration();
            for (; e != null && e.hasMoreElements();) {
                NavTreeXmlDAO currentNode = (NavTreeXmlDAO) e.nextElement();
                // Every walked node is compared with every collected node. A subtree of 3 nodes
                // takes 9 comparisons, and each node whose object id is non-null and matches is
                // removed.
                for (int i = 0; i < allChild.size(); i++) {
                    NavTreeXmlDAO childNode = (NavTreeXmlDAO) allChild.elementAt(i);
                    if (currentNode != null && childNode != null && currentNode.getObjectId() != null && childNode.getObjectId() != null && currentNode.getObjectId().equals(childNode.getObjectId())) {
                        // Only the first frame's model is edited; the other frames are only
                        // redrawn below.
                        model = (DefaultTreeModel) ((NavInternalFrame) frames[0]).nttp.storageTree.getModel();
                        model.removeNodeFromParent(currentNode);
                    }
                }
            }
            // Each open navigation frame refreshes its storage tree after the removals.
            for (int k = 0; k < frames.length; k++) {
                ((NavInternalFrame) frames[k]).nttp.storageTree.updateUI();
                ((NavInternalFrame) frames[k]).nttp.storageTree.repaint();
            }
            System.out.println("------------------ Marlow --------------------- ::: 2");
            CommonUtility.unbindDisksForRAIDGroup(currentNodedao,serverId);
            
            CommonUtility.removeNode(currentNodedao);
            System.out.println("------------------ Marlow --------------------- ::: 3");
        }
        allChild.clear();
    }

    /**
     * Treats closing the window as a No answer.
     */
    void this_windowClosing(WindowEvent e) {
        actionNo();
    }

      /**
       * Used for both success and error texts. Each call creates a new NavSuccessErrorDialog with
       * the confirm icon and adds it to the applet's desktop.
       */
      private void showSuccesDialog(String message) {
        JFrame f = new JFrame();
        String dlgTitle = NAV.getProperty("Navisphere.NAV0774");
        String windowUrl = CommonUtility.getBaseFilePath(this.url, "/images/tree/nv_window.gif");
        String infoUrl = CommonUtility.getBaseFilePath(this.url, "/images/general/nv_confirm.gif");
        NavSuccessErrorDialog showdialog = new NavSuccessErrorDialog(f,
                null, message, windowUrl, infoUrl, dlgTitle);
        NavMainApplet.desktop.add(showdialog);

    }
      public void stop()
    {
      // Clears the runner reference only when the thread is alive. The thread itself is neither
      // interrupted nor joined.
      if(runner.isAlive())
      {
        try
        {
          runner = null;
        }
        catch(Exception e)
        {

        }
      }
    }

    public void run()
    {
      // The loop body runs once: count goes from 0 to 1, so the pause is a single 2500 ms sleep
      // with the wait cursor showing.
      int count = 0;
      try
      {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        while(count<1)
        {
          count++;
          Thread.sleep(2500);
        }
        // The cursor is reset only when the sleep completes. If it is interrupted the catch runs,
        // stop() is called, and the wait cursor stays.
        this.setCursor(Cursor.getDefaultCursor());

      }
      catch(Exception e)
      {
        stop();
        System.out.println("error in thread is "+e);
      }

    }

    public void show() {
        // With modal on, this call blocks until the frame is hidden.
        super.show();
        if (modal) {
            startModal();
        }
    }

    public void setVisible(boolean b) {
        // Showing enters the modal loop; hiding wakes any thread waiting in startModal. Because
        // setVisible(false) is called before dispose, waiting callers are released before the
        // frame goes away.
        super.setVisible(b);
        if (modal) {
            if (b)
                startModal();
            else
                stopModal();
        }
    }

    // Blocks the caller while the frame is visible; on the event thread it pumps
    // events itself, dropping mouse events outside the frame except drags.
    private synchronized void startModal() {
        // On the event thread this loop replaces normal dispatching while the frame is visible.
        // Hiding the frame from a handler it dispatches ends the loop on its next check.
        try {
            if (SwingUtilities.isEventDispatchThread()) {
                EventQueue theQueue = getToolkit().getSystemEventQueue();
                while (isVisible()) {
                    AWTEvent event = theQueue.getNextEvent();
                    Object source = event.getSource();
                    boolean dispatchEvent = true;
                    if (event instanceof MouseEvent) {
                        MouseEvent me = (MouseEvent) event;
                        // Mouse coordinates are converted into this frame's space, so contains()
                        // checks them against the frame's own bounds.
                        MouseEvent pme = SwingUtilities.convertMouseEvent((Component) me.getSource(), me, this);
                        if (!this.contains(pme.getPoint()) && me.getID() != MouseEvent.MOUSE_DRAGGED) {
                            dispatchEvent = false;
                        }
                    }
                    if (dispatchEvent) {
                        // Active events dispatch themselves; other events go to their Component or
                        // MenuComponent source, and anything else is printed as undeliverable.
                        if (event instanceof ActiveEvent) {
                            ((ActiveEvent) event).dispatch();
                        } else if (source instanceof Component) {
                            ((Component) source).dispatchEvent(event);
                        } else if (source instanceof MenuComponent) {
                            ((MenuComponent) source).dispatchEvent(event);
                        } else {
                            System.err.println("Unable to dispatch: " + event);
                        }
                    }
                }
            } else {
                // Off the event thread the caller waits on this object's monitor. stopModal's
                // notifyAll wakes it, and the loop exits once isVisible is false.
                while (isVisible()) {
                    wait();
                }
            }
        } catch (InterruptedException ignored) {
        }
    }

    private synchronized void stopModal() {
        // Synchronized so the notify holds the same monitor the off-thread waiters released inside
        // wait().
        notifyAll();
    }
    /**
     * Modal by default. Set to false before showing to make show and setVisible return at once.
     */
    boolean modal = true;

    public void setModal(boolean b) {
        modal = b;
    }

    public boolean isModal() {
        return modal;
    }
    // scroll pane resize
            
    public void setTextAreaReSize(int  xPos ,int yPos){
        // Widens the scroll pane by xPos and sets its height to yPos, then puts the label at yPos
        // plus 3 and both buttons 10 below the label. For example, yPos 80 with a 19-high label
        // puts the label at 83 and the buttons at 83 + 19 + 10 = 112.
        Rectangle bounds = jTextAreaScrollPane.getBounds();
        jTextAreaScrollPane.setBounds(bounds.x, bounds.y, bounds.width + xPos, yPos);
        
        bounds = jText2Label.getBounds();
        int y = yPos + 3;
        jText2Label.setBounds(bounds.x, y, bounds.width, bounds.height);
        
        // bounds still holds the label's old bounds here, so the label's own height sets the gap
        // before the buttons.
        int y2 = y + bounds.height + 10;
        bounds = jYesButton.getBounds();
        jYesButton.setBounds(bounds.x, y2, bounds.width, bounds.height);
        
        bounds = jNoButton.getBounds();
        jNoButton.setBounds(bounds.x, y2, bounds.width, bounds.height);        
        
    }
    
}
