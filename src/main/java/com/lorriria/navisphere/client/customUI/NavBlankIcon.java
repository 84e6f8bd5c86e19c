/*
 * Swing icon of a fixed square size that paints only a one-pixel outline in its colour, or nothing
 * when that colour is null; the no-argument form gives an empty 11-pixel placeholder.
 */
package com.lorriria.navisphere.client.customUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class NavBlankIcon implements Icon
{
	private Color fillColor;
	private int size;

	public NavBlankIcon() {
		this(null, 11);
	}

	public NavBlankIcon(Color col, int size) {
		this.fillColor = col;
		this.size = size;
	}
	
	public void paintIcon(Component c, Graphics g, int x, int y) {
		if(fillColor != null)
		{
			g.setColor(fillColor);		
			// drawRect covers width plus one pixels, so size 11 spans x to x+10.
			g.drawRect(x, y, size-1, size-1);
		}
	}

	public int getIconWidth() {
		return size;
	}

	public int getIconHeight() { 
		return size;
	}
	
}
