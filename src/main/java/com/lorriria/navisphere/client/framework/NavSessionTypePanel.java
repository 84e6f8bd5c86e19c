/*
 * Builds a wizard page with explanatory text and two mutually exclusive radio buttons for choosing
 * a session type, with every text read from the language resources. The constructor initialises
 * resources, and then setLayout places the text label and the panel built by pnlsessionType. The
 * radio buttons and their group are local variables, so the choice can only be reached through the
 * component tree. setTableStyle, removeRows, getTableDataVector and showConfirmDialog match those
 * in NavSelectStorageSystemPanel and depend on fields such as scrollPane, tblSelectedFiles and
 * m_installNavTableModel being set.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.net.URL;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class NavSessionTypePanel extends JPanel  {

    protected NavJTable tblInstalledSoftware;
    protected Vector headerVector;
    protected Vector dataVector;
    protected Vector userRawVector;
    protected URL url;
    protected Font font;
    protected JScrollPane scrollPane;
    protected NavTableModel tblModel;
    protected JButton btnBrowse;
    protected JButton btnRemove;
    protected JButton btnClear;
    protected NavJTable tblToInstall;
    protected Vector vecHeader;
    protected Vector vecData;
    protected Vector vecRawData;
    protected JScrollPane scrollSelectedFiles;
    protected JTable tblSelectedFiles;
    protected NavTableModel m_installNavTableModel = null;
    private Vector m_vecExistData = null;

    NAVLanguage NAV = new NAVLanguage();


    public NavSessionTypePanel() {
    	// Called first because the font name and every text in setLayout and pnlsessionType come
    	// from getProperty.
    	NAV.initResources();
    	font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
        // Looked up relative to this class's package; it serves only as the base for the image
        // path in showConfirmDialog.
        url = this.getClass().getResource("NavSanStoragesystemPanel.class");
        setLayout();
    }

    public void setLayout() {
    	
    	
    	JLabel lbl_text = new JLabel();
    	 
    	// The four texts are joined with no separator, and without html tags the label shows them
    	// as one line that does not wrap.
    	lbl_text.setText(NAV.getProperty("Navisphere.NAV2347")+NAV.getProperty("Navisphere.NAV2348")+NAV.getProperty("Navisphere.NAV2349")+NAV.getProperty("Navisphere.NAV2350"));
    	lbl_text.setFont(font);
		
		//create layouter object 
		Layouter layouter = new Layouter(this);

		//Add the text and the session type panel
		layouter.add(lbl_text, 10, 10, 890, 400, true, 0,0,0,0,0);
		layouter.add(pnlsessionType(), 10,410, 890, 470, true, 0,0,0,0,0);
    	
    }

    public JPanel pnlsessionType() {

        JPanel panel=new JPanel();
      
        JRadioButton maleRadioButton = new JRadioButton(NAV.getProperty("Navisphere.NAV2351"));
        JRadioButton femaleRadioButton = new JRadioButton(NAV.getProperty("Navisphere.NAV2352"));
        // The group makes the two buttons mutually exclusive, so selecting one deselects the
        // other. Neither button is selected at the start.
        ButtonGroup sessionTypeGroup = new ButtonGroup();
        sessionTypeGroup.add(maleRadioButton);
        sessionTypeGroup.add(femaleRadioButton);

  
        JPanel genderPanel = new JPanel();
        // Right alignment places both buttons against the right edge of genderPanel.
        genderPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        genderPanel.add(maleRadioButton);
        genderPanel.add(femaleRadioButton);

        
        Layouter layouter = new Layouter(panel);
        layouter.add(genderPanel, 3, 3, 400, 400, true, 0,0,0,0,0);
        return panel;
    }

    /**
     * Requires the scrollPane field to be set, and requires dv to have no more elements than the
     * table has columns, since each index of dv is used as a column index.
     */
    public void setTableStyle(NavJTable tbl,Vector hv, Vector dv) {
        tbl.getTableHeader().setReorderingAllowed(false);
        tbl.setBackground(Color.WHITE);
        scrollPane.setBackground(Color.WHITE);
        scrollPane.getViewport().setBackground(Color.WHITE);
        tbl.setShowGrid(false);

        for(int i=0;i<dv.size();i++) {
            tbl.getColumnModel().getColumn(i).setCellRenderer(new NavTableCellRenderer());
        }
        tbl.getColumn( tbl.getColumnName(0) ).setPreferredWidth(160);
        tbl.revalidate();
        tbl.repaint();
    }
    
    /**
     * Remove the rows selected
     */
    private void removeRows() {
    	
		// Remove any row selected.
		int iRemovedRows = 0;
		int[] selectedRows = tblSelectedFiles.getSelectedRows();
		for (int i = 0; i < selectedRows.length; i++) {
			// Ascending selected indices shift down by one for each earlier removal, so selecting
			// {0, 2} removes model rows 0 and then 1.
			m_installNavTableModel.removeRow((selectedRows[i] - iRemovedRows));
			iRemovedRows++;
		}
    	
    }
    
    /**
     * Returns the vector holding the table data.
     * 
     * @return The data vector
     */
    public Vector getTableDataVector() {
    	
    	// Return the existing data vector
    	return m_vecExistData;
    	
    }
    
    /**
     * Shows the confirmation dialog on the desktop
     */
    private void showConfirmDialog() {
    	
	    JFrame frmParentFrame = new JFrame();
	    Object fileImage = null;
	    StringBuffer sbMessage = new StringBuffer();
	    sbMessage.append(NAV.getProperty("Navisphere.NAV0673"));
	    String strTitle = NAV.getProperty("Navisphere.NAV0695");
	    String strImagePath = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
	    // The dialog gets a new JFrame as its owner and is placed on the shared
	    // NavMainApplet.desktop; its icon path is resolved from url.
	    NavSuccessErrorDialog infoDialog = new NavSuccessErrorDialog(frmParentFrame, null,
	    			strTitle, strImagePath, null, sbMessage.toString(), true);
	    NavMainApplet.desktop.add(infoDialog);
    	
    }
   
}
