/*
 * Shows a hover tip for one AWT component in a borderless Window owned by the component's
 * enclosing Frame. The constructor registers the tip as the owner's mouse and motion listener.
 * Entering or moving over the owner sizes and places the window beside the pointer. Leaving or
 * pressing shrinks the window to zero size instead of hiding it.
 */
package com.lorriria.navisphere.client.customUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class NavToolTip extends Label implements MouseListener, MouseMotionListener {

	Window win;
	Component owner;
	Container parent;

	public NavToolTip(String msg, Component c) {
		super(msg);
		owner = c;
		setBackground(new Color(0xFFFFD9));
		owner.addMouseListener(this);
		owner.addMouseMotionListener(this);
		parent = owner.getParent();
		// Walk up the hierarchy to the enclosing Frame that owns the tooltip window
		while (win == null) {
			if (!(parent instanceof Frame)) {
				parent = parent.getParent();
			}
			else {
				win = new Window((Frame) parent);
				continue;
			}
		}
		win = new Window((Frame) parent);
		win.setBackground(Color.gray);
		win.setLayout(null);
		win.add(this);
		win.setVisible(true);
	}

	/**
	 * Sizes the label to the text width plus 4 and sets the window 2 pixels larger for a gray
	 * border. It then aligns the window's right edge with the pointer. For example, with a text
	 * width of 60 the window is 66 wide, so an owner at screen x 100 with the pointer at x 30 puts
	 * the window's left edge at 64.
	 */
	private void setVisible(MouseEvent e) {
		int x, y;
		x = e.getX();
		y = e.getY() - 10;
		FontMetrics fm = getFontMetrics(owner.getFont());
		setBounds(1, 0, fm.stringWidth(getText()) + 4, fm.getHeight());
		Point pt = owner.getLocationOnScreen();
		win.setSize(getWidth() + 2, getHeight() + 2);
		win.setLocation(pt.x + x - (win.getSize()).width, pt.y - 20);
	}

	public void mouseClicked(MouseEvent e) {}

	public void mouseEntered(MouseEvent e) {
		setVisible(e);
	}

	public void mouseExited(MouseEvent e) {
		win.setSize(0, 0);
	}

	public void mouseReleased(MouseEvent e) {}

	public void mousePressed(MouseEvent e) {
		win.setSize(0, 0);
	}

	public void mouseDragged(MouseEvent e) {}

	public void mouseMoved(MouseEvent e) {
		setVisible(e);
	}
}
