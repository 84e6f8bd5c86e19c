package com.lorriria.navisphere.client.framework;

import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyVetoException;
import java.util.Vector;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JViewport;

/**
 * The applet's desktop. Adding an internal frame also shows and selects it; the Window menu
 * cascades, tiles or closes the open frames.
 */
public class NavMDIDesktopPane extends JDesktopPane
{
	private static final int CASCADE_OFFSET = 25;

	/**
	 * Adds the frame, gives it its packed size if it has none and shows it. A modal dialog
	 * returns from here only when it is closed. Returns the frame.
	 */
	public Component add(JInternalFrame f)
	{
		super.add(f);
		if (f.getWidth() == 0 && f.getHeight() == 0)
			f.pack();
		// show() selects a frame it makes visible; one that was already visible is selected here.
		if (f.isVisible())
			select(f);
		f.setVisible(true);
		return f;
	}

	/** Places the open frames one below and right of the other, each at its own size. */
	public void cascadeFrames()
	{
		JInternalFrame[] frames = openFrames();
		int x = 0, y = 0;
		Dimension area = area();
		for (int i = frames.length - 1; i >= 0; i--)
		{
			if (x + frames[i].getWidth() > area.width || y + frames[i].getHeight() > area.height)
				x = y = 0;
			frames[i].setLocation(x, y);
			frames[i].moveToFront();
			x += CASCADE_OFFSET;
			y += CASCADE_OFFSET;
		}
		if (frames.length > 0)
			select(frames[0]);
	}

	/** Places the open frames side by side, each the full height of the desktop. */
	public void tileVertically()
	{
		JInternalFrame[] frames = openFrames();
		if (frames.length == 0)
			return;
		Dimension area = area();
		int w = area.width / frames.length;
		for (int i = 0; i < frames.length; i++)
			frames[i].setBounds(i * w, 0, w, area.height);
	}

	/** Places the open frames one above the other, each the full width of the desktop. */
	public void tileHorizontally()
	{
		JInternalFrame[] frames = openFrames();
		if (frames.length == 0)
			return;
		Dimension area = area();
		int h = area.height / frames.length;
		for (int i = 0; i < frames.length; i++)
			frames[i].setBounds(0, i * h, area.width, h);
	}

	/** Disposes every frame on the desktop. */
	public void closeAllFrames()
	{
		JInternalFrame[] frames = getAllFrames();
		for (int i = 0; i < frames.length; i++)
			frames[i].dispose();
		repaint();
	}

	/** Visible frames that are not iconified, front-most first. */
	private JInternalFrame[] openFrames()
	{
		JInternalFrame[] frames = getAllFrames();
		Vector open = new Vector();
		for (int i = 0; i < frames.length; i++)
		{
			if (frames[i].isVisible() && !frames[i].isIcon())
			{
				if (frames[i].isMaximum())
				{
					try
					{
						frames[i].setMaximum(false);
					}
					catch (PropertyVetoException e)
					{
					}
				}
				open.addElement(frames[i]);
			}
		}
		JInternalFrame[] result = new JInternalFrame[open.size()];
		open.copyInto(result);
		return result;
	}

	/** The part of the desktop that can be seen: the scroll pane's view when there is one. */
	private Dimension area()
	{
		if (getParent() instanceof JViewport)
			return getParent().getSize();
		return getSize();
	}

	private static void select(JInternalFrame f)
	{
		try
		{
			f.setSelected(true);
		}
		catch (PropertyVetoException e)
		{
		}
	}
}
