/*
 * Shows the software status table of NavSoftwareStatusPanel in a closable, resizable internal
 * frame with Clear, OK and Help buttons. The constructor sets up the frame and creates the panel,
 * and only then calls jbInit, which wires the buttons and a table selection listener and lays
 * everything out. Clear starts disabled and is enabled by the selection listener once a row is
 * selected; it removes the selected rows straight from the panel's dataVector. OK disposes the
 * frame and Help opens a NavHelpNavigator.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** The SoftwareStatus Frame class.*/

public class NavSoftwareStatusFrame extends NavStandardInternalFrame {
    URL url;
    String title;
    String storageName = "";
    
    /** Reference variable for Button.*/
    JButton btnClear = new JButton();
    
    /** Reference variable for Panel.*/
    NavSoftwareStatusPanel statusPanel;
    
    NAVLanguage NAV = new NAVLanguage();
    
    /** The constructor is used to create the software status frame.*/
  
    public NavSoftwareStatusFrame(String title) {
        // The location of this class file is the base from which CommonUtility.getBaseFilePath
        // resolves the frame icon path.
        url = getClass().getResource("NavSoftwareStatusFrame.class");
        // Any exception during setup is caught and printed, leaving the frame built only up to the
        // failing step. If the panel or jbInit fails, no table or buttons are added.
        try
        {
            storageName = this.storageName;
            NAV.initResources();
            this.title = title;
            setMaximizable(true);
            setIconifiable(true);
            setClosable(true);
            setResizable(true);
            this.setSize(new Dimension(595,325));
            this.setPreferredSize(new Dimension(555,325));
            this.setMinimumSize(new Dimension(555,325));
            this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_storage.gif")));         
            this.setVisible(true);
            this.setTitle(title);
            // The panel must exist before jbInit, which attaches a listener to its table.
            statusPanel = new NavSoftwareStatusPanel(this);
            // This sets a global UIManager default, so mnemonic underlines show on buttons across
            // the whole application, not only in this frame.
            UIManager.put("Button.showMnemonics", Boolean.TRUE);
            jbInit();
            
        }
        catch(Exception e)
        {
            System.out.println("Exception in NavSoftwareStatusFrame"+e.getMessage());
        }
        
    }
    
    /**
     * Expects statusPanel to be set, since it registers a SelectionListener on
     * statusPanel.tblstatus. The panel fills the upper area and the three buttons sit in a row
     * beneath it.
     */
    public void jbInit() 
    {
        JPanel panelStatus = new JPanel();
        TitledBorder softwareStatusTitleBorder = new TitledBorder(BorderFactory.createEtchedBorder(),NAV.getProperty("Navisphere.NAV1781"),TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12));
        panelStatus.setBorder(softwareStatusTitleBorder);
        Layouter layouterPanelStatus = new Layouter(panelStatus);
        Font fontName = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12);
        JButton btnOK = new JButton();
        JButton btnHelp = new JButton();
        //header buttons
        btnClear.setText(NAV.getProperty("Navisphere.NAV0024"));
        
        // The mnemonics C, O and H let the keyboard press Clear, OK and Help.
        btnClear.setMnemonic('C');
        btnClear.setFont(fontName);
        
        // Clear stays disabled until SelectionListener sees a selected row.
        btnClear.setEnabled(false);
        
        
        btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
        btnOK.setMnemonic('O');
        btnOK.setFont(fontName);
        
        
        btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
        btnHelp.setMnemonic('H');
        btnHelp.setFont(fontName);
        
        // attaching listening events for the buttons
        btnOK.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                btnOK_actionPerformed(ae);
            }
        });
        
        // attaching listening events for the buttons
        btnClear.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                btnClear_actionPerformed(ae);
            }
        });
        
        
        btnHelp.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {           
                // Each press creates a new NavHelpNavigator; nothing here keeps or reuses an
                // earlier one.
                new com.lorriria.navisphere.client.framework.NavHelpNavigator();
            }
        });
        
        //Attach listener to Table
        statusPanel.tblstatus.getSelectionModel().addListSelectionListener(new SelectionListener());
        
        Layouter layouter = new Layouter(getContentPane());
        layouter.add(statusPanel,10,10,990,800,true,0,0,0,0,0);
        layouter.add(btnHelp,860,900,1000,995,true,0,0,0,0,0);
        layouter.add(btnOK,740,900,860,995,true,0,0,0,0,0);
        layouter.add(btnClear,600,900,740,995,true,0,0,0,0,0);
    }
    
    void btnOK_actionPerformed(ActionEvent event)
    {
        // Closes and releases this internal frame.
        dispose();
    }
    
    void clearStorageSystem() 
    {
        // getSelectedRows returns indices in ascending order, and the panel's single-interval
        // selection makes them one block. For example, rows 2, 3 and 4 are removed here as 4, 3,
        // then 2. With no selection nothing is removed, but the table is still refreshed.
        int selectedRow[] = statusPanel.tblstatus.getSelectedRows();
        if(selectedRow.length > 0){
            // remove from the highest index down so earlier removals don't shift later ones
            for(int i=selectedRow.length-1;i>=0;i--) {
                statusPanel.dataVector.removeElementAt(selectedRow[i]);
            }
        }
        // Rows are removed from the vector directly, with no model event fired here, so the table
        // is revalidated and its UI reset to redraw it.
        statusPanel.tblstatus.revalidate();
        statusPanel.tblstatus.updateUI();  
    }
    
    void btnClear_actionPerformed(ActionEvent event) 
    {
        clearStorageSystem();
    }
    
    /**
     * Enables Clear whenever a selection change leaves at least one row selected. It never
     * disables it, so Clear stays enabled after the selection is cleared, and a press then removes
     * nothing.
     */
    class SelectionListener implements ListSelectionListener
    {
        public void valueChanged(ListSelectionEvent e) 
        {
            if (statusPanel.tblstatus.getSelectedRowCount()>0)
                btnClear.setEnabled(true);
        }
    }
}
