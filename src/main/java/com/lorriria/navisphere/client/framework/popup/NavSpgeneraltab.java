/*
 * Shows a fixed set of caption and value labels read from a NAVLanguage resource set, plus a date
 * and time field that updates itself. The constructor loads the resources, creates the font and
 * calls init. init fills panel1 with twelve caption/value pairs in a twelve-row grid. It also
 * builds panel2, holding a caption and a text field inside a scroll pane, and starts a background
 * thread. That thread writes the formatted current time into the field every second until it finds
 * the enclosing internal frame closed. The constructor then places both panels by absolute bounds,
 * because the tab has no layout manager.
 */
package com.lorriria.navisphere.client.framework.popup;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.Layouter;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class NavSpgeneraltab extends JPanel{
	
	private JLabel Splabel;
	private JLabel Splabelvalue;
	
	private JLabel currentstate;
	private JLabel currentstatevalue;
	
	private JLabel model;
	private JLabel modelvalue;
	
	private JLabel tmemory;
	private JLabel tmemoryvalue;
	
	private JLabel fware;
	private JLabel fwarevalue;
	
	private JLabel PROM;
	private JLabel PROMvalue;
	
	private JLabel dlf;
	private JLabel dlfvalue;
	
	private JLabel clf;
	private JLabel clfvalue;

	private JLabel icl;
	private JLabel iclvalue;

	private JLabel enclosingcabling;
	private JLabel enclosingcablingvalue;

	private JLabel scsitarget;
	private JLabel scsitargetvalue;

	private JLabel serialnumber;
	private JLabel serialnumbervalue;

	private JPanel panel1;
	
	private JPanel panel2;
	
	private JLabel dateandtime;
	
	/**
	 * The text field the clock thread writes to; it sits inside a scroll pane in panel2 rather
	 * than being added directly.
	 */
	private JTextField lbox;
	
	
	NAVLanguage NAV = new NAVLanguage();
	
	Layouter lay;
	
	Font font;

	public NavSpgeneraltab()
	{	
		
		System.out.println("IM FROM GENERAL TAB");
		
		NAV.initResources();

		System.out.println("IM FROM GENERAL TAB                     1");
		// Created before init so that every label built there receives it.
		font=new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12);
		init();
		
		
		setLayout(null);
		
		// Both panels are created in init, so these calls must follow it. panel1 covers y 10 to
		// 300, and panel2 starts right below at y 300 with a height of 50.
		panel1.setBounds(10,10,300,290);
		panel2.setBounds(10,300,300,50);
		add(panel1);
		add(panel2);
	}

	/**
	 * Builds all labels and both panels and starts the clock thread. Each call starts another
	 * thread and replaces the component fields.
	 */
	public void init()
	{
		

		System.out.println("IM FROM GENERAL TAB 111212112 ");
		Splabel = new JLabel();
		Splabel.setText(NAV.getProperty("Navisphere.NAV2270"));
		Splabel.setFont(font);
		
		Splabelvalue = new JLabel();
		Splabelvalue.setText(NAV.getProperty("Navisphere.NAV2271"));
		Splabelvalue.setFont(font);
		
		currentstate = new JLabel();
		currentstate.setText(NAV.getProperty("Navisphere.NAV2272"));
		currentstate.setFont(font);
		
		currentstatevalue = new JLabel();
		currentstatevalue.setText(NAV.getProperty("Navisphere.NAV2273"));
		currentstatevalue.setFont(font);
		
		model = new JLabel();
		model.setText(NAV.getProperty("Navisphere.NAV2274"));
		model.setFont(font);
		
		modelvalue = new JLabel();
		// Unlike the other values, this text is a literal and does not follow the resource set.
		modelvalue.setText("CX500i");
		modelvalue.setFont(font);

		tmemory = new JLabel();
		tmemory.setText(NAV.getProperty("Navisphere.NAV2275"));
		tmemory.setFont(font);
		
		tmemoryvalue = new JLabel();
		tmemoryvalue.setText(NAV.getProperty("Navisphere.NAV2276"));
		tmemoryvalue.setFont(font);

		fware = new JLabel();
		fware.setText(NAV.getProperty("Navisphere.NAV2277"));
		fware.setFont(font);
		
		fwarevalue = new JLabel();
		fwarevalue.setText(NAV.getProperty("Navisphere.NAV2278"));
		fwarevalue.setFont(font);
		
		PROM = new JLabel();
		PROM.setText(NAV.getProperty("Navisphere.NAV2279"));
		PROM.setFont(font);

		PROMvalue = new JLabel();
		PROMvalue.setText(NAV.getProperty("Navisphere.NAV2280"));
		PROMvalue.setFont(font);

		
		 

		dlf = new JLabel();
		dlf.setText(NAV.getProperty("Navisphere.NAV2281"));
		dlf.setFont(font);
		
		dlfvalue = new JLabel();
		// This value and the next two use one shared key, so all three always show the same text.
		dlfvalue.setText(NAV.getProperty("Navisphere.NAV2284"));
		dlfvalue.setFont(font);
		clf = new JLabel();
		clf.setText(NAV.getProperty("Navisphere.NAV2282"));
		clf.setFont(font);
		
		clfvalue = new JLabel();
		clfvalue.setText(NAV.getProperty("Navisphere.NAV2284"));
		clfvalue.setFont(font);
		
		icl = new JLabel();
		icl.setText(NAV.getProperty("Navisphere.NAV2283"));
		icl.setFont(font);
		
		iclvalue = new JLabel();
		iclvalue.setText(NAV.getProperty("Navisphere.NAV2284"));
		iclvalue.setFont(font);

		enclosingcabling = new JLabel();
		enclosingcabling.setText(NAV.getProperty("Navisphere.NAV2285"));
		enclosingcabling.setFont(font);
		
		enclosingcablingvalue = new JLabel();
		enclosingcablingvalue.setText(NAV.getProperty("Navisphere.NAV2286"));
		enclosingcablingvalue.setFont(font);

		
		scsitarget = new JLabel();
		scsitarget.setText(NAV.getProperty("Navisphere.NAV2287"));
		scsitarget.setFont(font);
		
		scsitargetvalue = new JLabel();
		scsitargetvalue.setText(NAV.getProperty("Navisphere.NAV2288"));
		scsitargetvalue.setFont(font);
		serialnumber = new JLabel();
		serialnumber.setText(NAV.getProperty("Navisphere.NAV2289"));
		serialnumber.setFont(font);
		
		serialnumbervalue = new JLabel();
		serialnumbervalue.setText(NAV.getProperty("Navisphere.NAV2290"));
		serialnumbervalue.setFont(font);

		System.out.println("IM FROM GENERAL TAB 548796584521365896");
		
		
		
		panel1= new JPanel();
		// The twelve rows match the twelve pairs added below, with captions in the left column.
		// With rows fixed, GridLayout computes the column count from the number of components, so
		// a thirteenth pair (26 components) would give (26+11)/12 = 3 columns.
		panel1.setLayout(new GridLayout(12,2));
		
		panel1.add(Splabel);
		panel1.add(Splabelvalue);
		panel1.add(currentstate);
		panel1.add(currentstatevalue);
		panel1.add(model);
		panel1.add(modelvalue);
		panel1.add(tmemory);
		panel1.add(tmemoryvalue);
		panel1.add(fware);
		panel1.add(fwarevalue);
		panel1.add(PROM);
		panel1.add(PROMvalue);
		panel1.add(dlf);
		panel1.add(dlfvalue);
		panel1.add(clf);
		panel1.add(clfvalue);
		panel1.add(icl);
		panel1.add(iclvalue);
		panel1.add(enclosingcabling);
		panel1.add(enclosingcablingvalue);
		panel1.add(scsitarget);
		panel1.add(scsitargetvalue);
		panel1.add(serialnumber);
		panel1.add(serialnumbervalue);
		System.out.println("IM FROM GENERAL TAB             p p p p p p p pp ");
		
		
		 // A literal string rather than a resource lookup, so this caption does not change with
		 // the resource set.
		 dateandtime = new JLabel("Date and Time");
			dateandtime.setFont(font);
			panel2 = new JPanel();
		    // panel2 uses absolute positions, so both the caption and the scroll pane carry
		    // explicit bounds.
		    panel2.setLayout(null);
		dateandtime.setBounds(5,0,140,75);
		dateandtime.setBackground(Color.WHITE);
		panel2.add(dateandtime);
		lbox = new JTextField();
		
		// Refreshes lbox with the current date and time about once a second. The loop continues
		// while running equals 1; it is set to 0 once the frame holding this tab is closed.
		Thread th=new Thread( 
						new Runnable() {
														// Kept in the anonymous Runnable and touched only by
														// run, so no other code can stop the loop through
														// it.
														int	running = 1;	
															
														public void run() {
															// The catch sits outside the loop, so any exception,
															// including an interrupt during sleep, ends the
															// thread without any output.
															try{
																// Clears the field once, before the first update.
																lbox.setText("");;
																while(true) {
																	Calendar cal1=Calendar.getInstance();
																	// Year through second are copied, so the MEDIUM
																	// format shows the current seconds.
																	GregorianCalendar gc1=new GregorianCalendar(cal1.get(Calendar.YEAR), cal1.get(Calendar.MONTH), cal1.get(Calendar.DATE),cal1.get(Calendar.HOUR_OF_DAY), cal1.get(Calendar.MINUTE), cal1.get(Calendar.SECOND));
																	System.out.println("NOW    " +cal1.getTime());
																	Date dd=gc1.getTime();
																	DateFormat df=null;
																	df=DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM);
																	String ss=df.format(dd);
																	System.out.println(ss);
																	lbox.setText(ss);
																	// The closed check comes after the sleep, so after
																	// the frame closes the field can still be written
																	// once, and the loop ends within about one more
																	// second.
																	Thread.sleep(1000);
																	// Looked up on every pass because lbox joins the
																	// component tree only after the thread has started.
																	// While no JInternalFrame encloses it, the result is
																	// null and the loop keeps running.
																	JInternalFrame frame=(JInternalFrame)SwingUtilities.getAncestorOfClass(JInternalFrame.class,lbox);
																	if(frame!=null && frame.isClosed())
																		running = 0;
																if(running==1)
																	continue;
																else
																   break;
															}
															}catch(Exception exc){}
														}
						}
				);
		// Started before sp and panel2 are attached, so the first frame lookups find nothing.
		th.start();
		// The vertical bar is always shown and the horizontal one never, so the bar takes part of
		// the 140-pixel width placed at 160,25.
		JScrollPane sp=new JScrollPane(lbox,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		sp.setBounds(160,25,140,25);
		panel2.add(sp);
		
		
		
	}
}
