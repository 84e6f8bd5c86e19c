/*
 * Resizable, closable internal frame that stacks a drop-down panel above a tree tabbed panel, and
 * starts the tree's storage process when triggerProcess is called. The drop-down panel is given
 * the same tree panel instance at construction.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class NavInternalFrame extends NavStandardInternalFrame {
    public NavTreeTabbedPanel nttp = new NavTreeTabbedPanel();
	/**
	 * Field initializers run in order, so nttp already exists when it is passed here; moving this
	 * above nttp would pass null.
	 */
	private NavDropDownPanel ndp = new NavDropDownPanel(nttp);
    private JScrollPane scrollPane = new JScrollPane();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

	public NavInternalFrame(String Name) {
      try{
        jbInit(Name);
      }
      catch(Exception e){
        e.printStackTrace();
      }
	}

    private void jbInit(String Name) throws Exception {
		// Resolves this class's own resource location, which serves as the base for the icon path.
		URL m_url = getClass().getResource("NavInternalFrame.class");
        this.setTitle(Name);
        this.setResizable(true);
        this.setMinimumSize(new Dimension(403, 443));
        this.setSize(403, 443);
        this.setIconifiable(true);
        this.setPreferredSize(new Dimension(403, 443));
        this.getContentPane().setLayout(gridBagLayout1);
        this.setMaximizable(true);
        this.setIconifiable(true);
        this.setClosable(true);
        this.setResizable(true);
		this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(m_url,"/images/menu/nv_window.gif")));
        // Row 0 stretches horizontally only, with vertical weight 0; row 1 has vertical weight 1
        // and fills both ways, so all extra height goes to the tree panel.
        this.getContentPane().add(ndp, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(1, -2, 0, 14), 166, 0));
        this.getContentPane().add(nttp, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 5, 0, 8), 499, 0));

// Switch to the system look and feel (Windows on Windows)
	    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        SwingUtilities.updateComponentTreeUI(this);

	}

	/**
	* Starts the storage tree process.
	* @see com.lorriria.navisphere.client.common.NavStandardInternalFrame#triggerProcess()
	*/
	@Override
	public void triggerProcess(){
		nttp.storageTree.startProcess();
	}

}
