/*
 * Builds a Swing panel for a storage system's cache settings: a configuration section with a
 * page-size combo box, low and high watermark spinners and several check boxes, placed above a
 * fixed statistics table. User changes reach the inner Listener, SpinnerListener and the combo box
 * handler. These mark the owning NavStoragePropertiesFrame as changed by enabling its Apply and OK
 * buttons and by recording a change category in both chk_selected and the frame's tab field.
 * setExistingData snapshots the controls into dataHash, refreshData resets the controls to
 * defaults and then restores that snapshot, and getMessages turns the recorded category into
 * confirmation text. The frame given to the constructor must be a NavStoragePropertiesFrame,
 * because iFrame casts it on every change.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class NavStorageCachePropertiesPanel extends javax.swing.JPanel {
	Font font;

	public JCheckBox chk_enabled, chk_spa, chk_spb, chk_writeCache,
			m_jchkHa;

	public JLabel lblLowWaterMark, lblHighWaterMark;

	public JSpinner spin_lowWatermarks, spin_highWatermarks; 
	
	/**
	 * spn_minVal and spn_maxVal first hold the spinner bounds 0 and 100 when the models are built,
	 * and SpinnerListener later overwrites them with the opposite spinner's value; initValue_high
	 * likewise holds the default high watermark at build time and then each spinner's latest
	 * value.
	 */
	int spn_minVal, spn_maxVal, initValue_high = 30, step;
	
	protected JFormattedTextField ftf_low; 
	
	protected SpinnerModel model_high, model_low;
	
	public JScrollPane scroll_lowWatermarks, scroll_highWatermarks;
	
	public String storage_system_name ;

	/**
	 * Category of the latest change; getMessages matches it against "cacheWM", "cacheSP",
	 * "cache_Enabled_Watermarks" and "cache_disabled_Watermarks", and only the last handler to
	 * write it counts.
	 */
	String chk_selected = "";

	/**
	 * Set by every change handler; while it is false getMessages returns an empty string.
	 */
	boolean state_changed = false;

	/**
	 * Filled by addDataToList, index 0 holding "100" down to index 99 holding "1", and the same
	 * for highWatermarks.
	 */
	String lowWatermarks[] = new String[100];

	String highWatermarks[] = new String[100];

	/**
	 * One Listener instance serves all four registered check boxes and branches on the event
	 * source.
	 */
	Listener listener = new Listener();
	
	/**
	 * A single instance, so Listener can remove and re-add it and each spinner keeps one
	 * registration.
	 */
	SpinnerListener spinList = new SpinnerListener();

	JInternalFrame frame;

	URL url;
	
	JComboBox cmbPageSize = new JComboBox();

	/**
	 * Snapshot written by setExistingData and read back by refreshData; setData swaps the
	 * reference rather than copying entries.
	 */
	Hashtable dataHash = new Hashtable();
	
	NAVLanguage NAV = new NAVLanguage();

	/**
	 * Resources are initialised before the font is built and before cacheDetails runs, because
	 * both read text and font names from NAV; frame is stored first but iFrame is not reached
	 * during construction.
	 */
	public NavStorageCachePropertiesPanel(JInternalFrame frame) {
		this.frame = frame;
		NAV.initResources();
		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
		// Base location that showSuccesDialog resolves its image paths against.
		url = getClass().getResource("NavStorageCachePropertiesPanel.class");		
		cacheDetails();
	}

	public Hashtable getData() {
		return dataHash;
	}

	public void setData(Hashtable dataHash) {
		this.dataHash = dataHash;
	}

	/**
	 * Two passes: first every control gets its default, then stored values from dataHash override
	 * them, so a key missing from the snapshot leaves that control at its default.
	 */
	public void refreshData(String hashData) {

        // chk_writeCache is not reset here, so without a stored value it keeps whatever state it
        // already had.
        chk_enabled.setSelected(true);
        chk_spa.setSelected(true);
        chk_spb.setSelected(true);
        cmbPageSize.setSelectedIndex(2);
        model_low.setValue(new Integer(60));
        model_high.setValue(new Integer(80));
        spin_lowWatermarks.setEnabled(true);
        spin_highWatermarks.setEnabled(true);
		
		// Stored values are applied only when hashData yields a "cacheChart" entry; the values
		// themselves come from dataHash, not from hashData.
		if ( CommonUtility.getHashData(hashData,"cacheChart")  != null ) {

			Hashtable hash = getData();

			if (hash != null) {
				if (hash.get("chk_enabled") != null) {
					String temp = (String)hash.get("chk_enabled");
					// A case-insensitive "true" checks the box and enables both spinners; any
					// other non-empty text clears it and disables them; an empty string leaves the
					// default.
					if (temp != null && !temp.equalsIgnoreCase("")) {
						if (temp.equalsIgnoreCase("true")) {
							chk_enabled.setSelected(true);
							spin_lowWatermarks.setEnabled(true);
							spin_highWatermarks.setEnabled(true);
						}
						else {
							chk_enabled.setSelected(false);
							spin_lowWatermarks.setEnabled(false);
							spin_highWatermarks.setEnabled(false);
						}
					}
				}

				if (hash.get("chk_spa") != null) {
					String temp = (String)hash.get("chk_spa");
					if (temp != null && !temp.equalsIgnoreCase("")) {
						if (temp.equalsIgnoreCase("true"))
							chk_spa.setSelected(true);
						else
							chk_spa.setSelected(false);
					}
				}

				if (hash.get("chk_spb") != null) {
					String temp = (String)hash.get("chk_spb");
					if (temp != null && !temp.equalsIgnoreCase("")) {
						if (temp.equalsIgnoreCase("true"))
							chk_spb.setSelected(true);
						else
							chk_spb.setSelected(false);
					}
				}

				if (hash.get("chk_writeCache") != null) {
					String temp = (String)hash.get("chk_writeCache");
					if (temp != null && !temp.equalsIgnoreCase("")) {
						if (temp.equalsIgnoreCase("true"))
							chk_writeCache.setSelected(true);
						else
							chk_writeCache.setSelected(false);
					}
				}

				if (hash.get("cmbPageSize") != null) {
					Object temp = hash.get("cmbPageSize");
					if (temp != null) {
						cmbPageSize.setSelectedItem(temp);
					}
				}
				// Model values are applied after the check boxes. Enabling chk_enabled above runs
				// Listener, which resets the models to 60 and 80 (or 0 and 100), and these stored
				// values must overwrite that. Low is set again after high, so a restored low
				// above the earlier high is not held down by the clamp.
				if (hash.get("model_low") != null) {
					Object temp = hash.get("model_low");
					if (temp != null) {
						model_low.setValue(temp);
					}
				}
				if (hash.get("model_high") != null) {
					Object temp = hash.get("model_high");
					if (temp != null) {
						model_high.setValue(temp);
					}
				}
				if (hash.get("model_low") != null) {
					model_low.setValue(hash.get("model_low"));
				}
			}
		}
	}

	/**
	 * Writes the check boxes as the strings "true" or "false", matching the case-insensitive test
	 * in refreshData, and replaces dataHash with a fresh table.
	 */
	public void setExistingData() {

		Hashtable hash = new Hashtable();

		if (chk_enabled.isSelected())
			hash.put("chk_enabled", "true");
		else
			hash.put("chk_enabled", "false");

		if (chk_spa.isSelected())
			hash.put("chk_spa", "true");
		else
			hash.put("chk_spa", "false");

		if (chk_spb.isSelected())
			hash.put("chk_spb", "true");
		else
			hash.put("chk_spb", "false");

		if (chk_writeCache.isSelected())
			hash.put("chk_writeCache", "true");
		else
			hash.put("chk_writeCache", "false");

		// The combo item and the spinner model values are stored as objects, which refreshData
		// passes straight back to setSelectedItem and setValue.
		hash.put("cmbPageSize", cmbPageSize.getSelectedItem());
		
		hash.put("model_low", model_low.getValue());
		
		hash.put("model_high", model_high.getValue());

		setData(hash);
	}

	/**
	 * The configuration panel is added first and the statistics panel second, each through a
	 * Layouter bound to this panel.
	 */
	public void cacheDetails() {
		Layouter lay = new Layouter(this);
		JPanel panelTop = panelConfiguration();
		lay.add(panelTop, 5, 5, 999, 400, true, 0, 0, 0, 0, 0);
		JPanel panelBottom = panelStatistics();
		lay.add(panelBottom, 5, 410, 999, 999, true, 0, 0, 0, 0, 0);
	}
	
    public JPanel panelConfiguration() {
        TitledBorder border = new TitledBorder(new EtchedBorder(), NAV
                .getProperty("Navisphere.NAV1778"), TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font(NAV.getProperty("Navisphere.FONT1"),
                        Font.PLAIN, 12));
        JPanel panel = new JPanel();
        panel.setBorder(border);
        
		JLabel lblPageSize = new JLabel();
		lblLowWaterMark = new JLabel();
		lblHighWaterMark = new JLabel();
		
	    lblPageSize.setText(NAV.getProperty("Navisphere.NAV0404"));
		lblPageSize.setFont(font);
		
		lblLowWaterMark.setText(NAV.getProperty("Navisphere.NAV0362"));
		lblLowWaterMark.setFont(font);
		lblLowWaterMark.setEnabled(true);
		
		lblHighWaterMark.setText(NAV.getProperty("Navisphere.NAV0336"));
		lblHighWaterMark.setFont(font);
		lblHighWaterMark.setEnabled(true);
		
		// Four page-size entries; index 2, the third, is the default here and in refreshData.
		cmbPageSize.addItem(NAV.getProperty("Navisphere.NAV2129"));
		cmbPageSize.addItem(NAV.getProperty("Navisphere.NAV2130"));
		cmbPageSize.addItem(NAV.getProperty("Navisphere.NAV2131"));
		cmbPageSize.addItem(NAV.getProperty("Navisphere.NAV2132"));
		// The default is selected before the action listener is attached, so this selection never
		// reaches cmbPageSize_actionPerformed, which would call iFrame while the panel is still
		// being built.
		cmbPageSize.setSelectedIndex(2); 
		cmbPageSize.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmbPageSize_actionPerformed(e);
			}
		});
        
		chk_spa = new JCheckBox(); 
		chk_spb = new JCheckBox(); 
		chk_writeCache = new JCheckBox(); 
		m_jchkHa= new JCheckBox();
		// chkDiscacheA and chkDiscacheB are local, display-only boxes; like m_jchkHa they are not
		// registered with Listener and are not part of the dataHash snapshot.
		JCheckBox chkDiscacheA = new JCheckBox(); 
		chk_enabled = new JCheckBox(); 
		JCheckBox chkDiscacheB = new JCheckBox(); 

	    chk_spa.setText(NAV.getProperty("Navisphere.NAV0128")); 
	    chk_spa.setFont(font); 
	    chk_spa.setSelected(true);

	    chk_spb.setText(NAV.getProperty("Navisphere.NAV0129")); 
	    chk_spb.setFont(font); 
	    chk_spb.setSelected(true); 

	    chk_writeCache.setText("Write Cache(Enabled)"); 
	    chk_writeCache.setFont(font); 
	    chk_writeCache.setSelected(true);

	    m_jchkHa.setText(NAV.getProperty("Navisphere.NAV0111"));
	    m_jchkHa.setMnemonic('V');
	    m_jchkHa.setSelected(true);
	    m_jchkHa.setFont(font);
	    
	    chkDiscacheA.setText(NAV.getProperty("Navisphere.NAV0121")); 
	    chkDiscacheA.setFont(font); 
	    chkDiscacheA.setEnabled(false);

	    chk_enabled.setText(NAV.getProperty("Navisphere.NAV0107")); 
	    chk_enabled.setFont(font); 
	    
	    chkDiscacheB.setText(NAV.getProperty("Navisphere.NAV0116")); 
	    chkDiscacheB.setFont(font); 
	    chkDiscacheB.setEnabled(false);
	    chkDiscacheB.setSelected(true); 
	    
	    //chk attributes initialisation ends
	    
	    //Spinner Implementation
	    
	    addDataToList();
	   
	    spn_minVal = 0;
	    spn_maxVal = 100;
	    step = 1;
	    
	    int initValue_low = 60;
	    initValue_high = 80;
	    
	    // Both models accept 0 to 100 in steps of 1 and start at 60 and 80.
	    model_low = new SpinnerNumberModel(initValue_low, spn_minVal, spn_maxVal, step);
	    model_high = new SpinnerNumberModel(initValue_high, spn_minVal, spn_maxVal, step);
	    spin_lowWatermarks = new JSpinner(model_low);
	    
	    ftf_low =
	        ((JSpinner.DefaultEditor)spin_lowWatermarks.getEditor()).getTextField();
	        ftf_low.setBackground(Color.white);
	        // The editor text fields are read-only, so values change only through the spinner
	        // arrows or through code, both going through the model.
	        ftf_low.setEditable(false);
	        spin_lowWatermarks.setName("LowWaterMarks");
	        // Spinners start disabled because chk_enabled starts unselected, and SpinnerListener
	        // is attached only once Listener sees chk_enabled selected.
	        spin_lowWatermarks.setEnabled(false);
	        spin_highWatermarks = new JSpinner(model_high);
	   
	    JFormattedTextField ftf_high =
	        ((JSpinner.DefaultEditor)spin_highWatermarks.getEditor()).getTextField();
	        ftf_high.setBackground(Color.white);
	        ftf_high.setEditable(false);
	        spin_highWatermarks.setName("HighWaterMarks");
	        spin_highWatermarks.setEnabled(false);
		
		// Item listeners are added after the initial setSelected calls above, so building the
		// panel does not fire Listener.
		chk_enabled.addItemListener(listener); 
		chk_spa.addItemListener(listener); 
		chk_spb.addItemListener(listener); 
		chk_writeCache.addItemListener(listener); 
		
        Layouter lay = new Layouter(panel);
        lay.add(lblPageSize, 1, 10, 339, 200, true, 0, 0, 0, 0, 0);
        lay.add(cmbPageSize, 360, 10, 470, 200, true, 0, 0, 0, 0, 0);
        lay.add(chk_spa, 500, 10, 999, 200, true, 0, 0, 0, 0, 0);
        
        lay.add(lblLowWaterMark, 1, 201, 339, 400, true, 0, 0, 0, 0, 0);
        lay.add(spin_lowWatermarks, 360, 210, 470, 400, true, 0, 0, 0, 0, 0);
        lay.add(chk_spb, 500, 201, 999, 400, true, 0, 0, 0, 0, 0);
        
        lay.add(lblHighWaterMark, 1, 401, 360, 600, true, 0, 0, 0, 0, 0);
        lay.add(spin_highWatermarks, 360, 410, 470, 600, true, 0, 0, 0, 0, 0);
        lay.add(chk_writeCache, 500, 401, 999, 600, true, 0, 0, 0, 0, 0);
        lay.add(chk_enabled, 1, 601, 499, 800, true, 0, 0, 0, 0, 0); 
        lay.add(chkDiscacheA, 500, 601, 999, 800, true, 0, 0, 0, 0, 0);
        lay.add(m_jchkHa, 500, 801, 999, 1000, true, 0, 0, 0, 0, 0);
        lay.add(chkDiscacheB, 1, 801, 499, 1000, true, 0, 0, 0, 0, 0);
        
		return panel;
    }
    
    /**
     * Builds a fixed four-row, three-column table; every value cell holds the same NAV0229 text
     * and no code shown here updates it later.
     */
    public JPanel panelStatistics() {
    	JPanel panel = new JPanel();
        panel.setBorder(new TitledBorder(new EtchedBorder(), NAV
                .getProperty("Navisphere.NAV1409"), TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font(NAV.getProperty("Navisphere.FONT1"),
                        Font.PLAIN, 12)));
        
		Vector colNames = new Vector();

		Vector rows = new Vector();
		Vector row1 = new Vector();
		Vector row2 = new Vector();
		Vector row3 = new Vector();
		Vector row4 = new Vector();

		colNames.add(NAV.getProperty("Navisphere.NAV1289"));
		colNames.add(NAV.getProperty("Navisphere.NAV0003"));
		colNames.add(NAV.getProperty("Navisphere.NAV0476"));

		row1.add(NAV.getProperty("Navisphere.NAV1308"));
		row1.add(NAV.getProperty("Navisphere.NAV0229"));
		row1.add(NAV.getProperty("Navisphere.NAV0229"));

		row2.add(NAV.getProperty("Navisphere.NAV1476"));
		row2.add(NAV.getProperty("Navisphere.NAV0229"));
		row2.add(NAV.getProperty("Navisphere.NAV0229"));

		row3.add(NAV.getProperty("Navisphere.NAV1279"));
		row3.add(NAV.getProperty("Navisphere.NAV0229"));
		row3.add(NAV.getProperty("Navisphere.NAV0229"));

		row4.add(NAV.getProperty("Navisphere.NAV2133"));
		row4.add(NAV.getProperty("Navisphere.NAV0229"));
		row4.add(NAV.getProperty("Navisphere.NAV0229"));

		rows.add(row1);
		rows.add(row2);
		rows.add(row3);
		rows.add(row4);

		JTable table = new JTable(rows, colNames);
		table.getTableHeader().setFont(
				new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		table.setCellSelectionEnabled(false);
		table.setShowHorizontalLines(false);
		table.setShowVerticalLines(false);
		table.setFont(font);
		table.getColumnModel().getColumn(0).setPreferredWidth(125);

		JScrollPane scroll_table = new JScrollPane(table);
		scroll_table.getViewport().setBackground(Color.white);
		
		Layouter lay = new Layouter(panel);
		lay.add(scroll_table, 1, 10, 999, 999, true, 0, 0, 0, 0, 0);
		
		return panel;
    }
	
    /**
     * A page-size change records the "cacheWM" category, which getMessages reports together with
     * the current watermark values.
     */
    void cmbPageSize_actionPerformed(ActionEvent e) {
    	iFrame().btnApply.setEnabled(true);
    	iFrame().btnOK.setEnabled(true);
    	iFrame().tab = "cacheWM";
    	chk_selected = "cacheWM";
    	state_changed = true;
    }

	/**
	 * Casts the stored frame on each call; a frame of any other type throws ClassCastException at
	 * the first change event.
	 */
	public NavStoragePropertiesFrame iFrame() {
		return(NavStoragePropertiesFrame)frame;
	}

	/**
	 * Common change flag for the storage-processor and write-cache boxes: enables Apply and OK and
	 * records "cacheSP" in both this panel and the frame.
	 */
	private void flagCacheSPChange() {
		iFrame().btnApply.setEnabled(true);
		iFrame().btnOK.setEnabled(true);
		state_changed = true;
		chk_selected = "cacheSP";
		iFrame().tab = "cacheSP";
	}

	/**
	 * Resolves two image paths against this class's resource location and adds a success dialog,
	 * owned by a new JFrame, to the applet's shared desktop.
	 */
	public void showSuccesDialog() {
	    JFrame job = new JFrame();
	    String title = NAV.getProperty("Navisphere.NAV0612");
	    String msg =NAV.getProperty("Navisphere.NAV0699");
	    String logoFileKey1 = "/images/tree/nv_window.gif";
	    String logoFileName1 = CommonUtility.getBaseFilePath(url, logoFileKey1);
	    String logoFileKey2 = "/images/general/nv_confirm.gif";
	    String logoFileName2 = CommonUtility.getBaseFilePath(url, logoFileKey2);
	    NavSuccessErrorDialog createSuccessErrorDialog = new NavSuccessErrorDialog(job, this,msg,logoFileName1,logoFileName2,title);
        NavMainApplet.desktop.add(createSuccessErrorDialog);
	}
	
	
	/**
	 * j rises as i falls, so each pass stores i at position 100 - i: i = 100 lands at 0 and i = 1
	 * at 99, filling all 100 slots.
	 */
	private void addDataToList(){
		for ( int i=100,j=0; i>=1; i--,j++ ){
			lowWatermarks[j] = String.valueOf(i);
			highWatermarks[j] = String.valueOf(i);
		}
	}
	
	/**
	 * Builds the confirmation text for the recorded category; the checks are separate ifs, but
	 * chk_selected holds one value, so at most one branch adds text.
	 */
	public String getMessages() {
	
		if (state_changed) {
			
			StringBuffer strngMsgs  = new StringBuffer();
			
			// For example, with low 60 and high 80 this yields the NAV0105 heading, then NAV0124
			// followed by 60, then NAV0123 followed by 80, one per line.
			if (chk_selected.equals("cacheWM")) {
				
				String low = spin_lowWatermarks.getValue().toString();
				
				String high = spin_highWatermarks.getValue().toString();

				String confirm_head = NAV.getProperty("Navisphere.NAV0105")
						+ "\n";
				
				String confirm_low = NAV.getProperty("Navisphere.NAV0124") + low
						+ "\n";
				
				String confirm_high = NAV.getProperty("Navisphere.NAV0123") + high
						+ "\n";
				
				strngMsgs.append(confirm_head);
				strngMsgs.append(confirm_low);
				strngMsgs.append(confirm_high);
				
			} if (chk_selected.equals("cacheSP")) {

				String confirm_sp_head = NAV.getProperty("Navisphere.NAV1119")+ "\n";
				String spb = "";
				String writeCache = "";

				// Only chk_spb and chk_writeCache are consulted; each selected box adds its own
				// line after the heading.
				if (chk_spb.isSelected()) {
					spb = NAV.getProperty("Navisphere.NAV1120")
							+ "\n";
				}

				if (chk_writeCache.isSelected()) {
					writeCache = NAV.getProperty("Navisphere.NAV1122");
				}
				
				strngMsgs.append(confirm_sp_head);
				strngMsgs.append(spb);
				strngMsgs.append(writeCache);
				
			} if (chk_selected.equals("cache_Enabled_Watermarks")) {
				
				strngMsgs.append(NAV.getProperty("Navisphere.NAV1123"));

			} if (chk_selected.equals("cache_disabled_Watermarks")) {

				strngMsgs.append(NAV.getProperty("Navisphere.NAV2134"));

			}
			
			return strngMsgs.toString();
		}
		
		return "";
	}
    
    // Keeps the low watermark at or below the high watermark while caching is enabled
    public class SpinnerListener implements ChangeListener{

		/**
		 * The changed spinner's value is read into initValue_high, whichever spinner fired, and
		 * the spinner's name decides which side is clamped.
		 */
		public void stateChanged(ChangeEvent event) {
			
			JSpinner spinner = (JSpinner)event.getSource();
			
			Object obj = spinner.getValue();
			
			initValue_high = Integer.parseInt(obj.toString());
			
			String presentSpinnerName = "";
			
			String value = spinner.getName();
			
			// Clamping happens only while caching is enabled; the disabled branch of Listener sets
			// 0 and 100 without being held back.
			if (value != null && chk_enabled.isSelected()){
				
				if (value.trim().equals("HighWaterMarks")){
					
					spn_minVal = Integer.parseInt(spin_lowWatermarks.getModel().getValue().toString());
					
					// Example: low at 60 and the user lowers high to 50, so high is set back to
					// 60; that setValue fires this method again, 60 now equals low, and
					// SpinnerNumberModel fires no further event for an unchanged value.
					if (initValue_high >= spn_minVal)
						spin_highWatermarks.setValue(new Integer(initValue_high));
					else 
						spin_highWatermarks.setValue(new Integer(spn_minVal));
			  } else if ( value.trim().equals("LowWaterMarks")) {
									
					spn_maxVal = Integer.parseInt(spin_highWatermarks.getModel().getValue().toString());
					
					// Example: high at 80 and the user raises low to 85, so low is set back to 80
					// and the repeat event stops the same way.
					if ( initValue_high<=spn_maxVal )
						spin_lowWatermarks.setValue(new Integer(initValue_high));
					else 
						spin_lowWatermarks.setValue(new Integer(spn_maxVal));
			  }
			}
		}
	}
    
	class Listener implements ItemListener {

		/**
		 * Each check box change enables Apply and OK and records a category, and also switches the
		 * related watermark or memory controls.
		 */
		public void itemStateChanged(ItemEvent e) {

			if (e.getSource() == chk_enabled) {

				if (chk_enabled.isSelected()) {
					
					// Removing before adding keeps a repeated enable from registering
					// SpinnerListener twice on a spinner.
					spin_highWatermarks.removeChangeListener(spinList);
					spin_lowWatermarks.removeChangeListener(spinList);
					spin_highWatermarks.addChangeListener(spinList);
					spin_lowWatermarks.addChangeListener(spinList);
					
					chk_selected = "cache_Enabled_Watermarks";
					iFrame().tab = "cache_Enabled_Watermarks";
					lblLowWaterMark.setEnabled(true);
					lblHighWaterMark.setEnabled(true);
					spin_lowWatermarks.setEnabled(true);
					spin_highWatermarks.setEnabled(true);
					// Coming from the disabled state, low 0 and high 100, setting low to 60 first
					// and then high to 80 keeps each value within the other's clamp.
					model_low.setValue(new Integer(60));
			        model_high.setValue(new Integer(80));

				} else {
					lblLowWaterMark.setEnabled(false);
					lblHighWaterMark.setEnabled(false);
					spin_lowWatermarks.setEnabled(false);
					spin_highWatermarks.setEnabled(false);
					// chk_enabled is already unselected here, so SpinnerListener skips its clamp
					// and 0 and 100 go through unchanged.
					model_low.setValue(new Integer(0));
			        model_high.setValue(new Integer(100));
					
					chk_selected = "cache_disabled_Watermarks";
					iFrame().tab = "cache_disabled_Watermarks";
				}

				iFrame().btnApply.setEnabled(true);
				iFrame().btnOK.setEnabled(true);
				state_changed = true;

			} else if (e.getSource() == chk_spa) {

				// Selecting a storage-processor box disables the matching memory slider and text
				// field on the frame's panelMemory; clearing it enables them again.
				if (chk_spa.isSelected()) {
					iFrame().btnApply.setEnabled(true);
					iFrame().btnOK.setEnabled(true);
					state_changed = true;
					chk_selected = "cacheSP";
					iFrame().tab = "cacheSP";
					cmbPageSize.setEnabled(true);
					iFrame().panelMemory.slider_spa.setEnabled(false);
					iFrame().panelMemory.txtFieldspa.setEnabled(false);
				} else {
					if ((!chk_spb.isSelected()) && (!chk_writeCache.isSelected()))
						cmbPageSize.setEnabled(true);
					iFrame().panelMemory.slider_spa.setEnabled(true);
					iFrame().panelMemory.txtFieldspa.setEnabled(true);
					flagCacheSPChange();
				}
			} else if (e.getSource() == chk_spb) {

				if (chk_spb.isSelected()) {
					cmbPageSize.setEnabled(true); 
					iFrame().panelMemory.slider_spb.setEnabled(false);
					iFrame().panelMemory.txtFieldspb.setEnabled(false);
				} else {
					if ((!chk_spa.isSelected()) && (!chk_writeCache.isSelected()))
						cmbPageSize.setEnabled(true);
					iFrame().panelMemory.slider_spb.setEnabled(true);
					iFrame().panelMemory.txtFieldspb.setEnabled(true);
				}
				// Called after either branch, so both selecting and clearing chk_spb record the
				// "cacheSP" category.
				flagCacheSPChange();
			} else if (e.getSource() == chk_writeCache){
				
				if (chk_writeCache.isSelected()) {
					cmbPageSize.setEnabled(true);
					iFrame().panelMemory.slider_writeCache.setEnabled(false);
				    iFrame().panelMemory.txtFieldwriteCache.setEnabled(false);
				} else {
					// Clearing write cache sets panelMemory's max_val to 3072 and applies it as
					// the write-cache slider maximum before that slider is re-enabled.
					iFrame().panelMemory.max_val = 3072;
				    iFrame().panelMemory.slider_writeCache.setMaximum(iFrame().panelMemory.max_val);
					if ((!chk_spa.isSelected()) && (!chk_spb.isSelected()))
						cmbPageSize.setEnabled(true);
					iFrame().panelMemory.slider_writeCache.setEnabled(true);
				    iFrame().panelMemory.txtFieldwriteCache.setEnabled(true);
				}
				flagCacheSPChange();
			}
		}
	}
}
