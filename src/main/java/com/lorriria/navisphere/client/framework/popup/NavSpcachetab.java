/*
 * Builds a read-only Swing panel that lists cache settings as caption and value labels, each text
 * looked up by key from a NAVLanguage resource set. The constructor loads the resources, makes the
 * shared font, then calls init. init creates the sixteen labels and packs them into panel1 as an
 * eight-row, two-column grid. The constructor then places panel1 at a fixed position, since the
 * tab itself has no layout manager. Every text is set once here, and no shown code changes it
 * later.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.Layouter;

import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class NavSpcachetab extends JPanel{
	
	private JLabel readcachestate;
	private JLabel readcachestatevalue;
	
	private JLabel totalreadcache;
	private JLabel totalreadcachevalue;
	
	private JLabel readcachesize;
	private JLabel readcachesizevalue;
	
	
	
	private JLabel writecachestate;
	private JLabel writecachestatevalue;
	
	private JLabel totwritecachestate;
	private JLabel totwritecachestatevalue;
	
	private JLabel writecachesize;
	private JLabel writecachesizevalue;
	
	private JLabel writecachetype;
	private JLabel writecachetypevalue;
	
	private JLabel pagesize;
	private JLabel pagesizevalue;
	
	
	private JPanel panel1;
	
	
	/**
	 * Lookups depend on initResources having run, and the constructor calls it before init makes
	 * any getProperty call.
	 */
	NAVLanguage NAV = new NAVLanguage();
	
	Layouter lay;
	
	/**
	 * Assigned in the constructor before init is called, so each label created there receives this
	 * font.
	 */
	Font font;

	public NavSpcachetab()
	{	
		
		System.out.println("IM FROM GENERAL CACHE TAB");
		
		NAV.initResources();

		System.out.println("IM FROM GENERAL TAB   CACHE                  1");
		font=new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12);
		init();
		
		
		// With no layout manager, a child appears only at the bounds set on it, so panel1 needs
		// the explicit setBounds below.
		setLayout(null);
		
		// panel1 is created inside init, so this call must come after init or it would hit a null
		// field.
		panel1.setBounds(10,10,300,230);
		add(panel1);
	}

	/**
	 * Creates each caption and value label, then builds panel1 from them in caption, value order.
	 * Calling it again replaces every label field and panel1 with new objects, and any panel1
	 * already added to the tab stays there.
	 */
	public void init()
	{
		

		System.out.println("IM FROM GENERAL TAB 111212112 ");
		readcachestate = new JLabel();
		readcachestate.setText(NAV.getProperty("Navisphere.NAV2291"));
		readcachestate.setFont(font);
		
		readcachestatevalue = new JLabel();
		readcachestatevalue.setText(NAV.getProperty("Navisphere.NAV2292"));
		readcachestatevalue.setFont(font);
		
		totalreadcache = new JLabel();
		totalreadcache.setText(NAV.getProperty("Navisphere.NAV2293"));
		totalreadcache.setFont(font);
		
		totalreadcachevalue = new JLabel();
		totalreadcachevalue.setText(NAV.getProperty("Navisphere.NAV2294"));
		totalreadcachevalue.setFont(font);
		
		readcachesize = new JLabel();
		readcachesize.setText(NAV.getProperty("Navisphere.NAV2295"));
		readcachesize.setFont(font);
		
		readcachesizevalue = new JLabel();
		readcachesizevalue.setText(NAV.getProperty("Navisphere.NAV2296"));
		readcachesizevalue.setFont(font);

		writecachestate = new JLabel();
		writecachestate.setText(NAV.getProperty("Navisphere.NAV2297"));
		writecachestate.setFont(font);
		
		writecachestatevalue = new JLabel();
		// Uses the same key as the read cache value, so both state values show the same resource
		// text.
		writecachestatevalue.setText(NAV.getProperty("Navisphere.NAV2292"));
		writecachestatevalue.setFont(font);

		totwritecachestate = new JLabel();
		totwritecachestate.setText(NAV.getProperty("Navisphere.NAV2298"));
		totwritecachestate.setFont(font);
		
		totwritecachestatevalue = new JLabel();
		totwritecachestatevalue.setText(NAV.getProperty("Navisphere.NAV2299"));
		totwritecachestatevalue.setFont(font);
		
		writecachesize = new JLabel();
		writecachesize.setText(NAV.getProperty("Navisphere.NAV2300"));
		writecachesize.setFont(font);
		
		writecachesizevalue = new JLabel();
		writecachesizevalue.setText(NAV.getProperty("Navisphere.NAV2301"));
		writecachesizevalue.setFont(font);
		
		
		writecachetype = new JLabel();
		writecachetype.setText(NAV.getProperty("Navisphere.NAV2302"));
		writecachetype.setFont(font);
		
		writecachetypevalue = new JLabel();
		writecachetypevalue.setText(NAV.getProperty("Navisphere.NAV2303"));
		writecachetypevalue.setFont(font);
		
		pagesize = new JLabel();
		pagesize.setText(NAV.getProperty("Navisphere.NAV2304"));
		pagesize.setFont(font);
		
		pagesizevalue = new JLabel();
		pagesizevalue.setText(NAV.getProperty("Navisphere.NAV2305"));
		pagesizevalue.setFont(font);
		
		
		System.out.println("IM FROM GENERAL TAB 548796584521365896");
		
		
		
		panel1= new JPanel();
		// The eight rows hold the eight caption/value pairs in add order, with captions on the
		// left. With rows fixed, GridLayout derives the column count from the number of
		// components, so a ninth pair (18 components) without more rows gives (18+7)/8 = 3 columns
		// and breaks the pairing.
		panel1.setLayout(new GridLayout(8,2));
		
		panel1.add(readcachestate);
		panel1.add(readcachestatevalue);
		panel1.add(totalreadcache);
		panel1.add(totalreadcachevalue);
		panel1.add(readcachesize);
		panel1.add(readcachesizevalue);
		panel1.add(writecachestate);
		panel1.add(writecachestatevalue);
		panel1.add(totwritecachestate);
		panel1.add(totwritecachestatevalue);
		panel1.add(writecachesize);
		panel1.add(writecachesizevalue);
		panel1.add(writecachetype);
		panel1.add(writecachetypevalue);
		panel1.add(pagesize);
		panel1.add(pagesizevalue);
		System.out.println("IM FROM GENERAL TAB             p p p p p p p pp ");
		
	}
}
