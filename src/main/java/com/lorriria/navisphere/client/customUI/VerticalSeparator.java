package com.lorriria.navisphere.client.customUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;

/**
 * This class is for Vertical Seperator.
 */
public class VerticalSeparator extends JLabel {
	int height;
	int width;
	int default_h;
	Color fill_color;
	Dimension prefDimension;
	private boolean state;

	/**
	 * Component Constructor.
	 */
	public VerticalSeparator() {
		height = 18;
		width = 1;
		default_h = 18;
		fill_color = Color.white;
		prefDimension = new Dimension(width, height);
		state = true;
	}

	/**
	 * Component Constructor.
	 *
	 * @param default_h
	 *            Height
	 * @param fill_color
	 *            Color
	 */
	public VerticalSeparator(int default_h, Color fill_color) {
		// Height stays 0 with this constructor until getPreferredSize copies the parent's height
		// or setHeight is called.
		width = 1;
		this.default_h = default_h;
		this.fill_color = fill_color;
		prefDimension = new Dimension(width, default_h);
		state = true;
	}

	/**
	 * This method indicates the required state.
	 * 
	 * @param state
	 *            state
	 */
	public void setState(boolean state) {
		this.state = state;
	}

	/**
	 * This method indicates the height required.
	 * 
	 * @param h
	 *            Height
	 */
	public void setHeight(int h) {
		// Once the separator has a parent, the next getPreferredSize overwrites this with the
		// parent's height.
		height = h;
	}

	/**
	 * Paint the component.
	 * 
	 * @param g
	 *            Graphics
	 */
	public void paintComponent(Graphics g) {
		Graphics2D g2D = (Graphics2D) g;
		g2D.setColor(fill_color);
		// Always a single pixel column from the top, down to height.
		g2D.fillRect(0, 0, 1, height);
	}

	/**
	 * This method returns the preferred size.
	 * 
	 * @return Dimension
	 */
	public Dimension getPreferredSize() {
		// Tracks the parent's current height so the line spans the whole bar; e.g. a 24-pixel
		// toolbar gives a 1x24 size.
		if (getParent() != null) {
			height = getParent().getHeight();
		}
		return new Dimension(width, height);
	}

	/**
	 * This method returns the minimum size.
	 * 
	 * @return Dimension
	 */
	public Dimension getMinimumSize() {
		// Minimum and maximum both equal the preferred size, so layouts keep the separator at
		// exactly that size.
		return getPreferredSize();
	}

	/**
	 * This method returns the maximum size.
	 * 
	 * @return Dimension
	 */
	public Dimension getMaximumSize() {
		return getPreferredSize();
	}
}
