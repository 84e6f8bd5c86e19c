/*
 * Builds a frame with a read-only, multi-select table that lists each LUN of each array in the
 * given map and leaves out only the session's source LUN. Rows whose LUN key appears among the
 * caller's current destination rows start out selected. For each table row, a parallel rowSource
 * vector keeps the array alias and the raw map entry, so OK can turn selected row indexes back
 * into NavSanNode objects without parsing table cells. OK passes the resulting vector to the
 * owning panel's addDestination and disposes the frame; Cancel only disposes it.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * Destination chooser of a SAN Copy session: lists the LUNs of every array in the SAN map
 * (NavSanXML.populateNavSanXML) except the source LUN; OK hands the chosen LUNs to the session
 * panel as NavSanNode objects (addDestination).
 */
public class NavSanDestination extends JInternalFrame
{
    NAVLanguage NAV = new NAVLanguage();
    /** NavSanPropertiesSessionPanel or NavSanCreateSessionPanel; receives addDestination. */
    JPanel parent;
    /**
     * Source LUN and its series id; together they decide which single map entry is left out of the
     * table.
     */
    NavSanNode sourceNode;
    String seriesId;
    /** One entry per table row: {array alias, map entry Vector}. */
    Vector rowSource = new Vector();
    JTable m_jtblLuns;
    JButton m_jbutOK = new JButton();
    JButton m_jbutCancel = new JButton();
    JButton m_jbutHelp = new JButton();

    public NavSanDestination()
    {
    }

    public NavSanDestination(NavSanPropertiesSessionPanel parent, HashMap map, String seriesId,
            NavSanNode node, NavTreeXmlDAO storageRoot, Vector currentRows)
    {
        this((JPanel) parent, map, seriesId, node, currentRows);
    }

    public NavSanDestination(NavSanCreateSessionPanel parent, HashMap map, String seriesId,
            NavSanNode node, Vector currentRows)
    {
        this((JPanel) parent, map, seriesId, node, currentRows);
    }

    /**
     * Both public constructors delegate here with the parent widened to JPanel; the OK handler
     * narrows it back with instanceof.
     */
    private NavSanDestination(JPanel parent, HashMap map, String seriesId, NavSanNode node, Vector currentRows)
    {
        // Must run before the first NAV.getProperty call below, which reads the font and all
        // labels.
        NAV.initResources();
        this.parent = parent;
        this.sourceNode = node;
        this.seriesId = seriesId;
        Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
        setTitle(NAV.getProperty("Navisphere.NAV2060"));
        setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(getClass().getResource("NavSanDestination.class"), "/images/tree/nv_sancopysession.gif")));
        setClosable(true);
        setResizable(true);
        setSize(560, 360);

        String[] columns = { NAV.getProperty("Navisphere.NAV0771"), NAV.getProperty("Navisphere.NAV1247"),
                NAV.getProperty("Navisphere.NAV1523"), NAV.getProperty("Navisphere.NAV1098"), NAV.getProperty("Navisphere.NAV0305") };
        // Overriding isCellEditable keeps all five columns read-only, so clicks only change the
        // selection.
        DefaultTableModel model = new DefaultTableModel(columns, 0)
        {
            public boolean isCellEditable(int r, int c)
            {
                return false;
            }
        };
        // Reads the display string of the NavTableDAO in column 3 of each current destination row;
        // a null currentRows leaves this empty, so nothing is preselected.
        Vector chosen = new Vector();
        for (int i = 0; currentRows != null && i < currentRows.size(); i++)
            chosen.add(((NavTableDAO) ((Vector) currentRows.elementAt(i)).elementAt(3)).getDisplayString());
        Vector preselect = new Vector();
        if (map != null)
        {
            // HashMap iteration has no fixed order, so array and LUN rows may appear in a
            // different order each time; rowSource is filled in the same loop, so it stays
            // aligned.
            for (Iterator arrays = map.keySet().iterator(); arrays.hasNext();)
            {
                String array = (String) arrays.next();
                HashMap luns = (HashMap) map.get(array);
                for (Iterator it = luns.keySet().iterator(); it.hasNext();)
                {
                    String lun = (String) it.next();
                    Vector v = (Vector) luns.get(lun);
                    // v = icon, seriesId, size1, alias, size2, SP owner, drive type
                    if (node != null && lun.equals(node.getName()) && seriesId != null && seriesId.equals(v.elementAt(1)))
                        continue;
                    // A row is skipped only when node and seriesId are both non-null, the LUN key
                    // equals the node's name and the entry's series id equals seriesId; a LUN "LUN
                    // 5" in series S hides only that entry, and "LUN 5" with another series id
                    // still appears.
                    model.addRow(new Object[] { array, lun, v.elementAt(2), v.elementAt(5), v.elementAt(6) });
                    // Appended together with addRow, so rowSource index i always describes model
                    // row i.
                    rowSource.add(new Object[] { array, v });
                    // The row count minus one is the index of the row just added.
                    if (chosen.contains(lun))
                        preselect.add(new Integer(model.getRowCount() - 1));
                }
            }
        }
        m_jtblLuns = new JTable(model);
        m_jtblLuns.setFont(font);
        m_jtblLuns.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // addRowSelectionInterval extends the current selection instead of replacing it, so each
        // preselected row adds to the rows already chosen.
        for (int i = 0; i < preselect.size(); i++)
        {
            int r = ((Integer) preselect.elementAt(i)).intValue();
            m_jtblLuns.addRowSelectionInterval(r, r);
        }
        JScrollPane scroll = new JScrollPane(m_jtblLuns);
        scroll.getViewport().setBackground(Color.white);

        m_jbutOK.setText(NAV.getProperty("Navisphere.NAV0052"));
        m_jbutCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        m_jbutHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
        m_jbutOK.setFont(font);
        m_jbutCancel.setFont(font);
        m_jbutHelp.setFont(font);
        m_jbutOK.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                m_jbutOK_actionPerformed(e);
            }
        });
        m_jbutCancel.addActionListener(new NavSanDestination_m_jbutCancel_actionAdapter(this));
        m_jbutHelp.addActionListener(new NavSanDestination_m_jbutHelp_actionAdapter(this));

        JPanel panel = new JPanel();
        Layouter layouter = new Layouter(panel);
        layouter.add(scroll, 10, 10, 990, 840, true, 0, 0, 0, 0, 0);
        layouter.add(m_jbutOK, 560, 870, 690, 970, true, 0, 0, 0, 0, 0);
        layouter.add(m_jbutCancel, 700, 870, 840, 970, true, 0, 0, 0, 0, 0);
        layouter.add(m_jbutHelp, 850, 870, 990, 970, true, 0, 0, 0, 0, 0);
        getContentPane().add(panel);
        setVisible(true);
    }

    /** The selected rows as NavSanNode objects (volume, storage, id, name, capacity, owner, drive type). */
    void m_jbutOK_actionPerformed(ActionEvent e)
    {
        // The selected indexes are view indexes; they equal model and rowSource indexes because no
        // sorter is installed and rows are never moved.
        int[] rows = m_jtblLuns.getSelectedRows();
        Vector destinations = new Vector();
        for (int i = 0; i < rows.length; i++)
        {
            Object[] src = (Object[]) rowSource.elementAt(rows[i]);
            Vector v = (Vector) src[1];
            // The new node's name and id come from the entry's alias at index 3, not from the LUN
            // key shown in column 1.
            String alias = (String) v.elementAt(3);
            NavSanNode dest = new NavSanNode(alias);
            dest.setVolume(NAV.getProperty("Navisphere.NAV1459"));
            dest.setStorageSystem((String) src[0]);
            // "LUN 12" -> "12"
            dest.setID(alias.startsWith("LUN") ? alias.substring(3).trim() : alias);
            dest.setName(alias);
            dest.setCapacity((String) v.elementAt(2));
            dest.setOwner((String) v.elementAt(5));
            dest.setDriverType((String) v.elementAt(6));
            destinations.add(dest);
        }
        // The parent is one of the two panel types accepted by the public constructors; with no
        // rows selected, addDestination still receives an empty vector.
        if (parent instanceof NavSanCreateSessionPanel)
            ((NavSanCreateSessionPanel) parent).addDestination(destinations);
        else
            ((NavSanPropertiesSessionPanel) parent).addDestination(destinations);
        dispose();
    }

    void m_jbutCancel_actionPerformed(ActionEvent e)
    {
        dispose();
    }

    void m_jbutHelp_actionPerformed(ActionEvent e)
    {
        new NavHelpNavigator();
    }
}
