package com.lorriria.navisphere.client.customUI.sancopy;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Settings frame for a SAN Copy storage system, with one panel per storage processor (SPA on the
 * left, SPB on the right). A "same settings" checkbox copies SPA's interval state onto SPB and
 * locks the SPB controls. OK and Apply are created disabled.
 */
public class NavSanCopySettingsIview extends NavStandardInternalFrame
{

    // The variable to hold the url for image.
    private URL m_url = null;

    // Object of NavTreeXmlDAO class.
    private NavTreeXmlDAO m_navTreeXmlDAO = null;

    // Variable Holds the Storage processor's Name.
    private String m_strStorageName = null;

    // Main panel for set the properties.
    private JPanel m_jpnlMain = new JPanel();

    // Panel to hold the buttons.
    private JPanel m_jpnlButtonsMain = new JPanel();

    // Panel to hold the Storage Processors.
    private JPanel m_jpnlSpMain = new JPanel();

    // The layout to the StorgeProcessor panel.
    private GridBagLayout m_gblayoutSpMain = new GridBagLayout();

    // The layout to the main Panel
    private GridBagLayout m_gblayoutMain = new GridBagLayout();

    // The layout for the Button Main Panel
    private GridBagLayout m_gblayoutButMain = new GridBagLayout();

    // The SPA Panel.
    private JPanel m_jpnlSPA = new JPanel();

    // The SPB Panel.
    private JPanel m_jlblSPB = new JPanel();

    // Titled border and compound border.
    private TitledBorder m_tbdr;
    private Border m_bdr;

    // The layout for the SPA/SBB Panels.
    private GridBagLayout m_gblayoutSpb = new GridBagLayout();
    private GridBagLayout m_gblayoutSpa = new GridBagLayout();

    // The border for the SPA/SBB Panels.
    private TitledBorder m_tbdrSpa;
    private TitledBorder m_tbdrSpb;

    // Variable to hold the SP A label.
    private JLabel m_jlblSpaSessions = new JLabel();

    // Combo box for the SPA Sessions.
    private JComboBox m_jcmbSpaSessions = new JComboBox();

    // CheckBox for the Interval
    private JCheckBox m_jchkSpaInterval = new JCheckBox();

    // ComboBox for the SPA Interval.
    private JComboBox m_jcmbSpaInterval = new JComboBox();

    // Label for the SPA Buffers.
    private JLabel m_jlblSpaBuffers = new JLabel();

    // TextField for the SPA Buffers.
    private JTextField m_jtxtSpaBuffers = new JTextField();

    // Label for to display the Size.
    private JLabel m_jlblSpaSize = new JLabel();

    // TextField for the size.
    private JTextField m_jtxtSpaSize = new JTextField();

    // Label for the SPB
    private JLabel m_jlblSpbSessions = new JLabel();

    // ComboBox for the SPB Sessions.
    private JComboBox m_jcmbSpbSessions = new JComboBox();

    // Label for the SPB Buffers.
    private JLabel m_jlblSpbBuffers = new JLabel();

    // TextField for the SPB Buffers.
    private JTextField m_jtxtSpbBuffers = new JTextField();

    // Variable to hold the Label for SPB Size.
    private JLabel m_jlblSpbSize = new JLabel();

    // TextField for SPB Size.
    private JTextField m_jtxtSpbSize = new JTextField();

    // ComboBox for the SPB Interval.
    private JComboBox m_jcmbSpbInterval = new JComboBox();

    // CheckBox for the SPB interval.
    private JCheckBox m_jchkSpbInterval = new JCheckBox();

    // Button Call the Help of the NavCopySettingsIview
    private JButton m_jbtnHelp = new JButton();

    // Button to call the cancel
    private JButton m_jbtnCancel = new JButton();

    // Button to Call the Apply function.
    private JButton m_jbtnApply = new JButton();

    // Button OK call the function.
    private JButton m_jbtnOk = new JButton();

    // Panel to hold the Checkbox 
    private JPanel m_jpnlButtonChild = new JPanel();

    // The layout for button panel
    private GridBagLayout m_gblayoutButChild = new GridBagLayout();

    // Checkbox for the Settings.
    private JCheckBox m_jchkSetSettings = new JCheckBox();
    /**
     * initResources must run before any getProperty call, because every label and the font name
     * come from these resources.
     */
    NAVLanguage NAV = new NAVLanguage();
    /**
     * Stays null until the constructor sets it. jbInit applies it to every label and border, so it
     * must be set before jbInit runs.
     */
    Font f;

    /**
     * Constructor creates the JInternalFrame for the SAN Copy settings.
     * 
     * @param frameTitle
     *            Is to get the title of Frame. 
     * @param m_navTreeXmlDAO
     *            Holds the selected entry.
     */
    public NavSanCopySettingsIview(String frameTitle,
            NavTreeXmlDAO m_navTreeXmlDAO)
    {
        // Setup runs inside one try, so any failure is only printed. The frame is still returned,
        // without the title, size or window controls that follow the failing step.
        try
        {
            NAV.initResources();
            f = new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 11);
            jbInit();
            // URL of this class file, used as the base for resolving the icon path below.
            m_url = this.getClass().getResource("NavSanCopySettingsIview.class");

            // This also stores frameTitle in the inherited title field, which the second setTitle
            // below appends. The order of the two calls matters.
            setTitle(frameTitle);

            // The parameter hides the field, so "this." is required here. It must be assigned
            // before getAliasName is called on it. A null dao throws there, and the catch leaves
            // the frame with its default size and no window controls.
            this.m_navTreeXmlDAO = m_navTreeXmlDAO;

            setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(
                    m_url, "/images/tree/nv_sancopysession.gif")));

            m_strStorageName = this.m_navTreeXmlDAO.getAliasName();
            // The result is the alias name followed by frameTitle. For example, "SP1" and "
            // Settings" give "SP1 Settings".
            setTitle(m_strStorageName + title);

            // Set the size of the frame.
            this.setSize(600, 250);
            this.setPreferredSize(new Dimension(600, 250));
            // The minimum equals the preferred 600x250, so the frame cannot be resized smaller
            // than its opening size.
            this.setMinimumSize(getPreferredSize());

            // Show / Hide the navigation buttons.
            this.setIconifiable(true);
            this.setMaximizable(true);
            this.setClosable(true);
            this.setResizable(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Function to set the properties to display the Frame.
     */
    private void jbInit() throws Exception
    {
        // Create the titled border and the compound border.
        m_tbdr = new TitledBorder(BorderFactory.createEtchedBorder(
                  Color.white, new Color(148, 145, 140)),
                    NAV.getProperty("Navisphere.NAV0003"));
        m_tbdr.setTitleFont(f);
        m_bdr = BorderFactory.createCompoundBorder(m_tbdr,
                BorderFactory.createEmptyBorder(5, 5, 0, 0));

        // Create the titleBorder for the SPA.
        m_tbdrSpa = new TitledBorder(BorderFactory.createEtchedBorder(
                  Color.white, new Color(148, 145, 140)),
                    NAV.getProperty("Navisphere.NAV0003"));
        m_tbdrSpa.setTitleFont(f);
        // Create the titleBorder for the SPB.
        m_tbdrSpb = new TitledBorder(BorderFactory.createEtchedBorder(
                  Color.white, new Color(148, 145, 140)),
                    NAV.getProperty("Navisphere.NAV0476"));
        m_tbdrSpb.setTitleFont(f);
        // Set the GirdBage layout for the panel.
        m_jpnlSpMain.setLayout(m_gblayoutSpMain);

        // Set the Gridbage layout for the main panel
        m_jpnlMain.setLayout(m_gblayoutMain);

        // Set the layout for the Buttons Panel.
        m_jpnlButtonsMain.setLayout(m_gblayoutButMain);

        // Set the Border and layout properties for the SPB Panel.
        m_jlblSPB.setBorder(m_tbdrSpb);
        // Despite its prefix, m_jlblSPB is a JPanel: the SPB container.
        m_jlblSPB.setLayout(m_gblayoutSpb);

        // Set the Border and layout properties for the SPA Panel.
        m_jpnlSPA.setLayout(m_gblayoutSpa);
        m_jpnlSPA.setBorder(m_tbdrSpa);
        m_jpnlSPA.setMinimumSize(new Dimension(205, 113));
        m_jpnlSPA.setOpaque(true);
        m_jpnlSPA.setPreferredSize(new Dimension(236, 113));
        m_jpnlSPA.setRequestFocusEnabled(true);
        m_jpnlSPA.setToolTipText("");

        // Set the properties for the SPA label.
        m_jlblSpaSessions.setText(NAV.getProperty("Navisphere.NAV0395"));
		// The loop below fills the sessions combo with "1" to "8". The first item starts selected.
		m_jlblSpaSessions.setFont(f);

        // Set the properties for the SPA ComboBox.
        for (int cnt = 1; cnt < 9; cnt++)
            m_jcmbSpaSessions.addItem(String.valueOf(cnt));

        // Set the properties for the SPA CheckBox.
        m_jchkSpaInterval.setMnemonic('K');
        // Starts checked, so the SPA interval combo starts enabled.
        m_jchkSpaInterval.setSelected(true);
        m_jchkSpaInterval.setText(NAV.getProperty("Navisphere.NAV0278"));

        // The loop below adds "5", "10" … "90": 18 entries, because 95 fails the < bound.
        m_jchkSpaInterval.setFont(f);

        // Set the properties for the SPA Interval.
        for (int cnt = 5; cnt < 95; cnt += 5)
            m_jcmbSpaInterval.addItem(String.valueOf(cnt));

        // Add Item Listener to the SPAInterval
        m_jchkSpaInterval.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                // Setting the SPB checkbox here fires SPB's own listener only if its state
                // actually changes. That listener then sets the SPB combo's enabled state to
                // match.
                if (!m_jchkSpaInterval.isSelected())
                {
                    m_jcmbSpaInterval.setEnabled(false);

                    if (m_jchkSetSettings.isSelected())
                        m_jchkSpbInterval.setSelected(m_jchkSpaInterval
                                .isSelected());
                }
                else
                {

                    m_jcmbSpaInterval.setEnabled(true);
                    if (m_jchkSetSettings.isSelected())
                    {
                        m_jchkSpbInterval.setSelected(m_jchkSpaInterval
                                .isSelected());
                        // Must follow the setSelected above. SPB's listener has just re-enabled
                        // the SPB combo, and it stays locked while settings are mirrored.
                        m_jcmbSpbInterval.setEnabled(false);
                    }
                }
            }
        });

        // Set the properties of SPabuffers Label.
        m_jlblSpaBuffers.setText(NAV.getProperty("Navisphere.NAV0394"));
        m_jlblSpaBuffers.setFont(f);
        // Set the properties of SPA_Size.

        m_jlblSpaSize.setText(NAV.getProperty("Navisphere.NAV0274"));
        m_jlblSpaSize.setFont(f);

        // Both text fields start with text taken from the resources, not empty.
        m_jtxtSpaSize.setText(NAV.getProperty("Navisphere.NAV0937"));
        
        // Twenty columns only sets the preferred width. The BOTH fill still stretches the field to
        // its grid cell.
        m_jtxtSpaSize.setColumns(20);
        m_jtxtSpaSize.setFont(f);

        // Set the properties for the SPA Buffers.
        m_jtxtSpaBuffers.setText(NAV.getProperty("Navisphere.NAV0158"));
        m_jtxtSpaBuffers.setFont(f);
        m_jtxtSpaBuffers.setColumns(20);

        // Set the properties for the SPB Session.
        m_jlblSpbSessions.setText(NAV.getProperty("Navisphere.NAV0395"));
		m_jlblSpbSessions.setFont(f);

        // Set the properties for the SPB ComboBox.
        for (int cnt = 1; cnt < 9; cnt++)
            m_jcmbSpbSessions.addItem(String.valueOf(cnt));

        // Set the properties for the SPB Buffers.
        m_jlblSpbBuffers.setText(NAV.getProperty("Navisphere.NAV0394"));
		m_jlblSpbBuffers.setFont(f);

        // Set the properties for the SpbBufferText.
        m_jtxtSpbBuffers.setText(NAV.getProperty("Navisphere.NAV0158"));
        m_jtxtSpbBuffers.setFont(f);
        m_jtxtSpbBuffers.setColumns(20);

        // Set the properties for the SPB Size.
        m_jlblSpbSize.setText(NAV.getProperty("Navisphere.NAV0274"));
        m_jlblSpbSize.setFont(f);
        m_jtxtSpbSize.setText(NAV.getProperty("Navisphere.NAV0937"));
        m_jtxtSpbSize.setFont(f);
        m_jtxtSpbSize.setColumns(20);

        // Set the properties for the SPB Interval
        m_jchkSpbInterval.setSelected(true);
        m_jchkSpbInterval.setText(NAV.getProperty("Navisphere.NAV0278"));
        m_jchkSpbInterval.setFont(f);

        // Set the properties for the SPB Interval.
        for (int cnt = 5; cnt < 95; cnt += 5)
            m_jcmbSpbInterval.addItem(String.valueOf(cnt));

        // Add the ItemListener.
        m_jchkSpbInterval.addItemListener(new ItemListener()
        {

            // Also runs when the SPA listener or the same-settings listener sets this checkbox
            // programmatically.
            public void itemStateChanged(ItemEvent e)
            {
                if (!m_jchkSpbInterval.isSelected())
                    m_jcmbSpbInterval.setEnabled(false);
                else
                    m_jcmbSpbInterval.setEnabled(true);

            }
        });

        // Set the properties for the HELP button.
        m_jbtnHelp.setMnemonic('H');
        m_jbtnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
        m_jbtnHelp.setFont(f);
        // Fixing min, preferred and max at 67x25 keeps GridBag from resizing the button.
        m_jbtnHelp.setMaximumSize(new Dimension(67, 25));
        m_jbtnHelp.setMinimumSize(new Dimension(67, 25));
        m_jbtnHelp.setPreferredSize(new Dimension(67, 25));
        // Add the ActionListener to HelpButton.

        m_jbtnHelp.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                // Help constructs a NavHelpNavigator and passes nothing from this frame.
                new NavHelpNavigator();

            }
        });

        // Set the Properties for Button Cancel.
        m_jbtnCancel.setMnemonic('C');
        m_jbtnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        m_jbtnCancel.setFont(f);

        // add Action Listener.
        m_jbtnCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                // Only closes the frame. No field values are read.
                NavSanCopySettingsIview.this.setVisible(false);
                NavSanCopySettingsIview.this.dispose();
            }
        });

        // Set the properties for Button Apply.
        m_jbtnApply.setEnabled(false);
        m_jbtnApply.setMaximumSize(new Dimension(87, 25));
        m_jbtnApply.setMinimumSize(new Dimension(87, 25));
        m_jbtnApply.setPreferredSize(new Dimension(87, 25));
        m_jbtnApply.setText(NAV.getProperty("Navisphere.NAV0015"));
        m_jbtnApply.setFont(f);
        m_jbtnApply.setMnemonic('A');

        // Set the Properties of the button OK.
        m_jbtnOk.setText(NAV.getProperty("Navisphere.NAV0052"));
        m_jbtnOk.setFont(f);
        // Created disabled, so this listener cannot fire until the button is enabled.
        m_jbtnOk.setEnabled(false);
        m_jbtnOk.setMaximumSize(new Dimension(67, 25));
        m_jbtnOk.setMinimumSize(new Dimension(67, 25));
        m_jbtnOk.setPreferredSize(new Dimension(67, 25));
        // A lowercase letter is accepted here. setMnemonic(char) maps 'a'–'z' to the uppercase key
        // code.
        m_jbtnOk.setMnemonic('o');

        // Add the ActionListener to the OK button.
        m_jbtnOk.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                NavSanCopySettingsIview.this.setVisible(false);
                NavSanCopySettingsIview.this.dispose();
            }
        });

        // Set the Properties for the ButtonChild panel
        m_jpnlButtonChild.setDebugGraphicsOptions(0);
        m_jpnlButtonChild.setLayout(m_gblayoutButChild);

        // Set the Properties for the CheckBox.
        m_jchkSetSettings.setSelected(false);
        // Starts unchecked, so all SPB controls start editable.
        m_jchkSetSettings.setText(NAV.getProperty("Navisphere.NAV0125"));
        m_jchkSetSettings.setFont(f);
        m_jchkSetSettings.setMnemonic('S');

        // ItemListener to the Checkbox.
        m_jchkSetSettings.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                // Only the interval check state is copied from SPA. The session, buffer and size
                // values are not.
                if (m_jchkSetSettings.isSelected())
                {

                    m_jcmbSpbSessions.setEnabled(false);
                    m_jcmbSpbInterval.setEnabled(false);
                    m_jchkSpbInterval.setEnabled(false);
                    // Runs after the combo was disabled above. If this changes SPB's check state,
                    // SPB's listener runs and sets the combo's enabled state again, so the combo
                    // is disabled once more right after.
                    m_jchkSpbInterval.setSelected(m_jchkSpaInterval
                            .isSelected());
                    m_jcmbSpbInterval.setEnabled(false);
                    m_jtxtSpbBuffers.setEnabled(false);
                    m_jtxtSpbBuffers.setEditable(false);
                    m_jtxtSpbSize.setEnabled(false);
                    m_jtxtSpbSize.setEditable(false);
                }
                else
                {

                    // Unchecking unlocks every SPB control and forces the SPB interval back to
                    // checked, whatever SPA shows.
                    m_jcmbSpbSessions.setEnabled(true);
                    m_jcmbSpbInterval.setEnabled(true);
                    m_jchkSpbInterval.setEnabled(true);
                    m_jchkSpbInterval.setSelected(true);
                    m_jtxtSpbBuffers.setEnabled(true);
                    m_jtxtSpbBuffers.setEditable(true);
                    m_jtxtSpbSize.setEnabled(true);
                    m_jtxtSpbSize.setEditable(true);

                }
            }
        });

        // Add the Components to the Frames.
        getContentPane().add(m_jpnlMain, BorderLayout.CENTER);

        // Add the components to the main panels.
        m_jpnlMain.add(m_jpnlSpMain, new GridBagConstraints(0, 0, 1, 1, 1.0,
                0.2, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));

        // Spare height is split 0.2:1.0 between the processor row and this row. For example, 120
        // extra pixels give 20 to the processor panels and 100 to the buttons.
        m_jpnlMain.add(m_jpnlButtonsMain, new GridBagConstraints(0, 1, 1, 1,
                1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));

        // Add the Components to the ButtonMain Panel.
        m_jpnlButtonsMain.add(m_jbtnHelp, new GridBagConstraints(4, 0, 1, 1,
                0.0, 0.0, GridBagConstraints.SOUTH, GridBagConstraints.NONE,
                new Insets(0, 0, 5, 5), 0, 0));

        // Columns run checkbox panel (0), OK (1), Apply (2), Cancel (3), Help (4). The SOUTH
        // anchor drops the buttons to the bottom of the row.
        m_jpnlButtonsMain.add(m_jbtnCancel, new GridBagConstraints(3, 0, 1, 1,
                0.0, 0.0, GridBagConstraints.SOUTH, GridBagConstraints.NONE,
                new Insets(0, 0, 5, 5), 0, 0));

        m_jpnlButtonsMain.add(m_jbtnApply, new GridBagConstraints(2, 0, 1, 1,
                0.0, 0.0, GridBagConstraints.SOUTH, GridBagConstraints.NONE,
                new Insets(0, 0, 5, 5), 0, 0));

        m_jpnlButtonsMain.add(m_jbtnOk, new GridBagConstraints(1, 0, 1, 1,
                0.0, 0.0, GridBagConstraints.SOUTH, GridBagConstraints.NONE,
                new Insets(0, 0, 5, 5), 0, 0));

        // Only this cell has weightx, so it takes all spare width and pushes the buttons to the
        // right edge.
        m_jpnlButtonsMain.add(m_jpnlButtonChild, new GridBagConstraints(0, 0,
                1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        m_jpnlButtonChild.add(m_jchkSetSettings, new GridBagConstraints(0, 0,
                1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));

        // Add the Components to StorageprocessorMain Panel
        m_jpnlSpMain.add(m_jpnlSPA, new GridBagConstraints(0, 0, 1, 1, 1.0,
                1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(5, 5, 0, 0), 0, 0));

        // Add the Components to the SPA Panel.
        m_jpnlSPA.add(m_jlblSpaSessions, new GridBagConstraints(0, 0, 1, 1,
                0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 20), 0, 0));

        // The SPA value controls get 20 px of internal horizontal padding; the SPB ones get none.
        m_jpnlSPA.add(m_jcmbSpaSessions, new GridBagConstraints(1, 0, 1, 1,
                1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 20, 0));

        // Add the Compnonets to the Spbpanel
        m_jpnlSpMain.add(m_jlblSPB, new GridBagConstraints(1, 0, 1, 1, 1.0,
                1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(5, 0, 0, 5), 0, 0));

        // Add the components to SPB panels.
        m_jlblSPB.add(m_jlblSpbSessions, new GridBagConstraints(0, 0, 1, 1,
                0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        // Value column 1 has weightx 1.0 and labels have 0, so labels keep their natural width and
        // the value controls absorb the extra.
        m_jlblSPB.add(m_jcmbSpbSessions, new GridBagConstraints(1, 0, 1, 1,
                1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));

        m_jlblSPB.add(m_jlblSpbBuffers, new GridBagConstraints(0, 2, 1, 1,
                0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        m_jlblSPB.add(m_jtxtSpbBuffers, new GridBagConstraints(1, 2, 1, 1,
                1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));

        m_jlblSPB.add(m_jlblSpbSize, new GridBagConstraints(0, 3, 1, 1, 0.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));

        m_jlblSPB.add(m_jtxtSpbSize, new GridBagConstraints(1, 3, 1, 1, 1.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));

        // Add order does not matter. Rows come from gridy: 0 sessions, 1 interval, 2 buffers, 3
        // size, on both panels.
        m_jpnlSPA.add(m_jchkSpaInterval, new GridBagConstraints(0, 1, 1, 1,
                0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));

        m_jpnlSPA.add(m_jcmbSpaInterval, new GridBagConstraints(1, 1, 1, 1,
                1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 20, 0));

        m_jpnlSPA.add(m_jlblSpaBuffers, new GridBagConstraints(0, 2, 1, 1,
                0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        m_jpnlSPA.add(m_jtxtSpaBuffers, new GridBagConstraints(1, 2, 1, 1,
                1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 20, 0));

        m_jpnlSPA.add(m_jlblSpaSize, new GridBagConstraints(0, 3, 1, 1, 0.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));

        m_jpnlSPA.add(m_jtxtSpaSize, new GridBagConstraints(1, 3, 1, 1, 1.0,
                0.0, GridBagConstraints.EAST, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 20, 0));

        m_jlblSPB.add(m_jchkSpbInterval, new GridBagConstraints(0, 1, 1, 1,
                0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));

        m_jlblSPB.add(m_jcmbSpbInterval, new GridBagConstraints(1, 1, 1, 1,
                1.0, 0.0, GridBagConstraints.NORTHEAST,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    }
}
