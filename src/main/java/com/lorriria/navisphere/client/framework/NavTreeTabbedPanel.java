/*
 * Builds the application's main tabbed navigation. Each tab holds a NavTree over one of
 * NavMainApplet's static root nodes, wrapped in a scroll pane that shows scroll bars as needed.
 * All trees use NavTreeCellRenderer and a NodeSelectionListener, and their roots are hidden. The
 * role check decides only which tabs are added: a matching role gets a single storage tab backed
 * by the security tree, and any other role gets storage, host and monitor tabs. All four trees are
 * still built either way, and jbInit first changes the shared storage root by adding the entries
 * of storageVec under its first child. Switching tabs clears the selection in the storage, host
 * and monitor trees.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.customUI.NavJTreeListener;
import com.lorriria.navisphere.client.customUI.NavTree;
import com.lorriria.navisphere.client.customUI.NavTreeCellRenderer;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.net.URL;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The <code>NavTreeTabbedPanel</code> class contains tabbed panels (<code>JTabbedPane</code>) for <b>Storage</b>,
 * <b>Server</b> and <b>Monitor</b> domain information, or a single storage tab for the security role.
 * <p>
 * Each tab panel data is laid out via a <code>NavTree</code> object.
 */

public class NavTreeTabbedPanel extends JTabbedPane
{
    BorderLayout borderLayout1 = new BorderLayout();
    JTabbedPane jTabbedPane = new JTabbedPane();
    JPanel jStoragePanel = new JPanel();
    JPanel jHostPanel = new JPanel();
    JPanel jMonitorPanel = new JPanel();
    JPanel jSecurityStoragePanel = new JPanel();
    JPanel comboPanel = new JPanel();
    /**
     * Public so other classes can reach the storage scroll pane and trees after construction.
     */
    public JScrollPane scrollPaneStorage = new JScrollPane();
    public NavTree storageTree = null;
    public NavTree hostTree = null;
    public NavTree monitorTree = null;
    public NavTree securityStorageTree=null;
    URL url=null;
    public NavJTreeListener storeTreeListener = null;
    public NavJTreeListener hostTreeListener = null;
    public NavJTreeListener monitorTreeListener = null;

    NAVLanguage NAV = new NAVLanguage();


    public NavTreeTabbedPanel()
    {
		// Any exception from jbInit is only printed, which can leave the pane with some tabs or
		// trees missing.
		try
		{
            NAV.initResources();
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
    }

 public void jbInit() throws Exception
 {
        url = this.getClass().getResource("NavTreeTabbedPanel.class");
        // The background colour comes from the applet's shared systemBGColor.
        this.setBackground(NavMainApplet.systemBGColor);
        // The storage, host and monitor panels share a 320 by 250 minimum and preferred size; the
        // security panel gets no size settings here.
        jStoragePanel.setMinimumSize(new Dimension(320, 250));
        jStoragePanel.setPreferredSize(new Dimension(320, 250));
        jHostPanel.setMinimumSize(new Dimension(320, 250));
        jHostPanel.setPreferredSize(new Dimension(320, 250));
        jMonitorPanel.setMinimumSize(new Dimension(320, 250));
        jMonitorPanel.setPreferredSize(new Dimension(320, 250));
        NavMainApplet app= new NavMainApplet();
        System.out.println("app.navuserdata.getScope();"+app.navuserdata.getRole());
        // The role is trimmed and compared without regard to case against the configured value. On
        // a match, only the security storage panel is added, under the storage tab title.
        if(app.navuserdata.getRole().trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV2459")))
        this.addTab(NAV.getProperty("Navisphere.NAV1413"), jSecurityStoragePanel);
        else
        {
        this.addTab(NAV.getProperty("Navisphere.NAV1413"), jStoragePanel);
        this.addTab(NAV.getProperty("Navisphere.NAV1166"), jHostPanel);
        this.addTab(NAV.getProperty("Navisphere.NAV1489"), jMonitorPanel);
        }
        this.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12));

//****************** Security Storage Tree *******************
        for(int s=0;s<NavMainApplet.storageVec.size();s++)
        {
            // Each storageVec element is cast to NavTreeXmlDAO and added under the first child of
            // storageRootDAO. This changes the shared node that the storage tree below is built
            // on.
            NavTreeXmlDAO obj=(NavTreeXmlDAO)NavMainApplet.storageVec.elementAt(s);
            ((NavTreeXmlDAO)NavMainApplet.storageRootDAO.getFirstChild()).add(obj);
        }
        // The security tree is built on navTreeSecurityStorageDAO, not on the storageRootDAO that
        // was just extended.
        securityStorageTree=new NavTree(NavMainApplet.navTreeSecurityStorageDAO);
        securityStorageTree.setRootVisible(false);
        JScrollPane scSecurityStorage=new JScrollPane();
        scSecurityStorage.getViewport().add(securityStorageTree);
        jSecurityStoragePanel.setLayout(new BorderLayout());
        jSecurityStoragePanel.add(scSecurityStorage);
        scSecurityStorage.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scSecurityStorage.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        securityStorageTree.setCellRenderer( new NavTreeCellRenderer());
        securityStorageTree.addMouseListener(new NodeSelectionListener(securityStorageTree));

        // With the root hidden, expanding row 0 opens the first visible node, so its children show
        // straight away.
        securityStorageTree.expandRow(0);
//****************** Storage Tree ***********************
        storageTree = new NavTree(NavMainApplet.storageRootDAO);
        storageTree.setRootVisible(false);

        scrollPaneStorage.getViewport().add(storageTree);
        jStoragePanel.setLayout(new BorderLayout());
        jStoragePanel.add(scrollPaneStorage);
          jStoragePanel.setBackground(Color.red);
        scrollPaneStorage.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPaneStorage.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        storageTree.setCellRenderer( new NavTreeCellRenderer());
        storageTree.addMouseListener(new NodeSelectionListener(storageTree));

        storageTree.expandRow(0);
//****************** Host Tree ***********************
        hostTree = new NavTree(NavMainApplet.navTreeHostDAO);
        hostTree.setRootVisible(false);
        JScrollPane scrollPaneHost=new JScrollPane();
        scrollPaneHost.getViewport().add(hostTree);
        jHostPanel.setLayout(new BorderLayout());
        jHostPanel.add(scrollPaneHost);
        scrollPaneHost.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPaneHost.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        hostTree.setCellRenderer( new NavTreeCellRenderer());
        hostTree.addMouseListener(new NodeSelectionListener(hostTree));
        hostTree.expandRow(0);

//****************** Monitor Tree ***********************
        monitorTree = new NavTree(NavMainApplet.navTreeMonitorDAO);
        monitorTree.setRootVisible(false);
        monitorTree.expandRow(0);
        JScrollPane scrollPaneMonitor=new JScrollPane();
        scrollPaneMonitor.getViewport().add(monitorTree);
        jMonitorPanel.setLayout(new BorderLayout());
        jMonitorPanel.add(scrollPaneMonitor);
        scrollPaneMonitor.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPaneMonitor.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        monitorTree.setCellRenderer( new NavTreeCellRenderer());
        // The monitor tree gets the same renderer and selection listener as the other trees. It
        // was expanded before being placed in its scroll pane.
        monitorTree.addMouseListener(new NodeSelectionListener(monitorTree));
//****************** Change Event ***********************
        this.addChangeListener(new ChangeListener ()
                {
                    public void stateChanged (ChangeEvent e)
                    {
                        int index = ((JTabbedPane)e.getSource()).getSelectedIndex();
                        // A tab change clears the selection in the storage, host and monitor trees
                        // and repaints them, so no selection left on another tab stays
                        // highlighted.
                        storageTree.clearSelection();
                        storageTree.repaint();
                        hostTree.clearSelection();
                        hostTree.repaint();
                        monitorTree.clearSelection();
                        monitorTree.repaint();
                    }
                }
        );
 }
}
