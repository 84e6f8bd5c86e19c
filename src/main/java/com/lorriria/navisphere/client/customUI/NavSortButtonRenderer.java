package com.lorriria.navisphere.client.customUI;

import java.awt.Component;
import java.awt.Graphics;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Table header renderer drawn as a button: the sorted column shows an arrow (DOWN = ascending,
 * UP = descending), the others a blank icon. NavTableHeaderListener sets the pressed and
 * selected column and reads the state to sort.
 */
public class NavSortButtonRenderer extends JButton implements TableCellRenderer
{
	public static final int NONE = 0;
	public static final int DOWN = 1;
	public static final int UP   = 2;

	private int pushedColumn = -1;
	private Hashtable state = new Hashtable();
	private final Icon blankIcon = new NavBlankIcon();
	private final Icon downIcon = new ArrowIcon(true);
	private final Icon upIcon = new ArrowIcon(false);

	public NavSortButtonRenderer()
	{
		setHorizontalTextPosition(SwingConstants.LEFT);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column)
	{
		setText(value == null ? "" : value.toString());
		switch (getState(column))
		{
			case DOWN: setIcon(downIcon); break;
			case UP:   setIcon(upIcon); break;
			default:   setIcon(blankIcon);
		}
		getModel().setPressed(column == pushedColumn);
		getModel().setArmed(column == pushedColumn);
		return this;
	}

	/** Column shown pressed; -1 clears it. */
	public void setPressedColumn(int col)
	{
		pushedColumn = col;
	}

	/** Makes col the sorted column: DOWN first, then toggling DOWN and UP; other columns reset. */
	public void setSelectedColumn(int col)
	{
		if (col < 0)
			return;
		int newState = getState(col) == DOWN ? UP : DOWN;
		state.clear();
		state.put(new Integer(col), new Integer(newState));
	}

	/** NONE, DOWN (ascending) or UP (descending). */
	public int getState(int col)
	{
		Object obj = state.get(new Integer(col));
		return obj == null ? NONE : ((Integer) obj).intValue();
	}

	/** Small filled triangle pointing down or up. */
	private static class ArrowIcon implements Icon
	{
		private final boolean down;

		ArrowIcon(boolean down)
		{
			this.down = down;
		}

		public void paintIcon(Component c, Graphics g, int x, int y)
		{
			int[] xs = { x + 1, x + 10, x + 5 };
			int[] ys = down ? new int[] { y + 3, y + 3, y + 8 } : new int[] { y + 8, y + 8, y + 3 };
			g.setColor(c.getForeground());
			g.fillPolygon(xs, ys, 3);
		}

		public int getIconWidth()
		{
			return 11;
		}

		public int getIconHeight()
		{
			return 11;
		}
	}
}
