/*
 * An internal window that shows the status panel of one copy session. The constructor reuses a
 * panel already registered in CommonUtility under the session's alias name, or builds a new one
 * for the item and this frame. logInit then sets the title, size, icon and content, and applies
 * the system look and feel.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class NavSanSessionStatusFrame extends NavStandardInternalFrame
{
    protected BorderLayout borderLayout = new BorderLayout();
    protected URL url = null;
    protected String title = "";
    public NavSanSessionStatusPanel ssp;
    protected NavTreeXmlDAO dao;
    protected String seriesName;
    protected String sanName;
    NAVLanguage NAV = new NAVLanguage();
    CommonUtility cu = new CommonUtility();

    public NavSanSessionStatusFrame(NavTreeXmlDAO dao, String t)
    {
        title = t;
        this.dao = dao;
        NAV.initResources();
        // Requires the item's parent to be a NavTreeXmlDAO; otherwise the constructor throws here,
        // outside the try below.
        String parentName = ((NavTreeXmlDAO)dao.getParent()).getName().trim();
        // Reuse the status panel registered for this session, so the window shows and controls it
        if (CommonUtility.getStatusPanel(dao.getAliasName()) != null)
        {
            ssp = CommonUtility.getStatusPanel(dao.getAliasName());
            // The parent's name is recorded only when an existing panel is reused.
            cu.previouslyViewSANScreen = parentName;
        }
        else
            ssp = new NavSanSessionStatusPanel(dao,this);
        url = this.getClass().getResource("NavSanSessionStatusFrame.class");
        try
        {
            logInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Leaves every field at its initial value and does not run logInit.
     */
    public NavSanSessionStatusFrame()
    {
    }

    private void logInit() throws Exception
    {
        sanName = dao.getAliasName();
        seriesName = CommonUtility.getObjectById(dao.getStorageId()).getAliasName();

        // Storage names CX2 and CX1, matched after trimming and ignoring case, are shown under
        // fixed labels. So storage " cx2" with session S and title T gives the title "cx4-Top-90 -
        // S:T".
        if (seriesName.trim().equalsIgnoreCase("CX2"))
            seriesName = "cx4-Top-90";
        else if (seriesName.trim().equalsIgnoreCase("CX1"))
            seriesName = "cx4-Bott-92";

        this.setTitle(seriesName + " - "+sanName + ":" + title);

        this.setResizable(true);
        this.setSize(520, 405);
        this.setMinimumSize(new Dimension(520, 405));
        this.setIconifiable(true);
        this.setPreferredSize(new Dimension(520, 405));

        this.getContentPane().setLayout(borderLayout);

        this.setMaximizable(true);
        this.setClosable(true);
        this.setIconifiable(true);
        this.setResizable(true);


        this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"/images/tree/nv_sancopysession.gif")));

        this.getContentPane().add(ssp, BorderLayout.CENTER);
        // This changes the look and feel for the whole application. updateComponentTreeUI then
        // refreshes this frame's existing components, including the panel added above, so they use
        // it.
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        SwingUtilities.updateComponentTreeUI(this);
    }

    public void disposer()
    {
        dispose();
    }
}
