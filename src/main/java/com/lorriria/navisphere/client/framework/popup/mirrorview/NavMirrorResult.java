/*
 * Creates the mirror described by the MirrorView wizard pages. The constructor reads the pages'
 * static tables and radio button once and shows a summary. actionTree() then builds the mirror
 * subtree of nodes and writes it under REM01 of the primary system, and of the secondary system
 * when that is a different node. It writes to the tree file, the LUN file and the live tree model,
 * renaming both LUNs. runner() starts a daemon thread that renames the secondary image node
 * through three states, redrawing every open tree each time. actionTree() must run before
 * runner(), because run() looks the mirror up under the primary REM01.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.NavInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Font;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Result card of the MirrorView wizard. actionTree() creates the mirror chosen in the wizard pages
 * (primary LUN and mirror name from NavMirrorConfiguration; secondary LUN from the RAID group chosen in
 * NavMirrorRaidConfiguration; type from NavMirrorSelectType)
 * under REM01 of the primary storage system, with its primary image and secondary image, and a copy
 * under REM01 of the secondary system, in the tree and the tree file, and marks both LUNs mirrored in
 * the LUN file; runner() then steps the secondary image through its synchronisation states.
 */
public class NavMirrorResult extends JPanel implements Runnable
{
    NAVLanguage NAV = new NAVLanguage();
    URL url = getClass().getResource("NavMirrorResult.class");
    /**
     * Fixed by readSelections() when the card is built; later changes on the wizard pages are not
     * seen.
     */
    NavTreeXmlDAO primaryStorage, secondaryStorage;
    String mirrorName, primaryLun, secondaryLun;
    /**
     * True when the synchronous type was selected; it picks the label, the property keys and the
     * step delay.
     */
    boolean sync;

    public NavMirrorResult()
    {
        NAV.initResources();
        // Must run first, because the summary text reads every field it sets.
        readSelections();
        JTextArea text = new JTextArea();
        text.setEditable(false);
        text.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        text.setText("Mirror : " + mirrorName + "\n\nPrimary : " + primaryStorage.getName() + " / " + primaryLun
                + "\n\nSecondary : " + secondaryStorage.getName() + " / " + secondaryLun);
        Layouter l = new Layouter(this);
        l.add(new JLabel(NAV.getProperty(sync ? "Navisphere.NAV2398" : "Navisphere.NAV2399")), 10, 10, 990, 100, true, 0, 0, 0, 0, 0);
        l.add(new JScrollPane(text), 10, 120, 990, 990, true, 0, 0, 0, 0, 0);
    }

    /** The system named in the table's selected row, as the wizard pages read it: "...Bott-92" is F3, any other F4. */
    private static NavTreeXmlDAO storage(JTable table)
    {
        // With no row selected, the index -1 becomes 0, so row 0 is read.
        return CommonUtility.getObjectById(String.valueOf(table.getValueAt(Math.max(table.getSelectedRow(), 0), 0)).trim().endsWith("Bott-92") ? "F3" : "F4");
    }

    private void readSelections()
    {
        primaryStorage = storage(NavMirrorViewPrimaryStoragePanel.tblInstalledSoftware);
        secondaryStorage = storage(NavMirrorViewSecondaryStoragePanel.tblInstalledSoftware);
        // Only row 0 of the configuration table is read: column 0 gives the primary LUN and column
        // 1 the mirror name.
        primaryLun = ((NavTableDAO) NavMirrorConfiguration.tblstoragesystem.getValueAt(0, 0)).getDisplayString();
        mirrorName = ((NavTableDAO) NavMirrorConfiguration.tblstoragesystem.getValueAt(0, 1)).getDisplayString();
        // Column 1 of the RAID table's first row names the group; the secondary LUN stays null
        // when the group has no free LUN.
        secondaryLun = freeLun(secondaryStorage, String.valueOf(NavMirrorRaidConfiguration.RAIDTable.getValueAt(0, 1)));
        sync = NavMirrorSelectType.jrdsyn.isSelected();
    }

    /** The first LUN of the RAID group chosen on the RAID page ("RAID Group 0 ") that no feature has tagged ("LUN 21 [21; RAID 5; FC]") and the LUN file does not hold as mirrored. */
    private String freeLun(NavTreeXmlDAO storage, String raidGroup)
    {
        // Element 1 of the parsed result holds the LUN rows of this storage system's series.
        Vector luns = (Vector) new NavParseTableXML(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE11"))).parseTableXML(storage.getSeriesId(), "lun").elementAt(1);
        for (Enumeration e = CommonUtility.getObjectById(storage, "RAID").depthFirstEnumeration(); e.hasMoreElements();)
        {
            NavTreeXmlDAO lun = (NavTreeXmlDAO) e.nextElement();
            // Three ";" fields, as in "LUN 21 [21; RAID 5; FC]", means no tag has been appended
            // yet. The parent text must start with the group, and no LUN-file row may have this
            // alias in column 0 with the mirrored status in column 3.
            if (lun.getObjectId().startsWith("LUN_") && lun.getName().split(";").length == 3 && lun.getParent().toString().startsWith(raidGroup)
                    && NavParseTableXML.getDataVecByCondition(NavParseTableXML.getDataVecByCondition(luns, 0, lun.getAliasName()), 3, NAV.getProperty("Navisphere.NAV1239")).isEmpty())
                return lun.getAliasName();
        }
        // Reached when the depth-first walk finds no LUN passing all the checks.
        return null;
    }

    /** "LUN 5" -> "LUN_5" */
    private static String lunId(String lun)
    {
        // "LUN5" also gives "LUN_5", and a bare "7" gives "LUN_7"; callers take substring(4) to
        // get the number alone.
        return "LUN_" + (lun.startsWith("LUN") ? lun.substring(3).trim() : lun.trim());
    }

    private NavTreeXmlDAO node(String id, String name, String alias, String icon, String popupId, String storageId)
    {
        NavTreeXmlDAO n = new NavTreeXmlDAO();
        n.setObjectId(id);
        n.setName(name);
        n.setAliasName(alias);
        // The icon is resolved against this class's location, while the open and close icons keep
        // the relative path with "/" turned into "\".
        n.setIcon(CommonUtility.getBaseFilePath(url, icon));
        n.setOpenIcon(icon.replace('/', '\\'));
        n.setCloseIcon(icon.replace('/', '\\'));
        n.setPopupId(popupId);
        n.setStorageId(storageId);
        return n;
    }

    /** Copy of a LUN node of the given storage system, as a mirror image member (popup 3). */
    private NavTreeXmlDAO lunCopy(NavTreeXmlDAO storage, String lun, String suffix)
    {
        NavTreeXmlDAO found = CommonUtility.getObjectById(storage, lunId(lun));
        // Uses the tree's own LUN node when it exists; otherwise a new node uses the LUN text as
        // both name and alias.
        NavTreeXmlDAO copy = found != null ? found.makeClone(false) : node(lunId(lun), lun, lun, "/images/tree/nv_ln_type_five.gif", "3", storage.getObjectId());
        if (suffix != null && copy.getName().indexOf("]") != -1)
            copy.setName(copy.getName().replace(']', ' ').trim() + suffix);
        copy.setPopupId("3");
        copy.setStatus(NAV.getProperty("Navisphere.NAV1239"));
        return copy;
    }

    public void actionTree()
    {
        String storageId = primaryStorage.getObjectId();
        // The mirror name is also the node's object id, which is how run() finds it again; popup
        // 15 marks the mirror and popup 16 the secondary image.
        NavTreeXmlDAO mirror = node(mirrorName, mirrorName + " " + NAV.getProperty(sync ? "Navisphere.NAV2251" : "Navisphere.NAV2253"),
                mirrorName, "/images/tree/nv_rm2T.gif", "15", storageId);
        NavTreeXmlDAO primaryImage = node(primaryStorage.getName() + "_" + mirrorName, primaryStorage.getName() + " " + NAV.getProperty("Navisphere.NAV1283"),
                "Primary Image", "/images/tree/nv_rm_pi.gif", "", storageId);
        NavTreeXmlDAO secondaryImage = node(secondaryStorage.getName() + "_" + mirrorName, secondaryStorage.getName() + " " + NAV.getProperty("Navisphere.NAV1334"),
                "Secondary Image", "/images/popup/nv_rmp.gif", "16", storageId);
        primaryImage.add(lunCopy(primaryStorage, primaryLun, "; " + NAV.getProperty("Navisphere.NAV0953")));
        secondaryImage.add(lunCopy(secondaryStorage, secondaryLun, NAV.getProperty("Navisphere.NAV0759")));
        mirror.add(primaryImage);
        mirror.add(secondaryImage);

        NavTreeXmlDAO rem = CommonUtility.getObjectById(primaryStorage, "REM01");
        // Without a REM01 node on the primary system, nothing is written to either file or the
        // tree.
        if (rem == null)
            return;
        // Same "type|desc|images" format that NavMirrorPropertiesIview reads; the images field is
        // the first choice offered there.
        String properties = (sync ? NAV.getProperty("Navisphere.NAV2149") : NAV.getProperty("Navisphere.NAV1028")) + "|No Desc|" + NAV.getProperty("Navisphere.NAV0229");
        // The secondary system holds the mirror too, as NavAddSecondaryImagePanel.addMirrorsinSecondaryStorage does.
        NavTreeXmlDAO remote = CommonUtility.getObjectById(secondaryStorage, "REM01");
        // Cloned before insertion, and every node of the copy is moved to the secondary system's
        // storageId.
        NavTreeXmlDAO copy = mirror.makeClone(true);
        for (Enumeration e = copy.depthFirstEnumeration(); e.hasMoreElements();)
            ((NavTreeXmlDAO) e.nextElement()).setStorageId(secondaryStorage.getObjectId());
        writeXml(mirror, storageId, properties);
        // When both selections resolve to the same system, REM01 is the same node and the copy is
        // skipped, so the mirror is not added twice.
        if (remote != null && remote != rem)
            writeXml(copy, secondaryStorage.getObjectId(), properties);
        // Passes the series id and the bare LUN number, e.g. "LUN_5".substring(4) gives "5".
        new NavUpdateLunXML(primaryStorage.getSeriesId(), lunId(primaryLun).substring(4), NAV.getProperty("Navisphere.NAV1239"));
        new NavUpdateLunXML(secondaryStorage.getSeriesId(), lunId(secondaryLun).substring(4), NAV.getProperty("Navisphere.NAV1239"));
        // the secondary LUN reads as the copy in its system, in the tree and FILE25, as NavCreateRemoteMirrorPanel.updateLunInTree marks its LUN
        for (Enumeration e = secondaryStorage.depthFirstEnumeration(); e.hasMoreElements();)
        {
            NavTreeXmlDAO lun = (NavTreeXmlDAO) e.nextElement();
            // The three-field check renames only an untagged LUN item, not other nodes that share
            // the id.
            if (lunId(secondaryLun).equals(lun.getObjectId()) && lun.getName().split(";").length == 3)
                lun.setName(secondaryImage.getFirstChild().toString());
        }
        // and the primary LUN as mirrored (LUN items only: sessions share its id), as writeXml does in FILE25
        for (Enumeration e = primaryStorage.depthFirstEnumeration(); e.hasMoreElements();)
        {
            NavTreeXmlDAO lun = (NavTreeXmlDAO) e.nextElement();
            if (lunId(primaryLun).equals(lun.getObjectId()) && "3".equals(lun.getPopupId()))
                lun.setName(lun.getName().replace(']', ' ').trim() + "; " + NAV.getProperty("Navisphere.NAV0953"));
        }
        // Writes the secondary LUN's new name for that system into the tree file.
        new CommonUtility().updateMirrorLunInXML(secondaryStorage.getObjectId(), lunId(secondaryLun), lunId(secondaryLun), secondaryImage.getFirstChild().toString());
        JInternalFrame[] frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
        // Inserting through DefaultTreeModel notifies the tree view; only the first
        // NavInternalFrame's tree receives the nodes.
        if (frames != null)
            ((DefaultTreeModel) ((NavInternalFrame) frames[0]).nttp.storageTree.getModel()).insertNodeInto(mirror, rem, rem.getChildCount());
        if (frames != null && remote != null && remote != rem)
            ((DefaultTreeModel) ((NavInternalFrame) frames[0]).nttp.storageTree.getModel()).insertNodeInto(copy, remote, remote.getChildCount());
        refreshTree();
    }

    /** Tags the primary LUN's items mirrored, appends the mirror subtree under the REM01 item of the storage system and writes the file. */
    private void writeXml(NavTreeXmlDAO mirror, String storageId, String generalProperties)
    {
        try
        {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            String path = CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"));
            Document doc = dbf.newDocumentBuilder().parse(new File(path));
            NodeList items = doc.getElementsByTagName("item");
            for (int i = 0; i < items.getLength(); i++)
            {
                Element lun = (Element) items.item(i);
                // The primary LUN is tagged only on the call for the primary system, so the second
                // call, for the copy, does not tag it again.
                if (lun.getAttribute("id").equals(lunId(primaryLun)) && lun.getAttribute("storageId").equalsIgnoreCase(storageId) && storageId.equals(primaryStorage.getObjectId()) && "3".equals(lun.getAttribute("popupid")))
                    lun.setAttribute("name", lun.getAttribute("name").replace(']', ' ').trim() + "; " + NAV.getProperty("Navisphere.NAV0953"));
            }
            for (int i = 0; i < items.getLength(); i++)
            {
                Element rem = (Element) items.item(i);
                // Only the first REM01 item of that system receives the subtree; with none, the
                // file is still saved with any LUN tags.
                if (rem.getAttribute("id").equals("REM01") && rem.getAttribute("storageId").equalsIgnoreCase(storageId))
                {
                    Element item = append(rem, mirror);
                    item.setAttribute("general_properties", generalProperties);
                    break;
                }
            }
            // The whole document is saved back to the tree file path.
            CommonUtility.updateXML(doc.getElementsByTagName("navisphere"), path);
        }
        catch (Exception ex)
        {
            // Any parse or write failure is printed, and the file is left as it was.
            System.out.println("NavMirrorResult.writeXml " + ex);
        }
    }

    private Element append(Element parent, NavTreeXmlDAO dao)
    {
        // A shallow clone keeps REM01's attributes, so any attribute not overwritten below, such
        // as status when the node has none, is inherited from REM01.
        Element item = (Element) parent.cloneNode(false);
        item.setAttribute("id", dao.getObjectId());
        item.setAttribute("name", dao.getName());
        item.setAttribute("alias", dao.getAliasName() == null ? "" : dao.getAliasName());
        // a LUN copied from the tree keeps the file's relative icon, not the resolved one
        String icon = dao.getRawOpenIcon() == null || dao.getRawOpenIcon().length() == 0 ? dao.getOpenIcon() : dao.getRawOpenIcon();
        item.setAttribute("icon", icon);
        item.setAttribute("openIcon", icon);
        item.setAttribute("closeIcon", icon);
        item.setAttribute("popupid", dao.getPopupId());
        item.setAttribute("storageId", dao.getStorageId());
        if (dao.getStatus() != null)
            item.setAttribute("status", dao.getStatus());
        parent.appendChild(item);
        // Children are appended recursively in tree order, and the top item is returned so that
        // the caller can add general_properties to the mirror item only.
        for (Enumeration e = dao.children(); e.hasMoreElements();)
            append(item, (NavTreeXmlDAO) e.nextElement());
        return item;
    }

    /** Starts the synchronisation of the secondary image created by actionTree. */
    public void runner()
    {
        Thread t = new Thread(this);
        // Daemon thread, so the pending steps do not keep the JVM running.
        t.setDaemon(true);
        t.start();
    }

    /** Secondary image: NAV2260 -> NAV1335 -> NAV1334, 3 s (async) or 5 s (sync) apart. */
    public void run()
    {
        // Finds the mirror by the mirror name, which actionTree used as its object id.
        NavTreeXmlDAO mirror = CommonUtility.getObjectById(CommonUtility.getObjectById(primaryStorage, "REM01"), mirrorName);
        if (mirror == null)
            return;
        NavTreeXmlDAO secondary = null;
        for (Enumeration e = mirror.children(); e.hasMoreElements();)
        {
            NavTreeXmlDAO child = (NavTreeXmlDAO) e.nextElement();
            // The secondary image is the child with popup 16; if there were several, the last one
            // wins.
            if ("16".equals(child.getPopupId()))
                secondary = child;
        }
        if (secondary == null)
            return;
        String[] states = { "Navisphere.NAV2260", "Navisphere.NAV1335", "Navisphere.NAV1334" };
        try
        {
            for (int i = 0; i < states.length; i++)
            {
                // The final copies let the Swing task read this step's values.
                final String name = secondaryStorage.getName() + " " + NAV.getProperty(states[i]);
                final NavTreeXmlDAO image = secondary;
                // The rename and redraw run on the event thread, while the sleep stays on this
                // worker thread.
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        image.setName(name);
                        refreshTree();
                    }
                });
                // The thread also sleeps after the last state, so the whole run takes 9 s async or
                // 15 s sync.
                Thread.sleep(sync ? 5000 : 3000);
            }
        }
        catch (InterruptedException ex)
        {
        }
    }

    /**
     * The renames go to the nodes directly, not through the tree model, so every open tree is
     * redrawn here.
     */
    private void refreshTree()
    {
        JInternalFrame[] frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
        for (int i = 0; frames != null && i < frames.length; i++)
        {
            ((NavInternalFrame) frames[i]).nttp.storageTree.updateUI();
            ((NavInternalFrame) frames[i]).nttp.storageTree.repaint();
        }
    }
}
