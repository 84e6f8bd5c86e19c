/*
 * Edits the description, the minimum required images and the update times of the mirror node
 * selected in the tree. The constructor parses the tree file and finds the matching item, and
 * jbInit fills the fields from it before any listeners are attached. Edits enable Apply. Apply,
 * and OK when Apply is enabled, go through apply(). apply() asks for confirmation, re-reads the
 * file, writes the fields into the item and saves the whole document.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.URL;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Properties of the remote mirror selected in the tree (tree_15_3). Reads the mirror item's
 * general_properties ("type|description|required images") from the tree file; Apply/OK, after a
 * NavConfirmDialog, writes description, minimum required images and the update start/end times back.
 */
public class NavMirrorPropertiesIview extends NavStandardInternalFrame
{
    NAVLanguage NAV = new NAVLanguage();
    /**
     * Class-file location used to resolve the tree file and the icon paths.
     */
    URL m_url = getClass().getResource("NavMirrorPropertiesIview.class");
    Font f;
    /**
     * Node selected in the tree when the frame is opened; its object id and storageId locate the
     * file item.
     */
    NavTreeXmlDAO m_mirrorDAO;

    /** general_properties of the selected mirror ("type|desc|images"), "" when not found. */
    public String m_strGenericData = "";
    /** Set by NavConfirmDialog (panel named "Mirror View Properties") when the user says Yes. */
    public static boolean m_s_isConfirmConnection = false;

    /**
     * Parsed tree file; apply() saves this whole document, not only the mirror item.
     */
    Document m_doc;
    /**
     * Matching item in m_doc; it stays null when nothing matches, and then apply() writes nothing.
     */
    Element m_mirrorItem;
    /**
     * First field of general_properties; apply() writes it back unchanged as the first field.
     */
    String m_strType = "";
    JPanel m_jpnlMain = new JPanel();
    JTextArea m_jtxtareaDescription = new JTextArea();
    JComboBox m_jcmbMinReqImages = new JComboBox();
    JTextField m_jtxtUpdateStart = new JTextField();
    JTextField m_jtxtUpdateEnd = new JTextField();
    JButton m_jbtnOk = new JButton();
    JButton m_jbutApply = new JButton();
    JButton m_jbutCancel = new JButton();
    JButton m_jbutHelp = new JButton();

    public NavMirrorPropertiesIview()
    {
        NAV.initResources();
        f = new Font(NAV.getProperty("Navisphere.FONT4"), Font.PLAIN, 11);
        m_mirrorDAO = CommonUtility.getSelectedObjFromTree();
        // NavConfirmDialog recognises this frame's confirmation by this panel name.
        m_jpnlMain.setName("Mirror View Properties");
        setTitle(m_mirrorDAO.getAliasName() + " " + NAV.getProperty("Navisphere.NAV1290"));
        setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url, "/images/menu/nv_window.gif")));
        setClosable(true);
        setResizable(true);
        setSize(new Dimension(420, 330));
        // Must run before jbInit, which reads m_strGenericData and m_mirrorItem.
        getDataFromTreeXml();
        jbInit();
        setVisible(true);
    }

    /** Finds the mirror's item (id and storageId of the selected node) and reads its properties. */
    public void getDataFromTreeXml()
    {
        try
        {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // External general and parameter entities are switched off before the tree file is
            // parsed.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            m_doc = db.parse(new File(CommonUtility.getBaseFilePath(m_url, NAV.getProperty("Navisphere.FILE25"))));
            NodeList items = m_doc.getElementsByTagName("item");
            // Scans every item without stopping, so if several items match, the last one wins.
            for (int i = 0; i < items.getLength(); i++)
            {
                Element e = (Element) items.item(i);
                // The id must match exactly, while storageId is compared ignoring case; items
                // without general_properties are skipped.
                if (e.getAttribute("id").equals(m_mirrorDAO.getObjectId()) && e.getAttribute("storageId").equalsIgnoreCase(m_mirrorDAO.getStorageId())
                        && e.hasAttribute("general_properties"))
                {
                    m_mirrorItem = e;
                    m_strGenericData = e.getAttribute("general_properties");
                }
            }
        }
        catch (Exception ex)
        {
            // On a missing or unreadable file, the data stays "" and the item null, so the fields
            // open empty.
            System.out.println("NavMirrorPropertiesIview.getDataFromTreeXml " + ex);
        }
    }

    private void jbInit()
    {
        String desc = "";
        String images = "";
        // StringTokenizer skips empty fields, so "a||b" would give "b" as the description; apply
        // writes "No Desc" instead of "" to keep the fields in place.
        StringTokenizer st = new StringTokenizer(m_strGenericData, "|");
        if (st.hasMoreTokens())
            m_strType = st.nextToken();
        if (st.hasMoreTokens())
            desc = st.nextToken();
        if (st.hasMoreTokens())
            images = st.nextToken();
        // The "No Desc" placeholder written by apply() is shown as an empty description.
        if (desc.equals("No Desc"))
            desc = "";
        String[] values = { NAV.getProperty("Navisphere.NAV0229"), NAV.getProperty("Navisphere.NAV0155"), NAV.getProperty("Navisphere.NAV0156"), NAV.getProperty("Navisphere.NAV1019") };
        for (int i = 0; i < values.length; i++)
            m_jcmbMinReqImages.addItem(values[i]);
        // On this non-editable combo box, a value not in the list leaves the first choice
        // selected.
        if (!images.equals(""))
            m_jcmbMinReqImages.setSelectedItem(images);
        m_jtxtareaDescription.setText(desc);
        if (m_mirrorItem != null)
        {
            m_jtxtUpdateStart.setText(m_mirrorItem.getAttribute("UpdateStart"));
            m_jtxtUpdateEnd.setText(m_mirrorItem.getAttribute("UpdateEnd"));
        }
        // Listeners are attached only after the initial values are set; adding the first item
        // already fires an item event, which would otherwise enable Apply.
        m_jcmbMinReqImages.addItemListener(new NavMirrorPropertiesIview_m_jcmbMinReqImages_itemAdapter(this));
        m_jtxtareaDescription.addKeyListener(new NavMirrorPropertiesIview_m_jtxtareaDescription_keyAdapter(this));
        m_jtxtUpdateStart.addKeyListener(new NavMirrorPropertiesIview_m_jtxtUpdateStart_keyAdapter(this));
        m_jtxtUpdateEnd.addKeyListener(new NavMirrorPropertiesIview_m_jtxtUpdateEnd_keyAdapter(this));
        m_jbtnOk.setText(NAV.getProperty("Navisphere.NAV0052"));
        m_jbutApply.setText(NAV.getProperty("Navisphere.NAV0258"));
        m_jbutCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        m_jbutHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
        m_jbtnOk.addActionListener(new NavMirrorPropertiesIview_m_jbtnOk_actionAdapter(this));
        m_jbutApply.addActionListener(new NavMirrorPropertiesIview_m_jbutApply_actionAdapter(this));
        m_jbutCancel.addActionListener(new NavMirrorPropertiesIview_m_jbutCancel_actionAdapter(this));
        m_jbutHelp.addActionListener(new NavMirrorPropertiesIview_m_jbutHelp_actionAdapter(this));
        // Apply starts disabled; OK then closes at once, because nothing has changed.
        m_jbutApply.setEnabled(false);
        m_jtxtareaDescription.setLineWrap(true);

        JLabel lblType = new JLabel(NAV.getProperty("Navisphere.NAV0425") + m_mirrorDAO.getAliasName() + "   " + m_strType);
        JLabel lblDesc = new JLabel("Description:");
        JLabel lblImages = new JLabel("Minimum Required Images:");
        JLabel lblStart = new JLabel("Update Start:");
        JLabel lblEnd = new JLabel("Update End:");
        java.awt.Component[] all = { lblType, lblDesc, lblImages, lblStart, lblEnd, m_jtxtareaDescription, m_jcmbMinReqImages,
                m_jtxtUpdateStart, m_jtxtUpdateEnd, m_jbtnOk, m_jbutApply, m_jbutCancel, m_jbutHelp };
        for (int i = 0; i < all.length; i++)
            all[i].setFont(f);
        // Layouter places each component by the four coordinates given after it, over the main
        // panel.
        Layouter l = new Layouter(m_jpnlMain);
        l.add(lblType, 20, 20, 980, 90, true, 0, 0, 0, 0, 0);
        l.add(lblDesc, 20, 110, 980, 170, true, 0, 0, 0, 0, 0);
        l.add(new JScrollPane(m_jtxtareaDescription), 20, 180, 980, 400, true, 0, 0, 0, 0, 0);
        l.add(lblImages, 20, 440, 500, 510, true, 0, 0, 0, 0, 0);
        l.add(m_jcmbMinReqImages, 520, 440, 980, 510, true, 0, 0, 0, 0, 0);
        l.add(lblStart, 20, 540, 500, 610, true, 0, 0, 0, 0, 0);
        l.add(m_jtxtUpdateStart, 520, 540, 980, 610, true, 0, 0, 0, 0, 0);
        l.add(lblEnd, 20, 640, 500, 710, true, 0, 0, 0, 0, 0);
        l.add(m_jtxtUpdateEnd, 520, 640, 980, 710, true, 0, 0, 0, 0, 0);
        l.add(m_jbtnOk, 180, 850, 370, 950, true, 0, 0, 0, 0, 0);
        l.add(m_jbutApply, 380, 850, 570, 950, true, 0, 0, 0, 0, 0);
        l.add(m_jbutCancel, 580, 850, 770, 950, true, 0, 0, 0, 0, 0);
        l.add(m_jbutHelp, 780, 850, 970, 950, true, 0, 0, 0, 0, 0);
        getContentPane().add(m_jpnlMain);
    }

    /** Asks for confirmation; on Yes writes the properties into the mirror item. True when written. */
    private boolean apply()
    {
        // Without a matched item there is nothing to write, so the frame stays open on OK.
        if (m_mirrorItem == null)
            return false;
        // The flag is static and shared, so it is cleared first; otherwise an earlier Yes would
        // count for this dialog.
        m_s_isConfirmConnection = false;
        NavConfirmDialog dialog = new NavConfirmDialog(new JFrame(), m_jpnlMain, NAV.getProperty("Navisphere.NAV1633"),
                CommonUtility.getBaseFilePath(m_url, "/images/tree/nv_window.gif"), null, "The properties of mirror " + m_mirrorDAO.getAliasName() + " will be changed.",
                NAV.getProperty("Navisphere.NAV0655"));
        NavMainApplet.desktop.add(dialog);
        // Anything but Yes leaves the file untouched and keeps Apply enabled.
        if (!m_s_isConfirmConnection)
            return false;
        // Re-parses the file so the write starts from its current content; m_mirrorItem is
        // replaced when the item is found again.
        getDataFromTreeXml();
        String desc = m_jtxtareaDescription.getText().trim();
        // Written as type|desc|images, e.g. an empty description with the first combo choice gives
        // "<type>|No Desc|<choice>".
        m_mirrorItem.setAttribute("general_properties", m_strType + "|" + (desc.length() > 0 ? desc : "No Desc") + "|" + m_jcmbMinReqImages.getSelectedItem());
        m_mirrorItem.setAttribute("UpdateStart", m_jtxtUpdateStart.getText().trim());
        m_mirrorItem.setAttribute("UpdateEnd", m_jtxtUpdateEnd.getText().trim());
        CommonUtility.updateXML(m_doc.getElementsByTagName("navisphere"), CommonUtility.getBaseFilePath(m_url, NAV.getProperty("Navisphere.FILE25")));
        // Keeps the in-memory copy equal to what was just saved.
        m_strGenericData = m_mirrorItem.getAttribute("general_properties");
        m_jbutApply.setEnabled(false);
        return true;
    }

    void m_jbtnOk_actionPerformed(ActionEvent e)
    {
        // OK closes directly when nothing is pending; otherwise it closes only after a confirmed
        // write, and a refused or impossible write keeps the frame open.
        if (!m_jbutApply.isEnabled() || apply())
            dispose();
    }

    void m_jbutApply_actionPerformed(ActionEvent e)
    {
        apply();
    }

    void m_jbutCancel_actionPerformed(ActionEvent e)
    {
        dispose();
    }

    void m_jbutHelp_actionPerformed(ActionEvent e)
    {
        // Opens help only; the frame and its fields are not touched.
        new NavHelpNavigator();
    }

    void m_jcmbMinReqImages_itemStateChanged(ItemEvent e)
    {
        // Every edit, including re-choosing the same value, enables Apply; no comparison with the
        // saved value is made.
        m_jbutApply.setEnabled(true);
    }

    void m_jtxtUpdateEnd_keyReleased(KeyEvent e)
    {
        m_jbutApply.setEnabled(true);
    }

    void m_jtxtUpdateStart_keyReleased(KeyEvent e)
    {
        m_jbutApply.setEnabled(true);
    }

    void m_jtxtareaDescription_keyReleased(KeyEvent e)
    {
        m_jbutApply.setEnabled(true);
    }
}
