/*
 * Builds a fixed-size, non-resizable properties frame for one SP tree node. The constructor stores
 * the node through setDAO first, and jbInit then derives the title from that node and its parent.
 * jbInit also adds four tabs and wires OK and Cancel to the same closing listener. Calling setDAO
 * later on an open frame swaps the node and storageId but leaves the title and the tabs as they
 * were built.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Properties frame of a storage processor (SP A / SP B): General, Cache, Network and Agent tabs,
 * display only. Title: <storage alias> - <SP alias> :NAV2265.
 */
public class NavSppropertiesframe extends NavStandardInternalFrame {

    /**
     * Localised strings come from here, so initResources must run before jbInit reads any
     * property.
     */
    NAVLanguage NAV = new NAVLanguage();
    /**
     * Class-file location of this frame, used by CommonUtility.getBaseFilePath to resolve the
     * frame icon path.
     */
    URL url = null;

    /** Object id of the SP shown; the caller compares it with the selection to reuse the frame. */
    public String storageId = "";

    NavTreeXmlDAO spDAO;
    JTabbedPane tabSp = new JTabbedPane();
    JButton btnOK = new JButton();
    JButton btnCancel = new JButton();

    /**
     * Any exception from jbInit is printed and swallowed, so the frame may open only partly laid
     * out.
     */
    public NavSppropertiesframe(NavTreeXmlDAO spDAO) {
        NAV.initResources();
        url = getClass().getResource("NavSppropertiesframe.class");
        // Must precede jbInit, which reads spDAO for the title; a null dao fails here, outside the
        // try.
        setDAO(spDAO);
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
        String storageAlias = "";
        // Without a parent node the alias stays "", so the title starts with " - ".
        if (spDAO.getParent() != null)
            storageAlias = ((NavTreeXmlDAO) spDAO.getParent()).getAliasName();
        setTitle(storageAlias + " - " + spDAO.getAliasName() + " :" + NAV.getProperty("Navisphere.NAV2265"));
        // Size, minimum and preferred size are all 480 x 470, and with setResizable(false) the
        // frame keeps that size.
        setSize(480, 470);
        setMinimumSize(new Dimension(480, 470));
        setPreferredSize(new Dimension(480, 470));
        setLocation(50, 0);
        setMaximizable(false);
        setClosable(true);
        setIconifiable(true);
        setResizable(false);
        setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif")));

        tabSp.setFont(font);
        // Each tab panel is built with no arguments, so none of them is given spDAO here.
        tabSp.add(new NavSpgeneraltab(), NAV.getProperty("Navisphere.NAV0900"));
        tabSp.add(new NavSpcachetab(), NAV.getProperty("Navisphere.NAV1039"));
        tabSp.add(new NavSpnetworktab(), "Network");
        tabSp.add(new NavSpAgenttab(), "Agent");

        btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
        btnOK.setFont(font);
        btnOK.setMnemonic('O');
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnCancel.setFont(font);
        btnCancel.setMnemonic('C');
        // Nothing on the tabs is stored, so both buttons only close the frame.
        ActionListener close = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        };
        btnOK.addActionListener(close);
        btnCancel.addActionListener(close);

        // Right-aligned flow row placed in the SOUTH region, under the tabs.
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(btnOK);
        buttons.add(btnCancel);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(tabSp, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    /** Shows another SP; the caller sets the new title. */
    public void setDAO(NavTreeXmlDAO dao) {
        spDAO = dao;
        storageId = dao.getObjectId();
    }
}
