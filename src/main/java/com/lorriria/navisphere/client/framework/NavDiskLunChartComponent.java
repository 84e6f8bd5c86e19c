/*
 * Paints a disk as a 450×150 blue bar with one light-green block for each LUN capacity in
 * lunCapVec. Each block is preceded by a 1-pixel green divider. The main method shows the
 * component with no data, so only the empty bar appears.
 */
package com.lorriria.navisphere.client.framework;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class NavDiskLunChartComponent extends JComponent {
	
	/**
	 * Disk capacity, in the same units as the LUN values; it must be positive, since 0 throws
	 * ArithmeticException in paint.
	 */
	int   diskCap     = 0;
	Vector lunCapVec = null;
	Vector paintVec = null;
	boolean firstTime  = false;
	public NavDiskLunChartComponent(){
		
	}
	/**
	 * lunCapVec entries must be numeric strings, because paint parses each one with
	 * Integer.parseInt.
	 */
	public NavDiskLunChartComponent(int diskCap, Vector lunCapVec){
		this.diskCap = diskCap;
		this.lunCapVec = lunCapVec;
		firstTime = true;
	}
	@Override
	public void paint(Graphics graphics){
		
		super.paint(graphics);	
          // A null vector is treated as empty, so only the background is drawn.
          paintVec = (lunCapVec != null) ? lunCapVec : new Vector();			
		 Dimension size = getSize();

		 int width = (int)size.getWidth( );

		 int x1=0,y1=0,x2=0,y2=0;

		 int height = (int)size.getHeight( );

		 graphics.setColor(new Color(127,127,255));

		 graphics.drawRect(0,0,450,150);
		 
		 graphics.fillRect(0,0,450,150);
		 
		 System.out.println("this.paintVec.size()="+this.paintVec.size());
		 // Each LUN takes 4 + div + 1 pixels: the divider starts at x2 and the block starts 4
		 // pixels later.
		 for(int i=0;i<this.paintVec.size();i++){
		 	graphics.drawRect(x2,y2,1,150);
		 	graphics.setColor(Color.green);
		 	graphics.fillRect(x2,y2,1,150);
		 	x2=x2+4;
		 	int lunCase = Integer.parseInt((String)paintVec.elementAt(i));		 	
		 	// Integer pixels per capacity unit; for diskCap 100, 450/100 = 4, so LUN "25" becomes
		 	// 100 pixels wide. A diskCap above 450 gives 0 and the blocks vanish.
		 	int div = 450/diskCap;		 	
		 	div = lunCase*div;			    
		 	graphics.drawRect(x2,y2,div,150);
		 	graphics.setColor(new Color(127,255,127));
		 	graphics.fillRect(x2,y2,div,150);	
		 	// With the numbers above, the next divider starts at 4 + 100 + 1 = 105.
		 	x2 = x2+ div;		     
		 	x2=x2+1;
		 	
		 }
	}
	public static void main(String[] args){
		JFrame frame = new JFrame();
		NavDiskLunChartComponent component = new NavDiskLunChartComponent();
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(component);
		frame.getContentPane().add(panel);
		frame.setSize(600,200);
		frame.setVisible(true);
	}


      
}
