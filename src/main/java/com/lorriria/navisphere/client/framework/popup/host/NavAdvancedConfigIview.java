/*
 * Builds an internal window with a six-column configuration table and four device buttons (Scan,
 * Clear, Add Device, Delete Device) inside a titled panel, plus OK, Cancel and Help for the window
 * itself. The constructor loads the language resources and a font, sets up the frame, then calls
 * getConfigPane. getConfigPane calls createChannelsTable and each button getter once and places
 * what they return. Each getter also stores its button in a field, and actionPerformed tells
 * buttons apart by comparing the event source with those fields. OK and Cancel both close the
 * window, and Help creates a NavHelpNavigator.
 */
package com.lorriria.navisphere.client.framework.popup.host;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

/**
 * Window showing the advanced path configuration table with
 * scan, clear, add and delete device buttons.
 */


public class NavAdvancedConfigIview  extends NavStandardInternalFrame implements ActionListener {


    /**
     * Language lookup used for every visible string and font name in this window; it is
     * initialised in the constructor before any getProperty call.
     */
    NAVLanguage NAV = new NAVLanguage();

    private JButton m_jbtnScan = null;

    private JButton m_jbtnClear = null;

    private JButton m_jbtnAddDevice = null;

    private JButton m_jbtnDeleteDevice = null;

    private JButton m_jbtnOK = null;

    private JButton m_jbtnCancel = null;

    private JButton m_jbtnHelp = null;

    private Vector m_vecColumn = new Vector();

    private Vector m_vecData = new Vector();

    private JTable m_jtblConfig = null;

    private JScrollPane m_jscrlPaneConfig = null;

    protected NavTableCellRenderer m_navTableCellRenderer = new NavTableCellRenderer();

    protected NavTreeXmlDAO m_storageNavTreeXmlDAO = null;

    protected URL m_url = null;

    /**
     * Shared plain 11-point font for the border title, table cells and all seven buttons; it is
     * set in the constructor before getConfigPane runs, since every builder reads it.
     */
    Font f;


    /**
     * Constructor for the NavAdvancedConfigIview object
     *
     * @param title title of the window
     * @param storageNavTreeXmlDAO storage system node
     */
    public NavAdvancedConfigIview(String title,NavTreeXmlDAO storageNavTreeXmlDAO) {
        // Resources are loaded first because the font name on the next line and every label built
        // later are looked up through NAV.
        NAV.initResources();
        f = new Font(NAV.getProperty("Navisphere.FONT4"),Font.PLAIN,11);

        try {
            /*standard header*/
            setMaximizable(false);
            setIconifiable(false);
            setClosable(true);
            setResizable(true);
            setSize(new Dimension(755, 500));
            setPreferredSize(new Dimension(655, 400));
            setMinimumSize(new Dimension(655, 400));
            // The frame is made visible before its content is built, so the panel and buttons are
            // added to a window that is already showing.
            setVisible(true);

            m_storageNavTreeXmlDAO = storageNavTreeXmlDAO;
            this.title = title;
            setTitle(this.title);
            m_url = this.getClass().getResource("NavAdvancedConfigIview.class");
            setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url,
                "/images/menu/nv_window.gif")));

            // This is a UIManager default, so it applies to buttons created after this point,
            // including the ones getConfigPane makes next, and not just to this window.
            UIManager.put("Button.showMnemonics",Boolean.TRUE);

            //Add Configuration Panel
            getConfigPane();
        }
        catch (Exception e) {
            // Any failure during setup is only printed, and the window stays open with whatever
            // content was added before the exception.
            System.out.println("Exception in NavAdvancedConfigFrame" + e);
        }
    }


    /**
     * Builds the Configuration Pane and the window buttons
     */
    private void getConfigPane() {
        // The table and the four device buttons go inside the titled config panel, while OK,
        // Cancel and Help are placed directly on the content pane.
        Layouter layaoutWindow = new Layouter(getContentPane());

        JPanel config = new JPanel();
        Layouter layoutConfig = new Layouter(config);
        TitledBorder  titledBorder = BorderFactory.createTitledBorder(NAV.getProperty("Navisphere.NAV2111"));
        titledBorder.setTitleFont(f);
        config.setBorder(titledBorder);

        // The four device buttons share the band 870 to 960 on the second coordinate and take
        // successive ranges on the first (20-120, 130-230, 240-390, 400-570), after the table's
        // band, which ends at 810.
        layoutConfig.add(createChannelsTable(),10,30,990,810,true,0,0,0,0,0);
        layoutConfig.add(getScanButton(), 20, 870, 120, 960,true,0,0,0,0,0);
        layoutConfig.add(getClearButton(), 130, 870, 230, 960,true,0,0,0,0,0);
        layoutConfig.add(getAddButton(), 240, 870, 390, 960,true,0,0,0,0,0);
        layoutConfig.add(getDeleteButton(), 400, 870, 570, 960,true,0,0,0,0,0);


        layaoutWindow.add(config,
                          3, 10,
                          1000, 850,true,0,0,0,0,0);

        // Each getter is called only here. Calling one again would replace its field with a new
        // button, and actionPerformed would then no longer match the button on screen.
        layaoutWindow.add(getOKButton(), 680, 900, 770, 970,true,0,0,0,0,0);
        layaoutWindow.add(getCancelButton(), 780, 900, 890, 970,true,0,0,0,0,0);
        layaoutWindow.add(getHelpButton(), 900, 900, 990, 970,true,0,0,0,0,0);
    }


    /**
     * ActionListener  Capture Control
     *
     * @param ae ActionEvent Capturing
     */
    public void actionPerformed(ActionEvent ae) {
        // Sources are matched by identity against the fields set in the getters. Only OK, Cancel
        // and Help add this frame as a listener, so these three are the only sources checked.
        if (ae.getSource() ==  m_jbtnCancel) {
            this.dispose();
        }
        else if (ae.getSource() ==  m_jbtnOK) {
            // OK and Cancel both just dispose the window; nothing is read from the table first.
            this.dispose();
        }
        else if (ae.getSource() == m_jbtnHelp ) {
           // A new NavHelpNavigator is created on every Help click, and no reference to it is
           // kept.
           new NavHelpNavigator();
        }
    }

    /**
     * Builds the table and returns it wrapped in a scroll pane, and getConfigPane calls it once.
     * The headings are appended to the m_vecColumn field, so a second call would add six more to
     * the same vector.
     */
    public JScrollPane createChannelsTable()
    {

      m_vecColumn.addElement(NAV.getProperty("Navisphere.NAV1929"));
      m_vecColumn.addElement(NAV.getProperty("Navisphere.NAV0771"));
      m_vecColumn.addElement(NAV.getProperty("Navisphere.NAV0473"));
      m_vecColumn.addElement(NAV.getProperty("Navisphere.NAV1885"));
      m_vecColumn.addElement(NAV.getProperty("Navisphere.NAV1936"));
      m_vecColumn.addElement(NAV.getProperty("Navisphere.NAV1889"));

      m_vecData = null;

      m_jtblConfig = new JTable(new NavTableModel(m_vecData, m_vecColumn));


      m_jtblConfig.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));

      m_jtblConfig.setFont(f);

      // Turn off the table cell selection and grid lines
      m_jtblConfig.setCellSelectionEnabled(false);
      m_jtblConfig.setShowHorizontalLines(false);
      m_jtblConfig.setShowVerticalLines(false);

      // Fixed column widths
      m_jtblConfig.getColumnModel().getColumn(0).setPreferredWidth(105);
      // Indexes 0 to 5 match the six headings added above. With auto-resize turned off further
      // down, these widths stay as set: 105+105+97+100+105+105 gives 617 pixels, so the horizontal
      // scroll bar appears whenever the viewport is narrower than that.
      m_jtblConfig.getColumnModel().getColumn(1).setPreferredWidth(105);
      m_jtblConfig.getColumnModel().getColumn(2).setPreferredWidth(97);
      m_jtblConfig.getColumnModel().getColumn(3).setPreferredWidth(100);
      m_jtblConfig.getColumnModel().getColumn(4).setPreferredWidth(105);
      m_jtblConfig.getColumnModel().getColumn(5).setPreferredWidth(105);

      // Register the renderer for each column to align the column heading
      for (int i=0;i<m_jtblConfig.getColumnCount();i++)
         m_jtblConfig.getColumnModel().getColumn(i).setCellRenderer(m_navTableCellRenderer);

      // Create a scroll panel for the Table
      m_jscrlPaneConfig = new JScrollPane(m_jtblConfig);
      m_jscrlPaneConfig.getViewport().setBackground(Color.white);


      m_jtblConfig.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      m_jtblConfig.getTableHeader().setReorderingAllowed(false);
      // Header reordering and resizing are both disabled, so the user cannot change the column
      // order or the widths set above.
      m_jtblConfig.getTableHeader().setResizingAllowed(false);
      m_jtblConfig.setAutoscrolls(false);

      // Horizontal scroll bar only when needed
      m_jscrlPaneConfig.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

      return m_jscrlPaneConfig;

    }


    /**
     * Gets the Button object for Scan
     *
     * @return The Button for Scan Process
     */
    private JButton getScanButton() {

        // Each button getter creates a new button, stores it in its field and returns it. The name
        // set next gives the component an identifier that does not depend on its translated label.
        m_jbtnScan = new JButton( this.NAV.getProperty("Navisphere.NAV0066") );
        m_jbtnScan.setName("scan_button");
        m_jbtnScan.setFont(f);
        // The mnemonic keys are s, l, a and d for the device buttons and o, c and h for the window
        // buttons, so no two buttons in this frame share one.
        m_jbtnScan.setMnemonic('s');

        return m_jbtnScan;
    }


    /**
     * Gets the Button object for Clear
     *
     * @return The Button for Clear Process
     */
    private JButton getClearButton() {

        m_jbtnClear = new JButton( this.NAV.getProperty("Navisphere.NAV0024") );
        m_jbtnClear.setName("clear_button");
        m_jbtnClear.setFont(f);
        m_jbtnClear.setMnemonic('l');

        return m_jbtnClear;
    }



    /**
     * Gets the Button object for Add Device
     *
     * @return The Button for Add Device Process
     */
    private JButton getAddButton() {

        m_jbtnAddDevice = new JButton(this. NAV.getProperty("Navisphere.NAV0008"));
        m_jbtnAddDevice.setName("add_device_button");
        m_jbtnAddDevice.setFont(f);
        m_jbtnAddDevice.setMnemonic('a');

        return m_jbtnAddDevice;
    }


    /**
     * Gets the Button object for Delete
     *
     * @return The Button for Delete Process
     */
    private JButton getDeleteButton() {

        m_jbtnDeleteDevice = new JButton(this.NAV.getProperty("Navisphere.NAV0030") );
        m_jbtnDeleteDevice.setName("delete_device_button");
        m_jbtnDeleteDevice.setFont(f);
        m_jbtnDeleteDevice.setMnemonic('d');

        return m_jbtnDeleteDevice;
    }

    /**
     * Gets the Button object for OK
     *
     * @return The Button for OK Process
     */
    private JButton getOKButton() {

        m_jbtnOK = new JButton(NAV.getProperty("Navisphere.NAV0052"));
        m_jbtnOK.setName("ok_button");
        m_jbtnOK.setFont(f);
        m_jbtnOK.setMnemonic('o');
        m_jbtnOK.addActionListener(this);
        return m_jbtnOK;
    }


    /**
     * Gets the Close Button object for UI
     *
     * @return The Button for Cancel Process
     */
    private JButton getCancelButton() {

        m_jbtnCancel = new JButton(NAV.getProperty("Navisphere.NAV0020"));
        m_jbtnCancel.setName("cancel_button");
        m_jbtnCancel.setFont(f);
        m_jbtnCancel.setMnemonic('c');
        m_jbtnCancel.addActionListener(this);
        return m_jbtnCancel;
    }


    /**
     * Gets the Help Button object for UI
     *
     * @return The Button for Help Process
     */
    private JButton getHelpButton() {

        m_jbtnHelp = new JButton(NAV.getProperty("Navisphere.NAV0040"));
        m_jbtnHelp.setName("help_button");
        m_jbtnHelp.setFont(f);
        m_jbtnHelp.setMnemonic('h');
        m_jbtnHelp.addActionListener(this);
        return m_jbtnHelp;
    }
}
