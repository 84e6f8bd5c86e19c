/*
 * Builds a 28-pixel-high status strip with one bordered text label and three icon labels, all
 * placed at fixed pixel positions in a panel on the right-hand side. The constructor loads
 * localized strings before calling jbInit, because jbInit reads the label text from NAV. An
 * exception in either step is printed and leaves the panel partly built. Icon paths are resolved
 * against this class's own resource URL through CommonUtility.getBaseFilePath.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class BottomBarPanel extends JPanel {
    Border border1;
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();

    Border border2;
    Border border3;
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
     /**
      * Stays null until the constructor has run initResources; jbInit dereferences it, so this
      * order must hold.
      */
     NAVLanguage NAV = null;
    public BottomBarPanel() {
        try {
                NAV = new NAVLanguage();
                NAV.initResources();
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    //component initalization
    private void jbInit() throws Exception  {
        // The class file's own location is the base URL from which the three status images are
        // found.
        URL obj = this.getClass().getResource("BottomBarPanel.class");
        border2 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(142, 142, 142),new Color(99, 99, 99));
        // A light-gray raised bevel wraps the lowered bevel border2, so border2 must be built
        // before this line.
        border3 = BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED,Color.lightGray,Color.lightGray,Color.lightGray,Color.lightGray),border2);
        jLabel1.setForeground(Color.black);
        jLabel1.setBorder(border3);
        jLabel1.setText( NAV.getProperty("Navisphere.NAV1213"));
        // These bounds take effect only because jPanel1 has a null layout; the label spans x 154
        // to 321.
        jLabel1.setBounds(new Rectangle(154, 2, 167, 27));
        border1 = BorderFactory.createEmptyBorder();
       
        this.setBackground(NavMainApplet.systemBGColor);
        this.setBorder(border1);
        this.setMinimumSize(new Dimension(800, 28));
        this.setPreferredSize(new Dimension(800, 28));
        this.setMinimumSize(new Dimension(800, 28));
        // BorderLayout is what lets jPanel1 be pinned to the EAST edge below.
        this.setLayout(borderLayout1);
        jLabel2.setBackground(new Color(157, 157, 132));
        jLabel2.setForeground(Color.black);
        jLabel2.setMaximumSize(new Dimension(41, 25));
        jLabel2.setMinimumSize(new Dimension(41, 25));
        jLabel2.setPreferredSize(new Dimension(41, 25));
        jLabel2.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(obj,"images/status/nv_key.gif")));
        // The icons sit just right of jLabel1's right edge at 321: at x 324, 348 and 373, each
        // about 20 pixels wide.
        jLabel2.setBounds(new Rectangle(324, 5, 20, 21));
        jLabel3.setForeground(Color.black);
        jLabel3.setMaximumSize(new Dimension(41, 25));
        jLabel3.setMinimumSize(new Dimension(41, 25));
        jLabel3.setPreferredSize(new Dimension(41, 25));
        jLabel3.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(obj,"images/status/nv_storage.gif")));
        jLabel3.setBounds(new Rectangle(348, 5, 21, 20));
        jLabel4.setForeground(Color.black);
        jLabel4.setMaximumSize(new Dimension(41, 25));
        jLabel4.setMinimumSize(new Dimension(41, 25));
        jLabel4.setPreferredSize(new Dimension(41, 25));
        jLabel4.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(obj,"images/status/nv_lock.gif")));
        jLabel4.setBounds(new Rectangle(373, 4, 23, 21));
        // With a null layout, children are placed only by their setBounds values; their minimum,
        // maximum and preferred sizes play no part.
        jPanel1.setLayout(null);
       
        jPanel1.setBackground(NavMainApplet.systemBGColor);
        jPanel1.setMaximumSize(new Dimension(400, 27));
        jPanel1.setMinimumSize(new Dimension(400, 27));
        // The EAST region takes this 400-pixel preferred width; jLabel4 ends at x 396, so every
        // label fits inside it.
        jPanel1.setPreferredSize(new Dimension(400, 27));
        this.add(jPanel1, BorderLayout.EAST);
        jPanel1.add(jLabel4, null);
        jPanel1.add(jLabel1, null);
        jPanel1.add(jLabel2, null);
        jPanel1.add(jLabel3, null);
        
    }
 }
