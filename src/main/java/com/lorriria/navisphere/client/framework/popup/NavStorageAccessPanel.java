package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * "Storage Access" tab of the storage-system properties: whether access control (storage
 * groups) is enabled for the storage system. The setting is kept in memory per storage system.
 */
public class NavStorageAccessPanel extends JPanel {

    NAVLanguage NAV = new NAVLanguage();

    /** Confirmed access-control setting per storage-system object id (Boolean). */
    static Hashtable accessEnabled = new Hashtable();

    boolean state_changed = false;

    /** True while the check box is set from the stored value, so no change is recorded. */
    private boolean loading = false;

    NavStoragePropertiesFrame frame;
    NavTreeXmlDAO storageDAO;
    URL url;
    JLabel lblAccess = new JLabel();
    JCheckBox chkAccess = new JCheckBox();

    public NavStorageAccessPanel(NavStoragePropertiesFrame frame, NavTreeXmlDAO storageDAO) {
        NAV.initResources();
        this.frame = frame;
        this.storageDAO = storageDAO;
        url = getClass().getResource("NavStorageAccessPanel.class");
        jbInit();
        refreshDAta(storageDAO);
    }

    private void jbInit() {
        Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
        setLayout(null);
        lblAccess.setText("Data Access");
        lblAccess.setFont(font);
        lblAccess.setBounds(new Rectangle(15, 15, 300, 20));
        chkAccess.setText("Access Control Enabled");
        chkAccess.setFont(font);
        chkAccess.setBounds(new Rectangle(15, 45, 300, 24));
        chkAccess.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (loading)
                    return;
                state_changed = true;
                iFrame().btnApply.setEnabled(true);
                iFrame().btnOK.setEnabled(true);
            }
        });
        add(lblAccess);
        add(chkAccess);
    }

    /** Shows the stored setting of another storage system and drops any pending change. */
    public void refreshDAta(NavTreeXmlDAO dao) {
        storageDAO = dao;
        loading = true;
        chkAccess.setSelected(Boolean.TRUE.equals(accessEnabled.get(dao.getObjectId())));
        loading = false;
        state_changed = false;
    }

    public NavStoragePropertiesFrame iFrame() {
        return frame;
    }

    /** Confirmation text for the pending change, or "" when nothing changed. */
    public String getMessages() {
        if (!state_changed)
            return "";
        return chkAccess.isSelected() ? "Access Control will be enabled." : "Access Control will be disabled.";
    }

    /** Stores the confirmed setting and reports success. */
    public void showSuccesDialog() {
        accessEnabled.put(storageDAO.getObjectId(), Boolean.valueOf(chkAccess.isSelected()));
        state_changed = false;
        String title = NAV.getProperty("Navisphere.NAV0612");
        String msg = NAV.getProperty("Navisphere.NAV0699");
        String logo1 = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
        String logo2 = CommonUtility.getBaseFilePath(url, "/images/general/nv_confirm.gif");
        NavMainApplet.desktop.add(new NavSuccessErrorDialog(new JFrame(), this, msg, logo1, logo2, title));
    }
}
