package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

/**
 * <p>Title: NavDiskSelectionFrame</p>
 * <p>Description: Disk Selection Frame . It is open when creating new RaidGroup.</p>
 * @see... NavDiskSelectionPanel, NavStandardInternalFrame, NavCreateRaidGroup
 */

public class NavDiskSelectionFrame extends NavStandardInternalFrame
{
    //variabale declaration
    private NavDiskSelectionPanel diskPanel = null;
    BorderLayout borderLayout = new BorderLayout();
    URL url = null;
    NavMainApplet applet = null;
    String title = "";
    NavCreateRaidGroup grp;

    /**
     * Constructor of the Class.
     * @param title  title of the frame.
     * @param grp    [Parent] Reference to the Parent.
     * @param disks  list of the Objects referring the disks that are to show in the Panel.
     * @see <b>NavDiskSelectionFrame</b>
     */  
    public NavDiskSelectionFrame(String title, NavCreateRaidGroup grp, Vector disks )
    {
        this.title = title;
        this.grp = grp;
        // The panel is built before logInit runs, because logInit places it in the centre of the
        // content pane.
        diskPanel = new NavDiskSelectionPanel(grp, this, disks);
        // The location of this class file is the base from which the frame icon path is resolved.
        url = getClass().getResource("NavDiskSelectionFrame.class");
        try
        {
            // Any failure here, including a look and feel that cannot be loaded, is only printed,
            // and the frame may be left partly set up.
            logInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

     /**
      * Initializes the components
      * @param none.
      * @return none.
      * @see <b>NavDiskSelectionFrame</b>
      * @exception Exception 
      */      
    private void logInit() throws Exception //funcation for memebers initialization
    {
        this.setTitle(title);
        this.setResizable(true);
        this.setSize(650, 325);
        this.setMinimumSize(new Dimension(600, 325));
        this.setIconifiable(true);
        this.setPreferredSize(new Dimension(600, 325));
        this.getContentPane().setLayout(borderLayout);
        this.setMaximizable(false);
        this.setClosable(true);
        // The last call wins, so the frame ends up not iconifiable despite the earlier setting.
        this.setIconifiable(false);
        this.setResizable(true);
        this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif")));
        this.getContentPane().add(diskPanel, BorderLayout.CENTER);
        //Set the look and feel class
        javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
        // The look and feel set above applies to the whole process. Only this frame's component
        // tree is refreshed here.
        SwingUtilities.updateComponentTreeUI(this);
    }
}
