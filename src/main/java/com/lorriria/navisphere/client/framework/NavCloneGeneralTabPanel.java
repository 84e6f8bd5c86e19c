/*
 * Builds a fixed "general" form for a clone. It holds localized captions from the NAVLanguage
 * bundle, the storage name passed in, an editable name field, a description area and an empty
 * titled placeholder panel. The constructor loads the resource bundle, derives the shared font,
 * stores the storage name and then lays everything out through Layouter. Nothing is read back from
 * the input fields here.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.Layouter;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class NavCloneGeneralTabPanel extends JPanel
{

	protected JLabel lblstorageSystem;
	protected JLabel lblstorageSystemValue;
	protected JLabel lblUnique_id;
	protected JLabel lblUnique_id_Value;
	protected JLabel lblName;
	protected JLabel lblDescription;
	protected JTextField txtFieldName;
	protected JTextArea txtAreaDescription;
	protected JPanel panelAdvanced;
	protected Font font;
	protected String storageName;
	/**
	 * Lookups on this object only work after initResources, which the constructor calls first.
	 */
	NAVLanguage NAV = new NAVLanguage();

	public NavCloneGeneralTabPanel(String p_storageName)
	{
		// Must run before any getProperty call, including the one for the font name on the next
		// line.
		NAV.initResources();
		font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
		this.storageName = p_storageName;
		// Runs last because it reads font and storageName, which are both set just above.
		getGeneralDetails();
	}
	public void getGeneralDetails()
	{

		lblstorageSystem = new JLabel();
		lblstorageSystem.setText(NAV.getProperty("Navisphere.NAV0488"));
		lblstorageSystem.setFont(font);

		lblstorageSystemValue = new JLabel();
		lblstorageSystemValue.setText(storageName);
		lblstorageSystemValue.setFont(font);

		lblName = new JLabel();
		lblName.setText(NAV.getProperty("Navisphere.NAV0385"));
		lblName.setFont(font);

		txtFieldName = new JTextField();
		txtFieldName.setFont(font);

		lblUnique_id = new JLabel();
		lblUnique_id.setText(NAV.getProperty("Navisphere.NAV0512"));
		lblUnique_id.setFont(font);

		lblUnique_id_Value = new JLabel();
		// The value label shows a fixed localized text, not an id taken from any data.
		lblUnique_id_Value.setText(NAV.getProperty("Navisphere.NAV0245"));
		lblUnique_id_Value.setFont(font);

		lblDescription = new JLabel();
		lblDescription.setText(NAV.getProperty("Navisphere.NAV0300"));
		lblDescription.setFont(font);

		txtAreaDescription = new JTextArea();
		txtAreaDescription.setFont(font);
		txtAreaDescription.setBorder(new EtchedBorder());

		// Left empty; only its titled border is shown, in a 13-point font rather than the 12-point
		// font used elsewhere.
		panelAdvanced = new JPanel();
		TitledBorder border = new TitledBorder(BorderFactory
				.createEtchedBorder(), NAV.getProperty("Navisphere.NAV1732"), TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 13));
		panelAdvanced.setBorder(border);

		// Each component is placed with its own four numeric bounds. The rows run down the panel
		// as storage, name, unique id, description, then the advanced box.
		Layouter layout = new Layouter(this);

		layout.add(lblstorageSystem, 10, 5, 200, 60, true, 0, 0, 0, 0, 0);
		layout.add(lblstorageSystemValue, 201, 5, 900, 60, true, 0, 0, 0, 0, 0);

		layout.add(lblName, 10, 40, 200, 150, true, 0, 0, 0, 0, 0);
		layout.add(txtFieldName, 201, 65, 995, 110, true, 0, 0, 0, 0, 0);

		layout.add(lblUnique_id, 10, 115, 200, 180, true, 0, 0, 0, 0, 0);
		layout.add(lblUnique_id_Value, 201, 115, 990, 180, true, 0, 0, 0, 0, 0);

		layout.add(lblDescription, 10, 181, 200, 260, true, 0, 0, 0, 0, 0);
		layout.add(txtAreaDescription, 201, 201, 990, 600, true, 0, 0, 0, 0, 0);

		layout.add(panelAdvanced, 10, 605, 990, 805, true, 0, 0, 0, 0, 0);

	}

}
