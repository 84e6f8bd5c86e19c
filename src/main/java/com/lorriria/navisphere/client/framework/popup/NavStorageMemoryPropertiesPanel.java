/*
 * Builds and drives a Swing panel that divides storage-processor memory between SP A, SP B and a
 * shared write cache, using a read-only table of memory figures chosen by series type, two
 * MemoryChartPane charts and four slider/text-field rows. The constructor lays out the table, the
 * charts and the slider rows, then records the starting slider values; refreshData later rebuilds
 * the sliders and charts and restores saved field texts. Slider change listeners copy each value
 * into its text field and chart angle, and mirror it into spa_value, spb_value or
 * write_cache_value. Mouse-release and focus-lost handlers clamp entries so each SP stays within
 * maxSPVal minus the write cache, and the write cache stays within max_writeCache. getMessages
 * turns the mirrored values into a summary once state_changed is set.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Holds every widget as a field so the inner listener classes can reach the sliders, fields,
 * charts and mirrored values directly; the listeners cast the frame they are given to
 * NavStoragePropertiesFrame, so it must be one.
 */
public class NavStorageMemoryPropertiesPanel extends JPanel {

	public int counterStorageOne;

	public int counterStorageTwo;

	/**
	 * False while the constructor builds the GUI, so the listeners' early setValue calls neither
	 * enable Apply/OK nor set state_changed; true from then on.
	 */
	public boolean initialized;

	Font font;

	/**
	 * Snapshot of the three field texts, filled by setExistingData and read back by refreshData.
	 */
	Hashtable dataHash;

	/**
	 * Location of this class file, passed to CommonUtility.getBaseFilePath with each image path
	 * for the legend and dialog icons.
	 */
	URL url;

	/**
	 * Cast to NavStoragePropertiesFrame wherever its Apply/OK buttons or its tab field are
	 * touched.
	 */
	JInternalFrame frame;

	/**
	 * Per-SP ceiling used by the clamping handlers: an SP may hold at most maxSPVal minus the
	 * current write cache slider value. Only setSPMemoryTableData assigns it.
	 */
	int maxSPVal = 0;// this is 1497 and 741 for both combination

	/**
	 * Set to the series ceiling by setSPMemoryTableData but overwritten with 3072 by every
	 * setCacheMemory call; refreshData reads it straight after setSPMemoryTableData, so its
	 * sliders get the series value.
	 */
	int max_val = 0;// this value holds the max val for

	// each sp

	JPanel panel_spa = new JPanel();

	/**
	 * Both SP panels are replaced in panelAllocation; refreshData swaps the chart inside them, so
	 * these must stay the instances placed in the layout.
	 */
	JPanel panel_spb = new JPanel();

	JPanel panel_userPartitions = new JPanel();

	/**
	 * Kept so refreshData can swap the three sliders at the same positions.
	 */
	Layouter layout_partitions = null;

	/**
	 * Compared with equals; refreshData rebuilds sliders and charts only once it reads "false",
	 * which it sets at the end of its first call.
	 */
	String firstTime = "true";

	public HashMap hashStorage;

	NAVLanguage NAV = new NAVLanguage();

	/**
	 * Set by any slider change after construction; getMessages returns an empty string until it is
	 * true.
	 */
	public boolean state_changed;

	/**
	 * Column headers handed to the JTable.
	 */
	public Vector col;

	/**
	 * Row data handed to the JTable; setSPMemoryTableData empties and refills this same vector.
	 */
	public Vector row;

	/**
	 * Starting values of the three sliders as strings, in SP A, SP B, write cache order, appended
	 * by setProperties.
	 */
	public Vector vecStorageFirst_prop;

	// vector for holding the lables for Table
	Vector vecTMemory = new Vector();

	Vector vecUsage = new Vector();

	/**
	 * Third table row; userPartitions parses its SP A and SP B cells as those sliders' maxima.
	 */
	Vector vecUMemory = new Vector();

	public JTextField txtFieldspa, txtFieldspb, txtFieldwriteCache;

	public JSlider slider_spa, slider_spb, slider_writeCache,
			slider_raidMemory;

	/**
	 * Scratch bounds used while building sliders; maximum_value starts at 100 and keeps its last
	 * value when a table cell fails to parse.
	 */
	public int minimum_value, maximum_value;

	public JTable tbl_spProperties;

	public MemoryChartPane memory_chart_pane_spa, memory_chart_pane_spb;

	public String seriesType = "";

	/**
	 * Mirrors of the slider values, kept up to date by the change listeners and the clamping
	 * handlers, and reported by getMessages.
	 */
	public int spa_value, spb_value, write_cache_value;

	/**
	 * Upper bound for the write cache, recomputed by setCacheMemory from the two SP slider values.
	 */
	public int max_writeCache;

	NavTreeXmlDAO storage_dao;

	Layouter layout = null;

	/**
	 * Order matters: memoryDetails must run while initialized is false so that building the
	 * sliders does not count as a user change, and setProperties must follow it because it reads
	 * the sliders that memoryDetails creates.
	 */
	public NavStorageMemoryPropertiesPanel(JInternalFrame frame,
			NavTreeXmlDAO storageXmlDAO) {
		NAV.initResources();
		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
		minimum_value = 0;
		maximum_value = 100;

		storage_dao = storageXmlDAO;
		// Chooses between the CX600 figures and the others in setSPMemoryTableData.
		seriesType = storage_dao.getSeriesType();

		col = new Vector();
		row = new Vector();
		spa_value = 0;
		spb_value = 0;

		write_cache_value = 0;
		initialized = false;
		state_changed = false;
		vecStorageFirst_prop = new Vector();
		dataHash = new Hashtable();
		hashStorage = new HashMap();
		this.frame = frame;
		// - Taking Reference of current class
		url = this.getClass().getResource("NavStorageMemoryPropertiesPanel.class");
		memoryDetails();
		initialized = true;
		setProperties();

	}

	/**
	 * Getting the Data from HashTable for reload the state of current Panel.
	 * 
	 * @return Parameters
	 */
	public Hashtable getData() {
		return dataHash;
	}

	public void setData(Hashtable hash) {
		dataHash = hash;
	}

	/**
	 * Setting the reLoad state of panel.
	 * 
	 * @param key
	 * @param seriesType
	 */
	public void refreshData(String key, String seriesType) {
		NAV.initResources();
		this.seriesType = seriesType;
		// Refilling the table data first resets maxSPVal and max_val to the series ceiling, which
		// the slider maxima below depend on.
		setSPMemoryTableData();
		// Only calls after the first one rebuild the widgets: the old sliders leave the layout,
		// and new ones with fresh listeners take the same positions as in userPartitions. The
		// first call keeps the constructor's sliders and listeners.
		if (firstTime.equals("false")) {
			layout_partitions.removeLayoutComponent(slider_spa);
			layout_partitions.removeLayoutComponent(slider_spb);
			layout_partitions.removeLayoutComponent(slider_writeCache);

			//create new objects
			slider_spa = new JSlider();
			slider_spb = new JSlider();
			slider_writeCache = new JSlider();

			layout_partitions.add(slider_spa, 376, 40, 800, 250, true, 0, 0, 0,
					0, 0);
			layout_partitions.add(slider_spb, 376, 300, 800, 500, true, 0, 0,
					0, 0, 0);
			layout_partitions.add(slider_writeCache, 376, 600, 800, 750, true,
					0, 0, 0, 0, 0);

			layout_partitions.forceLayout();

			// The new sliders have no listeners yet, so these resets touch neither the fields nor
			// the charts; the fields are cleared by hand below.
			slider_spa.setValue(0);
			slider_spb.setValue(0);
			slider_writeCache.setValue(0);

			txtFieldspa.setText("");
			txtFieldspa.setEnabled(false);

			txtFieldspb.setText("");
			txtFieldspb.setEditable(false);

			txtFieldwriteCache.setText("");
			txtFieldwriteCache.setEditable(false);
			txtFieldwriteCache.setEnabled(false);

			//remove the old chart objects
			panel_spa.remove(memory_chart_pane_spa);
			panel_spb.remove(memory_chart_pane_spb);
			
			//create new chart objects
			memory_chart_pane_spa = new MemoryChartPane();
			memory_chart_pane_spb = new MemoryChartPane();
			// The new panes are added under BorderLayout's "Center" key, and the listeners created
			// below capture these new panes, not the removed ones.
			panel_spa.add(memory_chart_pane_spa, "Center");
			panel_spb.add(memory_chart_pane_spb, "Center");

			//set the new min and max values
			slider_spa.setMinimum(0);
			slider_spa.setMaximum(max_val);
			
			slider_spb.setMinimum(0);
			slider_spb.setMaximum(max_val);

			slider_writeCache.setValue(0);
			slider_writeCache.setMinimum(0);
			slider_writeCache.setMaximum(max_val);

			// Maps slider value to chart angle so that the maximum gives 340; with max_val 1497, a
			// value of 200 gives 200 × 340 / 1497 ≈ 45.4, cast to 45.
			float angle_ratio = (float) 340 / slider_spa.getMaximum();
			slider_spa.addChangeListener(new SliderListener(txtFieldspa,
					memory_chart_pane_spa, angle_ratio));

			slider_spa.addMouseListener(new MouseSlider(txtFieldspa,
					memory_chart_pane_spa, angle_ratio));

			float angle_ratio1 = (float) 340 / slider_spb.getMaximum();
			slider_spb.addChangeListener(new SliderListener(txtFieldspb,
					memory_chart_pane_spb, angle_ratio1));

			slider_spb.addMouseListener(new MouseSlider(txtFieldspb,
					memory_chart_pane_spb, angle_ratio1));

			// The write cache angle scales against a fixed 3072: a value of 1296 gives 1296 × 340
			// / 3072 ≈ 143.4, cast to 143.
			final float angle_ratio2 = (float) 340 / 3072;
			slider_writeCache.addChangeListener(new ChangeListener() {

				public void stateChanged(ChangeEvent e) {
					JSlider slider_writeCache = (JSlider) e.getSource();
					int value = slider_writeCache.getValue();
					// Runs before the value is shown so that max_writeCache reflects the SP
					// sliders at this moment; it also sets max_val to 3072.
					setCacheMemory();
					if (initialized) {

						((NavStoragePropertiesFrame) frame).btnApply.setEnabled(true);
						((NavStoragePropertiesFrame) frame).btnOK.setEnabled(true);
						((NavStoragePropertiesFrame) frame).tab = NAV.getProperty("Navisphere.NAV1221");
						state_changed = true;
					}// InnerIf

					try {

						// Writes the value into the field; setting the slider to its own current
						// value raises no further change event.
						runThread(slider_writeCache, txtFieldwriteCache, value);
						float angle2 = (value * angle_ratio2);
						memory_chart_pane_spa.setAngle2((int) angle2);
						memory_chart_pane_spb.setAngle2((int) angle2);
						write_cache_value = value;

					} catch (Exception ee) {
					}// Catch
				}// State Changed
			});

			slider_writeCache.addMouseListener(new MouseSlider1(
					txtFieldwriteCache, memory_chart_pane_spa,
					memory_chart_pane_spb, angle_ratio2));
		}
		// Setting the flag here means the rebuild above is skipped only on the very first call.
		firstTime = "false";
		//		 updating the Slider as per previous value
		Hashtable hash = CommonUtility.getHashData(key, "memoryChart");
		if (hash != null) {
			Hashtable dataHash = getData();

			if (dataHash != null) {
				if (dataHash.get("txtFieldspa") != null) {
					String sliderString = (String) dataHash.get("txtFieldspa");

					if (sliderString != null
							&& !sliderString.equalsIgnoreCase("")) {
						// A non-numeric saved text makes parseInt throw out of refreshData, which
						// skips the remaining restores and the enable/disable pass. Because
						// initialized is now true, a restored value that differs from the slider's
						// current one fires the slider listener, which enables Apply/OK and sets
						// state_changed.
						int sliderValue = Integer.parseInt(sliderString);
						slider_spa.setValue(sliderValue);
					}
				}
				if (dataHash.get("txtFieldspb") != null) {
					String sliderString = (String) dataHash.get("txtFieldspb");

					if (sliderString != null
							&& !sliderString.equalsIgnoreCase("")) {
						int sliderValue = Integer.parseInt(sliderString);
						slider_spb.setValue(sliderValue);
					}
				}
				if (dataHash.get("txtFieldwriteCache") != null) {
					String sliderString = (String) dataHash.get("txtFieldwriteCache");

					if (sliderString != null
							&& !sliderString.equalsIgnoreCase("")) {
						int sliderValue = Integer.parseInt(sliderString);
						slider_writeCache.setValue(sliderValue);
					}
				}
			}
		}

		//			 updating the Slider as per previous value
		Hashtable cache_row = CommonUtility.getHashData(key, "cacheChart");
		if (cache_row != null) {
			if (cache_row.get("chk_spa") != null) {
				String spa = (String) cache_row.get("chk_spa");
				if (spa != null && !spa.equalsIgnoreCase("")) {
					if (spa.equalsIgnoreCase("true")) {
						slider_spa.setEnabled(false);
						txtFieldspa.setEnabled(false);
					} else {
						slider_spa.setEnabled(true);
						txtFieldspa.setEnabled(true);
					}
				}
			}
			if (cache_row.get("chk_spb") != null) {
				String spb = (String) cache_row.get("chk_spb");
				if (spb != null && !spb.equalsIgnoreCase("")) {
					if (spb.equalsIgnoreCase("true")) {
						slider_spb.setEnabled(false);
						txtFieldspb.setEnabled(false);
					} else {
						slider_spb.setEnabled(true);
						txtFieldspb.setEnabled(true);
					}
				}
			}
			if (cache_row.get("chk_writeCache") != null) {
				String writeCache = (String) cache_row.get("chk_writeCache");
				if (writeCache != null && !writeCache.equalsIgnoreCase("")) {
					if (writeCache.equalsIgnoreCase("true")) {
						slider_writeCache.setEnabled(false);
						txtFieldwriteCache.setEnabled(false);
					} else {
						slider_writeCache.setEnabled(true);
						txtFieldwriteCache.setEnabled(true);
					}
				}
			}
		}
	}

	/**
	 * Stores the current text of the three fields, whatever it is, in a fresh Hashtable that
	 * replaces dataHash; refreshData parses these texts back into slider values.
	 */
	public void setExistingData() {
		Hashtable hash = new Hashtable();
		hash.put("txtFieldspa", txtFieldspa.getText());
		hash.put("txtFieldspb", txtFieldspb.getText());
		hash.put("txtFieldwriteCache", txtFieldwriteCache.getText());
		setData(hash);
	}

	/**
	 * This method is generate the GUI
	 */
	public void memoryDetails() {
		layout = new Layouter(this);
		// The order is required: spProperties creates tbl_spProperties and panelAllocation creates
		// the chart panes, and userPartitions reads that table and wires both charts into its
		// listeners.
		layout.add(spProperties(), 5, 5, 500, 600, true, 0, 0, 0, 0, 0);
		layout.add(panelAllocation(), 520, 80, 995, 550, true, 0, 0, 0, 0, 0);
		layout.add(userPartitions(), 5, 610, 995, 995, true, 0, 0, 0, 0, 0);
	}

	/**
	 * This method generates the GUI for spProperties panel
	 * 
	 * @return JPanel
	 */
	public JPanel spProperties() {
		NAV.initResources();

		TitledBorder spPropertiesborder = new TitledBorder(new EtchedBorder(),
				NAV.getProperty("Navisphere.NAV1845"), TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

		JPanel spProperties_panel = new JPanel();
		spProperties_panel.setBorder(spPropertiesborder);

		//vector for holding entries for the main Table
		row = new Vector();
		col = new Vector();
		// Three columns: a label column, then SP A and SP B, whose headers use the same keys as
		// the chart panel titles.
		col.add(NAV.getProperty("Navisphere.NAV1291"));
		col.add(NAV.getProperty("Navisphere.NAV0003"));
		col.add(NAV.getProperty("Navisphere.NAV0476"));

		// Has to run before the JTable is built, because it fills row.
		setSPMemoryTableData();

		tbl_spProperties = new JTable(row, col);

		// Header Font
		tbl_spProperties.getTableHeader().setFont(
				new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		// Cell Selection is disabled
		tbl_spProperties.setCellSelectionEnabled(false);
		tbl_spProperties.setShowHorizontalLines(false);
		tbl_spProperties.setShowVerticalLines(false);
		tbl_spProperties.setFont(font);
		tbl_spProperties.getColumnModel().getColumn(0).setPreferredWidth(100);
		JScrollPane spProperties_scroll_pane = new JScrollPane(
				tbl_spProperties);
		spProperties_scroll_pane.getViewport().setBackground(Color.white);
		Layouter spProperties_layout = new Layouter(spProperties_panel);
		spProperties_layout.add(spProperties_scroll_pane, 1, 10, 999, 999,
				true, 0, 0, 0, 0, 0);
		return spProperties_panel;
	}

	/**
	 * Rebuilds the three table rows for the current seriesType and sets maxSPVal and max_val to
	 * that series' ceiling. Each row has a label cell followed by an SP A cell and an SP B cell,
	 * and the row order matters because userPartitions reads the SP maxima from the third row.
	 */
	public void setSPMemoryTableData() {
		NAV.initResources();
		vecTMemory = new Vector();
		vecUsage = new Vector();
		vecUMemory = new Vector();
		// row is emptied in place rather than replaced, so it must already exist; the constructor
		// and spProperties create it.
		row.removeAllElements();

		// Memory values displayed depend on the series type


		if (seriesType.equalsIgnoreCase("CX600")) {
			vecTMemory.add(NAV.getProperty("Navisphere.NAV1449"));
			vecTMemory.add(NAV.getProperty("Navisphere.NAV0939"));
			vecTMemory.add(NAV.getProperty("Navisphere.NAV0939"));
			vecUsage.add(NAV.getProperty("Navisphere.NAV1398"));
			vecUsage.add(NAV.getProperty("Navisphere.NAV0934"));
			vecUsage.add(NAV.getProperty("Navisphere.NAV0934"));
			// The two conditions exclude each other on slider_writeCache, so at most one fills the
			// third row: the first covers the build from spProperties before any slider exists,
			// and the second covers every call from refreshData.
			if (firstTime.equals("true") && slider_writeCache == null) {
				vecUMemory.add(NAV.getProperty("Navisphere.NAV1146"));
				vecUMemory.add(NAV.getProperty("Navisphere.NAV0938"));
				vecUMemory.add(NAV.getProperty("Navisphere.NAV0938"));
			}
			if (slider_writeCache != null) {
				// With the write cache slider at exactly 3072, both SP cells become "0"; any other
				// value uses the series' figures.
				if (slider_writeCache.getValue() == 3072) {
					vecUMemory.add(NAV.getProperty("Navisphere.NAV1146"));
					vecUMemory.add("0");
					vecUMemory.add("0");
				} else {
					vecUMemory.add(NAV.getProperty("Navisphere.NAV1146"));
					vecUMemory.add(NAV.getProperty("Navisphere.NAV0938"));
					vecUMemory.add(NAV.getProperty("Navisphere.NAV0938"));
				}
			}
			maxSPVal = 1497;
			max_val = 1497;

		} else {
			vecTMemory.add(NAV.getProperty("Navisphere.NAV1449"));
			vecTMemory.add(NAV.getProperty("Navisphere.NAV0936"));
			vecTMemory.add(NAV.getProperty("Navisphere.NAV0936"));
			vecUsage.add(NAV.getProperty("Navisphere.NAV1398"));
			vecUsage.add(NAV.getProperty("Navisphere.NAV0931"));
			vecUsage.add(NAV.getProperty("Navisphere.NAV0931"));
			vecUMemory.add(NAV.getProperty("Navisphere.NAV1146"));
			vecUMemory.add(NAV.getProperty("Navisphere.NAV0935"));
			vecUMemory.add(NAV.getProperty("Navisphere.NAV0935"));

			maxSPVal = 741;
			max_val = 741;
		}

		row.add(vecTMemory);
		row.add(vecUsage);
		row.add(vecUMemory);
	}

	/**
	 * This method generated the GUI for Chart panel.
	 * 
	 * @return JPanel
	 */
	public JPanel panelAllocation() {
		NAV.initResources();
		TitledBorder chartBorder = new TitledBorder(new EtchedBorder(), NAV
				.getProperty("Navisphere.NAV2138"), TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

		JPanel panelAllocationb = new JPanel();
		panelAllocationb.setBorder(chartBorder);

		panel_spa = new JPanel();
		panel_spb = new JPanel();

		// One bevel border instance is shared by both SP panels under different titles.
		Border spaborder = BorderFactory.createLoweredBevelBorder();
		ImageIcon icon1 = new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/popup/blue_square.gif"));
		ImageIcon icon2 = new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/popup/darkblue_square.gif"));
		ImageIcon icon3 = new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/popup/green_square.gif"));
		ImageIcon icon4 = new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/popup/lightblue.gif"));
		ImageIcon icon5 = new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/popup/red_square.gif"));

		//		 For storage SPA
		TitledBorder titledSpaBorder = new TitledBorder(spaborder, NAV
				.getProperty("Navisphere.NAV0003"), TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

		//		 For storage SPB
		TitledBorder titledSpbBorder = new TitledBorder(spaborder, NAV
				.getProperty("Navisphere.NAV0476"), TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

		panel_spa.setBorder(titledSpaBorder);

		BorderLayout b1 = new BorderLayout();
		panel_spa.setLayout(new BorderLayout());
		panel_spb.setLayout(new BorderLayout());

		// These panes are captured by the listeners built in userPartitions, which is why this
		// method has to run first.
		memory_chart_pane_spa = new MemoryChartPane();
		memory_chart_pane_spb = new MemoryChartPane();
		panel_spa.add(memory_chart_pane_spa, "Center");
		panel_spb.add(memory_chart_pane_spb, "Center");

		panel_spb.setBorder(titledSpbBorder);

		JLabel color1 = new JLabel(icon5);
		JLabel color1_text = new JLabel();
		color1_text.setText(NAV.getProperty("Navisphere.NAV0435"));
		color1_text.setFont(font);

		JLabel color2 = new JLabel(icon1);
		JLabel color2_text = new JLabel();
		color2_text.setText(NAV.getProperty("Navisphere.NAV0525"));
		color2_text.setFont(font);
		JLabel color3 = new JLabel(icon3);
		JLabel color3_text = new JLabel();
		color3_text.setText(NAV.getProperty("Navisphere.NAV0428"));
		color3_text.setFont(font);
		JLabel color4 = new JLabel(icon2);
		JLabel color4_text = new JLabel();
		color4_text.setText(NAV.getProperty("Navisphere.NAV0473"));
		color4_text.setFont(font);
		JLabel color5 = new JLabel(icon4);
		JLabel color5_text = new JLabel();
		color5_text.setText(NAV.getProperty("Navisphere.NAV0325"));
		color5_text.setFont(font);
		Layouter chart = new Layouter(panelAllocationb);
		chart.add(panel_spa, 3, 0, 475, 730, true, 0, 0, 0, 0, 0);
		chart.add(panel_spb, 525, 0, 997, 730, true, 0, 0, 0, 0, 0);
		chart.add(color1, 3, 710, 75, 850, true, 0, 0, 0, 0, 0);
		chart.add(color1_text, 80, 710, 500, 850, true, 0, 0, 0, 0, 0);
		chart.add(color2, 510, 710, 575, 850, true, 0, 0, 0, 0, 0);
		chart.add(color2_text, 580, 710, 999, 850, true, 0, 0, 0, 0, 0);
		chart.add(color3, 60, 900, 135, 1000, true, 0, 0, 0, 0, 0);
		chart.add(color3_text, 140, 900, 400, 1000, true, 0, 0, 0, 0, 0);
		chart.add(color4, 410, 900, 475, 1000, true, 0, 0, 0, 0, 0);
		chart.add(color4_text, 480, 900, 600, 1000, true, 0, 0, 0, 0, 0);
		chart.add(color5, 620, 900, 685, 1000, true, 0, 0, 0, 0, 0);
		chart.add(color5_text, 690, 900, 999, 1000, true, 0, 0, 0, 0, 0);
		return panelAllocationb;
	}

	/**
	 * Builds four slider rows (SP A, SP B, write cache and a RAID memory row) with their fields
	 * and unit labels, wires every listener, and finally sets starting values and disables all of
	 * them. It depends on tbl_spProperties and both chart panes already existing.
	 */
	public JPanel userPartitions() {
		NAV.initResources();
		panel_userPartitions = new JPanel();
		TitledBorder titledSpBorder = new TitledBorder(new EtchedBorder(), NAV
				.getProperty("Navisphere.NAV1861"), TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

		panel_userPartitions.setBorder(titledSpBorder);

		JLabel spa = new JLabel();
		spa.setText(NAV.getProperty("Navisphere.NAV0475"));
		spa.setFont(font);
		spa.setEnabled(false);

		JLabel spb = new JLabel();
		spb.setText(NAV.getProperty("Navisphere.NAV0477"));
		spb.setFont(font);
		spb.setEnabled(false);

		JLabel write_cache = new JLabel();
		write_cache.setText(NAV.getProperty("Navisphere.NAV0526"));
		write_cache.setFont(font);
		write_cache.setEnabled(false);

		JLabel raid_memory = new JLabel();
		raid_memory.setText(NAV.getProperty("Navisphere.NAV0429"));
		raid_memory.setFont(font);
		raid_memory.setEnabled(false);

		minimum_value = 0;

		// Cell (2, 1) is the third row's SP A cell; a null or non-numeric cell is swallowed by the
		// catch, and the previous maximum_value is kept.
		String st = (String) tbl_spProperties.getModel().getValueAt(2, 1);

		try {
			maximum_value = (Integer.parseInt(st.trim()));

		} catch (Exception e) {
		}

		slider_spa = new JSlider();
		slider_spa.setMinimum(minimum_value);
		slider_spa.setMaximum(maximum_value);

		txtFieldspa = new JTextField();
		txtFieldspa.setFont(font);
		txtFieldspa.setText(NAV.getProperty("Navisphere.NAV0229"));
		txtFieldspb = new JTextField();
		txtFieldspb.setFont(font);
		txtFieldspb.setText(NAV.getProperty("Navisphere.NAV0229"));
		txtFieldwriteCache = new JTextField();
		txtFieldwriteCache.setFont(font);
		txtFieldwriteCache.setText(NAV.getProperty("Navisphere.NAV0229"));
		// One focus handler serves all three fields and tells them apart by event source.
		ActionAdapter action = new ActionAdapter();
		txtFieldspa.addFocusListener(action);
		txtFieldspb.addFocusListener(action);
		txtFieldwriteCache.addFocusListener(action);
		txtFieldspa.setActionCommand("spa");
		// Computed from the maximum just set, so the chart reaches 340 only at that maximum; a
		// maximum of 0 makes this float ratio infinite instead of throwing.
		float angle_ratio = (float) 340 / slider_spa.getMaximum();
		slider_spa.addChangeListener(new SliderListener(txtFieldspa,
				memory_chart_pane_spa, angle_ratio));
		slider_spa.addMouseListener(new MouseSlider(txtFieldspa,
				memory_chart_pane_spa, angle_ratio));
		// Since initialized is still false, the listener just attached updates the field, the
		// chart and spa_value without marking a change.
		slider_spa.setValue(spa_value);

		// SP B's maximum comes from the third row's SP B cell; if that fails to parse, SP A's
		// maximum carries over.
		String st1 = (String) tbl_spProperties.getModel().getValueAt(2, 2);

		try {
			maximum_value = (Integer.parseInt(st1.trim()));
		} catch (Exception e) {
		}

		slider_spb = new JSlider();
		slider_spb.setMinimum(minimum_value);
		slider_spb.setMaximum(maximum_value);

		float angle_ratio1 = (float) 340 / slider_spb.getMaximum();
		slider_spb.addChangeListener(new SliderListener(txtFieldspb,
				memory_chart_pane_spb, angle_ratio1));
		slider_spb.addMouseListener(new MouseSlider(txtFieldspb,
				memory_chart_pane_spb, angle_ratio1));
		slider_spb.setValue(spb_value);

		slider_writeCache = new JSlider();
		slider_writeCache.setValue(0);

		// The write cache slider first takes SP B's maximum; it is raised to 3072 only at the end
		// of this method.
		slider_writeCache.setMinimum(minimum_value);
		slider_writeCache.setMaximum(maximum_value);

		final float angle_ratio2 = (float) 340 / 3072;

		slider_writeCache.addChangeListener(new ChangeListener() {

			public void stateChanged(ChangeEvent e) {
				NAV.initResources();
				JSlider writeCache_Slider = (JSlider) e.getSource();
				int value = writeCache_Slider.getValue();
				setCacheMemory();
				if (initialized) {

					((NavStoragePropertiesFrame) frame).btnApply.setEnabled(true);
					((NavStoragePropertiesFrame) frame).btnOK.setEnabled(true);
					((NavStoragePropertiesFrame) frame).tab = NAV.getProperty("Navisphere.NAV1221");
					state_changed = true;
				}// InnerIf

				try {

					runThread(writeCache_Slider, txtFieldwriteCache, value);
					float angle2 = (value * angle_ratio2);
					memory_chart_pane_spa.setAngle2((int) angle2);
					memory_chart_pane_spb.setAngle2((int) angle2);
					write_cache_value = value;

				} catch (Exception ee) {
				}// Catch
			}// State Changed
		});

		slider_writeCache.addMouseListener(new MouseSlider1(txtFieldwriteCache,
				memory_chart_pane_spa, memory_chart_pane_spb, angle_ratio2));

		// The RAID row never gets a listener and stays disabled; its field briefly holds
		// minimum_value but ends up empty.
		slider_raidMemory = new JSlider();
		slider_raidMemory.setValue(0);
		slider_raidMemory.setEnabled(false);

		JTextField txtField_raidMemory = new JTextField();
		String raid = "" + minimum_value;
		txtField_raidMemory.setText(raid);
		txtField_raidMemory.setFont(font);
		txtField_raidMemory.setEnabled(false);
		txtField_raidMemory.setEditable(false);
		txtField_raidMemory.setText("");

		JLabel spa_megabyte = new JLabel();
		spa_megabyte.setText(NAV.getProperty("Navisphere.NAV0371"));
		spa_megabyte.setFont(font);
		spa_megabyte.setEnabled(false);

		JLabel spb_megabyte = new JLabel();
		spb_megabyte.setText(NAV.getProperty("Navisphere.NAV0371"));
		spb_megabyte.setEnabled(false);
		spb_megabyte.setFont(font);

		JLabel writeCache_megabyte = new JLabel();
		writeCache_megabyte.setText(NAV.getProperty("Navisphere.NAV0371"));
		writeCache_megabyte.setEnabled(false);
		writeCache_megabyte.setFont(font);

		JLabel raid_megabyte = new JLabel();
		raid_megabyte.setText(NAV.getProperty("Navisphere.NAV0371"));
		raid_megabyte.setEnabled(false);
		raid_megabyte.setFont(font);
		layout_partitions = new Layouter(panel_userPartitions);
		layout_partitions.add(spa, 1, 5, 375, 250, true, 0, 0, 0, 0, 0);
		layout_partitions.add(slider_spa, 376, 40, 800, 250, true, 0, 0, 0, 0,
				0);
		layout_partitions.add(txtFieldspa, 805, 5, 900, 250, true, 0, 0, 0, 0,
				0);
		layout_partitions.add(spa_megabyte, 910, 5, 995, 250, true, 0, 0, 0,
				0, 0);
		layout_partitions.add(spb, 1, 251, 375, 500, true, 0, 0, 0, 0, 0);
		layout_partitions.add(slider_spb, 376, 300, 800, 500, true, 0, 0, 0,
				0, 0);
		layout_partitions.add(txtFieldspb, 805, 251, 900, 500, true, 0, 0, 0,
				0, 0);
		layout_partitions.add(spb_megabyte, 910, 251, 995, 500, true, 0, 0, 0,
				0, 0);
		layout_partitions.add(write_cache, 1, 501, 375, 750, true, 0, 0, 0, 0,
				0);
		layout_partitions.add(slider_writeCache, 376, 600, 800, 750, true, 0,
				0, 0, 0, 0);
		layout_partitions.add(txtFieldwriteCache, 805, 501, 900, 750, true, 0,
				0, 0, 0, 0);
		layout_partitions.add(writeCache_megabyte, 910, 501, 995, 750, true,
				0, 0, 0, 0, 0);
		layout_partitions.add(raid_memory, 1, 751, 375, 1000, true, 0, 0, 0, 0,
				0);
		layout_partitions.add(slider_raidMemory, 376, 800, 800, 1000, true, 0,
				0, 0, 0, 0);
		layout_partitions.add(txtField_raidMemory, 805, 751, 900, 1000, true,
				0, 0, 0, 0, 0);
		layout_partitions.add(raid_megabyte, 910, 751, 995, 1000, true, 0, 0,
				0, 0, 0);
		// Setting the value after the text fires the SP listener, which overwrites the field with
		// the number whenever the value actually changes (200, or the slider's maximum if that is
		// lower) and sets spa_value to it.
		txtFieldspa.setText(NAV.getProperty("Navisphere.NAV0172"));
		slider_spa.setValue(200);
		txtFieldspa.setEnabled(false);
		slider_spa.setEnabled(false);
		txtFieldspb.setText(NAV.getProperty("Navisphere.NAV0172"));
		slider_spb.setValue(200);
		txtFieldspb.setEnabled(false);
		slider_spb.setEnabled(false);
		txtFieldwriteCache.setText(NAV.getProperty("Navisphere.NAV2139"));
		// The value is clamped to the maximum in force at this moment, SP B's, because 3072 is set
		// only afterwards; the change also fires the write cache listener, which runs
		// setCacheMemory and turns both charts.
		slider_writeCache.setValue(1296);
		slider_writeCache.setMaximum(3072);
		txtFieldwriteCache.setEnabled(false);
		slider_writeCache.setEnabled(false);

		return panel_userPartitions;
	}

	/**
	 * Uses the same cast as the listeners, so it throws ClassCastException for any other frame
	 * type.
	 */
	public NavStoragePropertiesFrame iFrame() {
		return ((NavStoragePropertiesFrame) frame);
	}
	/**
	 * Each call creates a new NavSuccessErrorDialog with a fresh JFrame and this panel, and adds
	 * it to the applet's shared desktop; the error and success variants differ only in the icon
	 * and in where the message text comes from.
	 */
	public void showErrorDialog(String str) {
		// Error Dialog Box
		NAV.initResources();
		JFrame rlFrame = new JFrame();
			String title = NAV.getProperty("Navisphere.NAV0699");
			String titleIcon=CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
			String icon=CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif");

			NavSuccessErrorDialog rlDialog = new NavSuccessErrorDialog(rlFrame, this, title, titleIcon, icon, str);
			NavMainApplet.desktop.add(rlDialog);
	}
	public void showSuccesDialog(){
		NAV.initResources();
		JFrame rlFrame = new JFrame();
			String message = NAV.getProperty("Navisphere.NAV0612");
			String title = NAV.getProperty("Navisphere.NAV0699");
			String titleIcon=CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
			String icon=CommonUtility.getBaseFilePath(url, "/images/general/nv_confirm.gif");

			NavSuccessErrorDialog rlDialog = new NavSuccessErrorDialog(rlFrame, this, title, titleIcon, icon, message);
			NavMainApplet.desktop.add(rlDialog);
	}

	/**
	 * Builds one line per value: a localized prefix, the number, a space and the unit text. For
	 * example, SP A 200, SP B 300 and write cache 1296 give three lines carrying 200, 300 and
	 * 1296. Returns an empty string if no slider has changed since construction.
	 */
	public String getMessages() {
		if (state_changed) {
			NAV.initResources();
			StringBuffer sb = new StringBuffer();

			// This overwrites the write_cache_value field itself, not just the message, so the
			// reported 3072 stays afterwards.
			if (spa_value == 0 && spb_value == 0) {
				write_cache_value = 3072;
			}
			String spaMesg = NAV.getProperty("Navisphere.NAV0753");
			spaMesg = new StringBuffer(spaMesg).append(spa_value).append(" ").
			append(NAV.getProperty("Navisphere.NAV0371") + " \n").toString();
			String spbMesg = NAV.getProperty("Navisphere.NAV0754");
			spbMesg = new StringBuffer(spbMesg).append(spb_value).append(" ").append(NAV.getProperty("Navisphere.NAV0371")
					+ "\n").toString();
			String writeCacheMesg = NAV.getProperty("Navisphere.NAV0755");
			writeCacheMesg = new StringBuffer(writeCacheMesg).append(write_cache_value).append(" ").append(NAV.getProperty("Navisphere.NAV0371")
					+ "\n").toString();
			sb.append(spaMesg);
			sb.append(spbMesg);
			sb.append(writeCacheMesg);

			return sb.toString();
		} else {
			return "";
		}
	}

	/**
	 * Shared change handler for the SP A and SP B sliders; each instance holds its field, its
	 * chart and its angle ratio, and the mirror field to update is chosen by comparing the event
	 * source with slider_spa and slider_spb.
	 */
	class SliderListener implements ChangeListener {

		JTextField disp_field;

		MemoryChartPane chart_pane;

		float angle_ratio;

		public SliderListener(JTextField div_field,
				MemoryChartPane chart_pane, float angle_ratio) {
			disp_field = div_field;
			this.chart_pane = chart_pane;
			this.angle_ratio = angle_ratio;
		}

		public void stateChanged(ChangeEvent e) {
			NAV.initResources();
			JSlider slider = (JSlider) e.getSource();
			int value = 0;
			int value1 = slider.getValue();
			// Only changes after construction mark the frame dirty: Apply and OK are enabled and
			// its tab field is set.
			if (initialized) {
				((NavStoragePropertiesFrame) frame).btnApply.setEnabled(true);
				((NavStoragePropertiesFrame) frame).btnOK.setEnabled(true);
				((NavStoragePropertiesFrame) frame).tab = NAV.getProperty("Navisphere.NAV1221");
				state_changed = true;
			}

			try {
				runThread(slider, disp_field, value1);
				// The angle is value × ratio truncated to int; for example, ratio 340/1497 and
				// value 1000 give 227.
				float angle1 = (value1 * angle_ratio);
				chart_pane.setAngle1((int) angle1);
				if (slider == slider_spa) {
					spa_value = value1;
				}// InnerIf
				if (slider == slider_spb) {
					spb_value = value1;
				}// InnerIf
			} catch (Exception ee) {
			}// Catch
		}// State Changed
	}

	/**
	 * Release-time limit for the SP sliders: dragging is unrestricted, and only when the mouse is
	 * let go is the field value compared with maxSPVal minus the write cache.
	 */
	public class MouseSlider implements MouseListener {

		JTextField disp_field, disp_field1;

		MemoryChartPane chart_pane, chart_paneA, chart_paneB;

		float angle_ratio, angle_ratio1;

		public MouseSlider(JTextField div_field, MemoryChartPane chart_pane,
				float angle_ratio) {

			disp_field = div_field;
			this.chart_pane = chart_pane;
			this.angle_ratio = angle_ratio;

		}//Constructor

		public void mouseClicked(MouseEvent e) {

		}

		public void mousePressed(MouseEvent e) {

		}

		public void mouseReleased(MouseEvent e) {
			NAV.initResources();
			JSlider slider = (JSlider) e.getSource();
			int value1 = 0;
			int value = 0;
			String fieldText = disp_field.getText().trim();
			// The field is parsed outside the try, so a non-numeric field text throws out of the
			// handler before any check.
			int fieldValue = Integer.parseInt(fieldText);
			try {
				value1 = slider_writeCache.getValue();
				// For example, CX600 with maxSPVal 1497 and the write cache at 1296 leaves 201; a
				// released SP A value of 300 is pulled back to 201, spa_value becomes 201, and an
				// error dialog names the limit.
				int valPos = maxSPVal - value1;
				if (slider == slider_spa && fieldValue > valPos) {
					runThread(slider, disp_field, valPos);
					float angle = (valPos * angle_ratio);
					chart_pane.setAngle1((int) angle);
					spa_value = valPos;
					showErrorDialog(new StringBuffer(NAV.getProperty("Navisphere.NAV0763"))
					.append(valPos).append("\n").append(NAV.getProperty("Navisphere.NAV0762")).
					append(NAV.getProperty("Navisphere.NAV0686")).toString());
				}// If
				if (slider == slider_spb && fieldValue > valPos) {
					runThread(slider, disp_field, valPos);
					float angle = (valPos * angle_ratio);
					chart_pane.setAngle1((int) angle);
					spb_value = valPos;
					showErrorDialog(new StringBuffer(NAV.getProperty("Navisphere.NAV0767")).append(valPos).append("\n")
									.append(NAV.getProperty("Navisphere.NAV0766")).append(NAV.getProperty("Navisphere.NAV0686")).toString());
				}// If
			} catch (Exception ee) {
			}//catch
		}

		public void mouseEntered(MouseEvent e) {

		}

		public void mouseExited(MouseEvent e) {
		}

	}

	/**
	 * Release-time limit for the write cache slider against max_writeCache, which the write cache
	 * change listener has just recomputed through setCacheMemory; the same angle is applied to
	 * both charts.
	 */
	public class MouseSlider1 implements MouseListener {

		MemoryChartPane chart_paneA, chart_paneB;

		JTextField disp_field;

		float angle_ratio;

		public MouseSlider1(JTextField div_field,
				MemoryChartPane chart_paneA, MemoryChartPane chart_paneB,
				float angle_ratio) {
			disp_field = div_field;
			this.chart_paneA = chart_paneA;
			this.chart_paneB = chart_paneB;
			this.angle_ratio = angle_ratio;
		}//Constructor

		public void mouseClicked(MouseEvent e) {
		}

		public void mousePressed(MouseEvent e) {
		}

		public void mouseReleased(MouseEvent e) {
			NAV.initResources();
			JSlider slider = (JSlider) e.getSource();
			int value1 = 0;
			String value = disp_field.getText().trim();
			int fieldValue = Integer.parseInt(value);
			try {
				value1 = slider_writeCache.getValue();
				int valPos = maxSPVal - value1;
			
				// For example, SP A 200 and SP B 300 give max_writeCache 2772; releasing at 3000
				// resets the field, the slider and write_cache_value to 2772, and both angles to
				// 2772 × 340 / 3072 ≈ 306.
				if (slider == slider_writeCache && fieldValue > max_writeCache) {
					showErrorDialog(new StringBuffer(NAV.getProperty("Navisphere.NAV0853"))
					.append(max_writeCache).append("\n").append(NAV.getProperty("Navisphere.NAV0855")).
					append(NAV.getProperty("Navisphere.NAV0686")).toString());
					txtFieldwriteCache.setText(String.valueOf(max_writeCache));
					// Setting the slider also fires the write cache change listener, which repeats
					// setCacheMemory and the field update for the same value.
					slider.setValue(max_writeCache);
					write_cache_value = max_writeCache;
					int value67 = max_writeCache;
					write_cache_value = value67;
					float angle = (value67 * angle_ratio);
					chart_paneA.setAngle2((int) angle);
					chart_paneB.setAngle2((int) angle);
				}// If
			} catch (Exception ee) {

			}//catch
		}

		public void mouseEntered(MouseEvent e) {
		}

		public void mouseExited(MouseEvent e) {
		}

	}

	/**
	 * No thread is started: the field text is written first, then the slider value, both on the
	 * caller's thread. The listeners pass the slider's own value, so they do not trigger
	 * themselves again; any other value fires the slider's change listener, which calls back here
	 * with that same value.
	 */
	void runThread(JSlider slider, JTextField disp_field, int value) {
		disp_field.setText((String.valueOf(value)).trim());
		slider.setValue(value);
	}//runThread

	public void setCacheMemory() {
		/*
		 * The write cache may use at most what remains of max_val after the
		 * larger of the two SP slider values; if both remainders are zero the
		 * whole max_val is allowed.
		 */
		max_val = 3072;
		// For example, SP A 200 and SP B 300 give remainders 2872 and 2772, so max_writeCache is
		// 2772. Except when both remainders are zero, the result is always the smaller remainder,
		// so one SP at 3072 on its own gives 0. The assignment above also replaces the series
		// ceiling in max_val.
		int valA_pos = slider_spa.getValue();
		int valB_pos = slider_spb.getValue();
		int valPos_A = max_val - valA_pos;
		int valPos_B = max_val - valB_pos;
		if (valPos_B != 0 && valPos_A != 0) {
			if (valPos_A == valPos_B) {
				max_writeCache = valPos_B;
			}// If
		}// InnerIf
		if (valPos_B == 0 && valPos_A == 0) {
			max_writeCache = max_val;
		}// InnerIfCompleted
		if (valPos_A > valPos_B) {
			max_writeCache = valPos_B;
		}// InnerIf
		if (valPos_B > valPos_A) {
			max_writeCache = valPos_A;
		}// InnerIf
	}// SetMaxValForWriteCache

	/**
	 * Appends rather than replaces, so each call adds three more entries; the constructor calls it
	 * once, after the GUI exists.
	 */
	public void setProperties() {
		vecStorageFirst_prop.addElement(Integer.toString(slider_spa.getValue()));
		vecStorageFirst_prop.addElement(Integer.toString(slider_spb.getValue()));
		vecStorageFirst_prop.addElement(Integer.toString(slider_writeCache.getValue()));
	}

	/**
	 * Checks a field when it loses focus and writes the accepted value back to the field, slider
	 * and chart, then moves focus on: from SP A to the SP B field, and from the write cache to the
	 * frame's Apply button. Any parse failure or other exception is swallowed by the outer catch,
	 * leaving the rest of that step undone.
	 */
	public class ActionAdapter implements FocusListener {

		public void focusLost(FocusEvent e) {
			try {
				NAV.initResources();
				String temp_str;
				int value = slider_writeCache.getValue();
				// space left for an SP once the write cache is taken
				int valPos = maxSPVal - value;

				if (e.getSource() == txtFieldspa) {

					// An empty field gets the NAV0229 placeholder text, which is then parsed like
					// a typed entry.
					if (txtFieldspa.getText() == null
							|| txtFieldspa.getText().trim().length() < 1) {
						txtFieldspa.setText(NAV.getProperty("Navisphere.NAV0229"));
					}

					temp_str = txtFieldspa.getText().trim();
					int val_pos2 = Integer.parseInt(temp_str);
					int valPos_C = valPos;

					// For example, maxSPVal 741 with the write cache at 500 allows 241, so an
					// entry of 400 becomes 241 and an error dialog names that limit.
					if (val_pos2 > valPos_C) {
						val_pos2 = valPos_C;
						showErrorDialog(new StringBuffer(NAV.getProperty("Navisphere.NAV0763")).append(valPos_C).append("\n")
										.append(NAV.getProperty("Navisphere.NAV0762")).append(NAV.getProperty("Navisphere.NAV0686")).toString());
					}// if

					slider_spa.setValue(val_pos2);
					txtFieldspa.setText(String.valueOf(val_pos2));
					float angle = val_pos2 * (340.0f / slider_spa.getMaximum());
					memory_chart_pane_spa.setAngle1((int) angle);

					// Focus goes on to the SP B field; the SP B slider is made unfocusable first
					// and stays so.
					slider_spb.setFocusable(false);
					txtFieldspb.requestFocus();

				} // If

				else if (e.getSource() == txtFieldspb) {
					if (txtFieldspb.getText() == null
							|| txtFieldspb.getText().trim().length() < 1) {
						txtFieldspb.setText(NAV.getProperty("Navisphere.NAV0229"));
					}

					temp_str = txtFieldspb.getText().trim();

					int val_pos2 = Integer.parseInt(temp_str);
					int valPos_C = valPos;

					if (val_pos2 > valPos_C) {
						val_pos2 = valPos_C;
						showErrorDialog(new StringBuffer(NAV.getProperty("Navisphere.NAV0767")).append(valPos_C).append("\n")
										.append(NAV.getProperty("Navisphere.NAV0766")).append(NAV.getProperty("Navisphere.NAV0686")).toString());
					}

					slider_spb.setValue(val_pos2);
					txtFieldspb.setText(String.valueOf(val_pos2));
					float angle = val_pos2 * (340.0f / slider_spb.getMaximum());
					memory_chart_pane_spb.setAngle1((int) angle);

				} // ElseIf
				else {
					/*
					 * Write cache: clamp the entered value to max_writeCache,
					 * then shrink SP A / SP B if they exceed what is left.
					 */
					if (txtFieldwriteCache.getText() == null
							|| txtFieldwriteCache.getText().trim().length() < 1) {
						txtFieldwriteCache.setText(NAV.getProperty("Navisphere.NAV0229"));
					}
					temp_str = txtFieldwriteCache.getText().trim();
					// From here on, valPos holds the entered write cache value instead of the SP
					// room computed above.
					valPos = Integer.parseInt(temp_str);
					if (txtFieldspa.getText() == null
							|| txtFieldspa.getText().trim().length() < 1) {
						txtFieldspa.setText(NAV.getProperty("Navisphere.NAV0229"));
					}
					if (txtFieldspb.getText() == null
							|| txtFieldspb.getText().trim().length() < 1) {
						txtFieldspb.setText(NAV.getProperty("Navisphere.NAV0229"));
					}
					// Recomputed from the current SP sliders before clamping, because
					// max_writeCache may still hold an earlier result.
					setCacheMemory();
					if (valPos > max_writeCache) {
						valPos = max_writeCache;
						write_cache_value = max_writeCache;
						showErrorDialog(new StringBuffer(NAV.getProperty("Navisphere.NAV0853"))
						.append(max_writeCache).append("\n").append(NAV.getProperty("Navisphere.NAV0855")).
						append(NAV.getProperty("Navisphere.NAV0686")).toString());
					}

					// For example, CX600 maxSPVal 1497 and an accepted write cache of 1296 leave
					// 201, so an SP field above 201 is cut to 201 along with its slider.
					int val_pos2 = maxSPVal - valPos;
					int firstVal = Integer.parseInt(txtFieldspb.getText().trim());
					if (firstVal > val_pos2) {
						txtFieldspb.setText(String.valueOf(val_pos2));
						slider_spb.setValue(val_pos2);
					}
					firstVal = Integer.parseInt(txtFieldspa.getText().trim());
					if (firstVal > val_pos2) {
						txtFieldspa.setText(String.valueOf(val_pos2));
						slider_spa.setValue(val_pos2);
					}
					runThread(slider_writeCache, txtFieldwriteCache, valPos);
					// The angle uses the slider's current maximum: 3072 as set at the end of
					// userPartitions, or max_val after a refreshData rebuild.
					float angle = valPos * (340.0f / slider_writeCache.getMaximum());
					memory_chart_pane_spa.setAngle2((int) angle);
					memory_chart_pane_spb.setAngle2((int) angle);
					((NavStoragePropertiesFrame) frame).btnApply.requestFocus();

				} // elseExecuted

			} catch (Exception ee1) {
			}//Catch
		}
		public void focusGained(FocusEvent e) {

		}
	}
}
