/*
 * Builds an accordion-style side bar of five section buttons, with one section's gray content
 * panel expanded under its button. The constructor loads language resources and the class URL,
 * puts a single inner panel pnl at fixed bounds, and expands Storage Management through
 * AlterSideBar(1). Each button click reaches actionPerformed, which maps the button's text to a
 * section number and calls AlterSideBar again. That method rebuilds the Storage, Replication and
 * Reporting tile panels from scratch, sets which section is visible, and re-adds the buttons and
 * the visible panel to pnl from top to bottom. The same button and panel fields are reused across
 * every rebuild.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Acts as the action listener for its own five section buttons.
 */
public class NavsideBarPanel
    extends JPanel implements ActionListener {
  /**
   * initResources must run before any getProperty call; the constructor calls it before the first
   * AlterSideBar builds the localized tile titles.
   */
  NAVLanguage NAV = new NAVLanguage();

  /**
   * Each button's text also serves as its action command, which actionPerformed compares to pick
   * the section, so renaming a label means changing the matching string there too.
   */
  JButton btnStorage = new JButton("Storage Management");
  JPanel pnlStorage = new JPanel();
  JButton btnMoni = new JButton("Monitoring");
  JPanel pnlMoni = new JPanel();
  JButton btnReplica = new JButton("Replication");
  JPanel pnlReplica = new JPanel();
  JButton btnReport = new JButton("Reporting");
  JPanel pnlReport = new JPanel();
  JButton btnService = new JButton("Service");
  JPanel pnlService = new JPanel();
  /**
   * Location of this class file, set by jbInit; every side bar icon path is built from it, so it
   * has to be set before AlterSideBar first runs.
   */
  URL url;
  /**
   * Inner container that holds the buttons and the expanded section panel, and ends up as the only
   * child of this panel.
   */
  JPanel pnl;
  NavTreeXmlDAO selectedDAO;

  public NavsideBarPanel() {
    try {
        selectedDAO = new NavTreeXmlDAO();
        // Loaded before AlterSideBar, because the load methods read tile titles through NAV.
        NAV.initResources();
        // Sets url, which the tile icons need.
        jbInit();

        pnl = new JPanel ();
        // Clears any existing children so that pnl becomes the only child added below.
        this.removeAll();
        this.setBackground(NavMainApplet.systemBGColor);
        pnl.setBounds(5,5,165,445);
        // With no layout manager, pnl's own bounds decide where it sits: 165x445 at offset 5,5.
        this.setLayout(null);
        pnl.setBackground(NavMainApplet.systemBGColor);

        this.add(pnl);
        // Initial state has Storage Management expanded.
        AlterSideBar(1);
    }
    catch (Exception ex) {
       ex.printStackTrace();
    }
  }

  // Rebuilds the side bar, expanding only the section selected by flag (1..5).
  private void AlterSideBar(int flag) {
            // Sizes, borders and backgrounds are reapplied on every call, giving each button a
            // 160x25 size and each section panel 160x285.
            btnStorage.setPreferredSize(new Dimension(160, 25));
            btnMoni.setPreferredSize(new Dimension(160, 25));
            btnReplica.setPreferredSize(new Dimension(160, 25));
            btnReport.setPreferredSize(new Dimension(160, 25));
            btnService.setPreferredSize(new Dimension(160, 25));

            pnlStorage.setPreferredSize(new Dimension(160, 285));
            pnlMoni.setPreferredSize(new Dimension(160, 285));
            pnlReplica.setPreferredSize(new Dimension(160, 285));
            pnlReport.setPreferredSize(new Dimension(160, 285));
            pnlService.setPreferredSize(new Dimension(160, 285));

            pnlStorage.setBorder(BorderFactory.createLineBorder(Color.black));
            pnlMoni.setBorder(BorderFactory.createLineBorder(Color.black));
            pnlReplica.setBorder(BorderFactory.createLineBorder(Color.black));
            pnlReport.setBorder(BorderFactory.createLineBorder(Color.black));
            pnlService.setBorder(BorderFactory.createLineBorder(Color.black));

            pnlStorage.setBackground (Color.GRAY);
            pnlMoni.setBackground (Color.GRAY);
            pnlReplica.setBackground (Color.GRAY);
            pnlReport.setBackground (Color.GRAY);
            pnlService.setBackground (Color.GRAY);

            // Clearing before reloading matters: each load method adds new tiles every time, so
            // without removeAll each click would stack another copy. Monitoring and Service are
            // neither cleared nor loaded, so they stay empty gray panels.
            pnlStorage.removeAll();
            pnlReplica.removeAll();
            pnlReport.removeAll();
            loadStorage();
            loadReplica();
            loadReport();

            GridBagLayout gb = new GridBagLayout ();
           // This single constraints object is reused for every add below, so ipady and
           // gridheight, once set for the expanded panel, stay set for every later add.
           GridBagConstraints c = new GridBagConstraints ();
           c.fill = GridBagConstraints.HORIZONTAL;

           // For a flag of 1 to 5 exactly one of these branches runs. Any other flag changes no
           // visibility, so each panel keeps its previous state; on the first call that means all
           // five are visible, because JPanels start out visible.
           if (flag == 1) {
               pnlStorage.setVisible (true);
               pnlMoni.setVisible (false);
               pnlReplica.setVisible (false);
               pnlReport.setVisible (false);
               pnlService.setVisible (false);
           }
           if (flag == 2) {
               pnlStorage.setVisible (false);
               pnlMoni.setVisible (true);
               pnlReplica.setVisible (false);
               pnlReport.setVisible (false);
               pnlService.setVisible (false);
           }
           if (flag == 3) {
               pnlStorage.setVisible (false);
               pnlMoni.setVisible (false);
               pnlReplica.setVisible (true);
               pnlReport.setVisible (false);
               pnlService.setVisible (false);
           }
           if (flag == 4) {
               pnlStorage.setVisible (false);
               pnlMoni.setVisible (false);
               pnlReplica.setVisible (false);
               pnlReport.setVisible (true);
               pnlService.setVisible (false);
           }
           if (flag == 5) {
               pnlStorage.setVisible (false);
               pnlMoni.setVisible (false);
               pnlReplica.setVisible (false);
               pnlReport.setVisible (false);
               pnlService.setVisible (true);
           }

           // Removing before adding keeps exactly one registration of this listener per button.
           // Without it, each rebuild would add one more, and one click would call actionPerformed
           // several times.
           btnStorage.removeActionListener(this);
           btnStorage.addActionListener(this);
           // i is the next grid row. Each button takes one row, and the expanded panel takes the
           // row right after its button. For flag 3: Storage 0, Monitoring 1, Replication 2, its
           // panel 3, Reporting 4, Service 5.
           int  i=0;
           c.gridx = 0;
           c.gridy = i;
           gb.setConstraints(btnStorage, c);
           // Adding a component that is already in pnl first removes it from pnl, so it moves to
           // the end; pnl's child order therefore follows this sequence on every rebuild.
           pnl.add(btnStorage, c);
           i++;
           if (pnlStorage.isVisible()) {
               c.ipady = 250;
               c.gridheight = 300;
               c.gridx = 0;
               c.gridy = i;
               i++;
               gb.setConstraints(pnlStorage, c);
               pnl.add(pnlStorage, c);
           } else
                pnl.remove(pnlStorage);

           c.gridx = 0;
           c.gridy = i;
           i++;
           gb.setConstraints(btnMoni, c);
           pnl.add(btnMoni, c);
           btnMoni.removeActionListener(this);
           btnMoni.addActionListener(this);
           if (pnlMoni.isVisible()) {
               c.ipady = 250;
               c.gridheight = 300;
               c.gridx = 0;
               c.gridy = i;
               i++;
               gb.setConstraints(pnlMoni, c);
               pnl.add(pnlMoni, c);
           }
            else  pnl.remove(pnlMoni);

           c.gridx = 0;
           c.gridy = i;
           i++;
           gb.setConstraints(btnReplica, c);
           pnl.add(btnReplica, c);
           btnReplica.removeActionListener(this);
           btnReplica.addActionListener(this);

           if (pnlReplica.isVisible()) {
               c.ipady = 250;
               c.gridheight = 300;
               c.gridx = 0;
               c.gridy = i;
               i++;
               gb.setConstraints(pnlReplica, c);
               pnl.add(pnlReplica, c);
           }
           else  pnl.remove(pnlReplica);

           c.gridx = 0;
           c.gridy = i;
           i++;
           gb.setConstraints(btnReport, c);
           pnl.add(btnReport, c);
           btnReport.removeActionListener(this);
           btnReport.addActionListener(this);

           if (pnlReport.isVisible()) {
               c.ipady = 250;
               c.gridheight = 300;
               c.gridx = 0;
               c.gridy = i;
               i++;
               gb.setConstraints(pnlReport, c);
               pnl.add(pnlReport, c);
           }
            else  pnl.remove(pnlReport);

           c.gridx = 0;
           c.gridy = i;
           i++;
           gb.setConstraints(btnService, c);
           pnl.add(btnService, c);
           btnService.removeActionListener(this);
           btnService.addActionListener(this);

           if (pnlService.isVisible()) {
               c.ipady = 250;
               c.gridheight = GridBagConstraints.RELATIVE ;

               c.gridx = 0;
               c.gridy = i;
               i++;
               gb.setConstraints(pnlService, c);
               pnl.add(pnlService, c);
           }
           else  pnl.remove(pnlService);

          // After pnl's children change, validate lays them out again and repaint redraws them;
          // the same is then done for this panel.
          pnl.repaint();
          pnl.validate();
          this.repaint();
          this.validate();
  }

  /**
   * Adds three 115x70 tiles at rows 1 to 3 of pnlStorage, each an icon label above a localized
   * title label. Callers must clear pnlStorage first, as AlterSideBar does, or tiles accumulate.
   */
  private void loadStorage() {
          pnlStorage.setLayout(new GridBagLayout());
          GridBagConstraints gridBagConstraints = new GridBagConstraints ();
          gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;

          JPanel pnlAllocate = new JPanel ();
          pnlAllocate.setPreferredSize(new Dimension(115, 70));
          // Transparent tiles let the gray section background show through.
          pnlAllocate.setOpaque(false);
           JLabel lbIcon = new JLabel ();
           lbIcon.setIcon (new ImageIcon( CommonUtility.getBaseFilePath(url ,"images/SideBarIcons/SM_Allocate.gif")));
           lbIcon.setHorizontalTextPosition (JLabel.CENTER);
           JLabel lbTitle = new JLabel (NAV.getProperty("Navisphere.NAV2363"));
           lbTitle.setVerticalTextPosition (JLabel.TOP);
           lbTitle.setHorizontalTextPosition (JLabel.CENTER);
           // Title and icon each get their own NavsideBarMouselistener instance.
           lbTitle.addMouseListener (new NavsideBarMouselistener());
           lbIcon.addMouseListener (new NavsideBarMouselistener());

           pnlAllocate.setLayout(null);
           // The null layout fixes positions: a 45x35 icon at x 35, and the title starting at y
           // 36, just below the icon's 35-pixel height.
           lbIcon.setBounds(35,0,45,35);
           pnlAllocate.add (lbIcon);
           lbTitle.setBounds(35,36,115,35);
           pnlAllocate.add (lbTitle);

          gridBagConstraints.gridx = 0;
          gridBagConstraints.gridy = 1;
          pnlStorage.add(pnlAllocate, gridBagConstraints);

          JPanel pnlAssign = new JPanel ();
          pnlAssign.setPreferredSize(new Dimension(115, 70));
          pnlAssign.setOpaque(false);
           JLabel lbIcon1 = new JLabel ();
           lbIcon1.setIcon (new ImageIcon( CommonUtility.getBaseFilePath(url ,"images/SideBarIcons/SM_Assign.gif")));
           lbIcon1.setHorizontalTextPosition (JLabel.CENTER);
           JLabel lbTitle1 = new JLabel (NAV.getProperty("Navisphere.NAV2364"));
           lbTitle1.setVerticalTextPosition (JLabel.TOP);
           lbTitle1.setHorizontalTextPosition (JLabel.CENTER);
           lbTitle1.addMouseListener (new NavsideBarMouselistener ());
           lbIcon1.addMouseListener (new NavsideBarMouselistener ());

           pnlAssign.setLayout(null);
           lbIcon1.setBounds(35,0,45,35);
           pnlAssign.add (lbIcon1);
           lbTitle1.setBounds(35,36,115,35);
           pnlAssign.add (lbTitle1);

          gridBagConstraints.gridx = 0;
          gridBagConstraints.gridy = 2;
          pnlStorage.add(pnlAssign, gridBagConstraints);

          JPanel pnlExpand = new JPanel ();
          pnlExpand.setPreferredSize(new Dimension(115, 70));
          pnlExpand.setOpaque(false);
           JLabel lbIcon2 = new JLabel ();
           lbIcon2.setIcon (new ImageIcon( CommonUtility.getBaseFilePath(url ,"images/SideBarIcons/SM_Exapnd.gif")));
           lbIcon2.setHorizontalTextPosition (JLabel.CENTER);
           JLabel lbTitle2 = new JLabel (NAV.getProperty("Navisphere.NAV2365"));
           lbTitle2.setVerticalTextPosition (JLabel.TOP);
           lbTitle2.setHorizontalTextPosition (JLabel.CENTER);
           lbTitle2.addMouseListener (new NavsideBarMouselistener ());
           lbIcon2.addMouseListener (new NavsideBarMouselistener ());

           pnlExpand.setLayout(null);
           lbIcon2.setBounds(35,0,45,35);
           pnlExpand.add (lbIcon2);
           lbTitle2.setBounds(35,36,115,35);
           pnlExpand.add (lbTitle2);

          gridBagConstraints.gridx = 0;
          gridBagConstraints.gridy = 3;
          pnlStorage.add(pnlExpand, gridBagConstraints);
  }
  /**
   * Adds a single 150x70 tile to pnlReport at row 3, with its title given 140 pixels at x 20,
   * wider than the Storage tiles' titles.
   */
  private void loadReport() {
          pnlReport.setLayout(new GridBagLayout());
             GridBagConstraints gridBagConstraints = new GridBagConstraints ();
              gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;

              JPanel pnlAllocate = new JPanel ();
              pnlAllocate.setPreferredSize(new Dimension(150, 70));
              pnlAllocate.setOpaque(false);
              JLabel lbIcon = new JLabel ();
              lbIcon.setIcon (new ImageIcon( CommonUtility.getBaseFilePath(url ,"images/SideBarIcons/RP_SV_Report.gif")));
              lbIcon.setHorizontalTextPosition (JLabel.CENTER);
              JLabel lbTitle = new JLabel (NAV.getProperty("Navisphere.NAV2547"));
               lbTitle.addMouseListener (new NavsideBarMouselistener ());
               lbIcon.addMouseListener (new NavsideBarMouselistener ());

              pnlAllocate.setLayout(null);
              lbIcon.setBounds(50,0,45,35);
              pnlAllocate.add (lbIcon);
              lbTitle.setBounds(20,36,140,35);
              lbTitle.setVerticalTextPosition (JLabel.TOP);
              lbTitle.setHorizontalTextPosition (JLabel.CENTER);
              pnlAllocate.add (lbTitle);

          gridBagConstraints.gridx = 0;
          gridBagConstraints.gridy = 3;
          pnlReport.add(pnlAllocate, gridBagConstraints);
  }
  /**
   * Adds four 150x70 tiles to pnlReplica at rows 1 to 4, using the same icon-over-title pattern,
   * with the icon at x 57 and a 140-wide title at x 20.
   */
  private void loadReplica() {
           pnlReplica.setLayout(new GridBagLayout());
           GridBagConstraints gridBagConstraints = new GridBagConstraints ();
           gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;

           JPanel pnlAllocate = new JPanel ();
           pnlAllocate.setPreferredSize(new Dimension(150, 70));
           pnlAllocate.setOpaque(false);
           JLabel lbIcon = new JLabel ();
           lbIcon.setIcon (new ImageIcon( CommonUtility.getBaseFilePath(url ,"images/SideBarIcons/RP_SV_snapshots.gif")));
           lbIcon.setHorizontalTextPosition (JLabel.CENTER);
           JLabel lbTitle = new JLabel (NAV.getProperty("Navisphere.NAV2359"));
           lbTitle.setVerticalTextPosition (JLabel.TOP);
           lbTitle.setHorizontalTextPosition (JLabel.CENTER);
           lbTitle.addMouseListener (new NavsideBarMouselistener ());
           lbIcon.addMouseListener (new NavsideBarMouselistener ());

           pnlAllocate.setLayout(null);
           lbIcon.setBounds(57,0,45,35);
           pnlAllocate.add (lbIcon);
           lbTitle.setBounds(20,36,140,35);
           pnlAllocate.add (lbTitle);

           gridBagConstraints.gridx = 0;
           gridBagConstraints.gridy = 1;
           pnlReplica.add(pnlAllocate, gridBagConstraints);

           JPanel pnlAssign = new JPanel ();
           pnlAssign.setPreferredSize(new Dimension(150, 70));
           pnlAssign.setOpaque(false);
           JLabel lbIcon1 = new JLabel ();
           lbIcon1.setIcon (new ImageIcon( CommonUtility.getBaseFilePath(url ,"images/SideBarIcons/RP_SV_Clones.gif")));
            lbIcon1.setHorizontalTextPosition (JLabel.CENTER);
           JLabel lbTitle1 = new JLabel (NAV.getProperty("Navisphere.NAV2360"));
           lbTitle1.setVerticalTextPosition (JLabel.TOP);
           lbTitle1.setHorizontalTextPosition (JLabel.CENTER);
            lbTitle1.addMouseListener (new NavsideBarMouselistener ());
           lbIcon1.addMouseListener (new NavsideBarMouselistener ());

           pnlAssign.setLayout(null);
           lbIcon1.setBounds(57,0,45,35);
           pnlAssign.add (lbIcon1);
           lbTitle1.setBounds(20,36,140,35);
           pnlAssign.add (lbTitle1);

           gridBagConstraints.gridx = 0;
           gridBagConstraints.gridy = 2;
           pnlReplica.add(pnlAssign, gridBagConstraints);

           JPanel pnlExpand = new JPanel ();
           pnlExpand.setPreferredSize(new Dimension(150, 70));
           pnlExpand.setOpaque(false);
           JLabel lbIcon2 = new JLabel ();
           lbIcon2.setIcon (new ImageIcon( CommonUtility.getBaseFilePath(url ,"images/SideBarIcons/RP_SV_SANCopy.gif")));
           lbIcon2.setHorizontalTextPosition (JLabel.CENTER);
           JLabel lbTitle2 = new JLabel (NAV.getProperty("Navisphere.NAV2361"));
           lbTitle2.addMouseListener (new NavsideBarMouselistener ());
           lbIcon2.addMouseListener (new NavsideBarMouselistener ());

           pnlExpand.setLayout(null);
           lbIcon2.setBounds(57,0,45,35);
           pnlExpand.add (lbIcon2);
           lbTitle2.setBounds(20,36,140,35);
           lbTitle2.setVerticalTextPosition (JLabel.TOP);
           lbTitle2.setHorizontalTextPosition (JLabel.CENTER);
           pnlExpand.add (lbTitle2);

           gridBagConstraints.gridx = 0;
           gridBagConstraints.gridy = 3;
           pnlReplica.add(pnlExpand, gridBagConstraints);

           JPanel pnlMirrorView = new JPanel ();
           pnlMirrorView.setPreferredSize(new Dimension(150, 70));
           pnlMirrorView.setOpaque(false);
           JLabel lbIcon3 = new JLabel ();
           lbIcon3.setIcon (new ImageIcon( CommonUtility.getBaseFilePath(url ,"images/SideBarIcons/RP_SV_MirrorView.gif")));
           lbIcon3.setHorizontalTextPosition (JLabel.CENTER);
           JLabel lbTitle3 = new JLabel (NAV.getProperty("Navisphere.NAV2362"));
           lbTitle3.addMouseListener (new NavsideBarMouselistener ());
           lbIcon3.addMouseListener (new NavsideBarMouselistener ());

           pnlMirrorView.setLayout(null);
           lbIcon3.setBounds(57,0,45,35);
           pnlMirrorView.add (lbIcon3);
           lbTitle3.setBounds(20,36,140,35);
           lbTitle3.setVerticalTextPosition (JLabel.TOP);
           lbTitle3.setHorizontalTextPosition (JLabel.CENTER);
           pnlMirrorView.add (lbTitle3);

           gridBagConstraints.gridx = 0;
           gridBagConstraints.gridy = 4;
           pnlReplica.add(pnlMirrorView, gridBagConstraints);
  }

  /**
   * The class-relative lookup gives this class file's location; getResource returns null if it
   * cannot be found, and that value then feeds every icon path.
   */
  private void jbInit() throws Exception {
      url = this.getClass().getResource("NavsideBarPanel.class");
  }

  /**
   * Assumes every event source is a JButton; in this file only the five side bar buttons register
   * this listener. A JButton with no explicit action command reports its text, so the labels are
   * compared, ignoring case. Clicking the section that is already expanded rebuilds it unchanged
   * rather than collapsing it.
   */
  public void actionPerformed(ActionEvent e) {
      JButton btn = (JButton) e.getSource ();
      String actCommand = btn.getActionCommand ();
      if (actCommand.equalsIgnoreCase("Storage Management")) {
          AlterSideBar(1);
      }

      if (actCommand.equalsIgnoreCase("Monitoring")) {
          AlterSideBar (2);
      }
      if (actCommand.equalsIgnoreCase("Replication")) {
          AlterSideBar (3);
      }
      if (actCommand.equalsIgnoreCase("Reporting")) {
          AlterSideBar (4);
      }
      if (actCommand.equalsIgnoreCase("Service")) {
          AlterSideBar (5);
      }
  }
}
