/*
 * Opens a fixed-size, closable internal window titled from the language resources and filled by a
 * NavAdvancedEventCodePanel. The constructor configures the frame, creates the panel with this
 * frame as its owner, then lets jbInit lay it out. Any failure during construction is printed and
 * rethrown as IllegalStateException, keeping the original as the cause.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;

import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

public class NavAdvancedEventCodeFrame extends NavStandardInternalFrame
{
    URL url;
    NavAdvancedEventCodePanel panelEventCode;
    NAVLanguage  NAV = new NAVLanguage();

    public NavAdvancedEventCodeFrame()
    {
        try
        {
            // Serves only as the base location from which the frame icon path is resolved.
            url = this.getClass().getResource("NavHelpAboutFrame.class");
            NAV.initResources();
            // Frame title
            title = NAV.getProperty("Navisphere.NAV1609");
            this.setMaximizable(false);
            this.setIconifiable(false);
            this.setResizable(false);
            this.setClosable(true);
            this.setSize(new Dimension(375, 450));
            this.setPreferredSize(new Dimension(375, 450));
            this.setMinimumSize(new Dimension(375, 450));
            this.setVisible(true);
            this.setTitle(this.title);
            this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif")));
            this.panelEventCode = new NavAdvancedEventCodePanel(this);
            UIManager.put("Button.showMnemonics", Boolean.TRUE);
            // Must follow panel creation, because jbInit adds panelEventCode to the content pane.
            jbInit();
        }
        catch (Exception e)
        {
            System.out.println("Exception in NavHelpAboutFrame" + e.getMessage());
            throw new IllegalStateException("Unable to build NavAdvancedEventCodeFrame", e);
        }
    }
    /**
     * Has no initializer and is assigned in the constructor; Java applies field initializers
     * before the constructor body, so declaring it after the constructor changes nothing.
     */
    protected String title;
    public void jbInit()
    {
        Layouter layouter = new Layouter(getContentPane());
        layouter.add(this.panelEventCode, 1, 1, 1000, 1000, true, 0, 0, 0, 0, 0);
    }

}
