package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JInternalFrame;

/**
 * The bound LUNs of one storage system (by series id, e.g. "CX1") as migration destination rows:
 * one row [name, id, capacity, RAID group id] per bound LUN of the LUN file, then a last row of
 * triples [RAID type, SP owner, name] that NavMigrationPanel merges into the row of that name.
 */
public class NavLunMigrationData extends Vector {

    NAVLanguage NAV = new NAVLanguage();

    public NavLunMigrationData(String seriesId) {
        NAV.initResources();
        URL url = getClass().getResource("NavLunMigrationData.class");
        Vector table = new NavParseTableXML(CommonUtility.getBaseFilePath(url,
                NAV.getProperty("Navisphere.FILE11"))).parseTableXML(seriesId, "lun");
        Vector data = (Vector) table.elementAt(1);
        NavTreeXmlDAO storage = getStorage(seriesId);
        NavTreeXmlDAO raid = (storage == null) ? null : CommonUtility.getObjectById(storage, "RAID");
        Vector extraRow = new Vector();
        for (int i = 0; i < data.size(); i++) {
            Vector row = (Vector) data.elementAt(i);
            if (row.size() < 4 || !((NavTableDAO) row.elementAt(3)).getDisplayString()
                    .equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1037")))
                continue;
            String name = ((NavTableDAO) row.elementAt(0)).getDisplayString();
            String id = ((NavTableDAO) row.elementAt(1)).getDisplayString();
            NavTreeXmlDAO lun = (raid == null) ? null : CommonUtility.getObjectById(raid, "LUN_" + id.trim());
            String raidId = "";
            String raidType = "";
            String image = "";
            if (lun != null) {
                NavTreeXmlDAO group = (NavTreeXmlDAO) lun.getParent();
                raidId = group.getObjectId();
                raidType = group.getType();
                image = lun.getRawIcon();
            }
            Vector lunRow = new Vector();
            lunRow.add(cell(name, ""));
            lunRow.add(cell(id, ""));
            lunRow.add(cell(((NavTableDAO) row.elementAt(2)).getDisplayString(), ""));
            lunRow.add(cell(raidId, ""));
            add(lunRow);

            extraRow.add(cell(raidType, ""));
            extraRow.add(cell(getOwner(storage, "LUN_" + id.trim()), ""));
            extraRow.add(cell(name, image));
        }
        add(extraRow);
    }

    private NavTableDAO cell(String text, String image) {
        NavTableDAO dao = new NavTableDAO();
        dao.setDisplayString(text == null ? "" : text);
        dao.setImageUrl(image == null ? "" : image);
        return dao;
    }

    /** "SP A" or "SP B": the SP folder (SPA01 / SPB01) that holds a copy of the LUN. */
    private String getOwner(NavTreeXmlDAO storage, String lunId) {
        if (storage == null)
            return "";
        NavTreeXmlDAO spb = CommonUtility.getObjectById(storage, "SPB01");
        if (spb != null && CommonUtility.getObjectById(spb, lunId) != null)
            return "SP B";
        return "SP A";
    }

    /** The storage-system node of the storage tree whose series id is seriesId. */
    private NavTreeXmlDAO getStorage(String seriesId) {
        JInternalFrame[] frames = CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
                "com.lorriria.navisphere.client.framework.NavInternalFrame");
        if (frames == null)
            return null;
        NavTreeXmlDAO root = (NavTreeXmlDAO) ((NavInternalFrame) frames[0]).nttp.storageTree.getModel().getRoot();
        Enumeration nodes = root.breadthFirstEnumeration();
        while (nodes.hasMoreElements()) {
            NavTreeXmlDAO node = (NavTreeXmlDAO) nodes.nextElement();
            if (node.getSeriesId() != null && node.getSeriesId().equalsIgnoreCase(seriesId))
                return node;
        }
        return null;
    }
}
