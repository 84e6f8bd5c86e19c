package com.lorriria.navisphere.client.framework;

import java.awt.Component;
import java.awt.Dimension;

/**
 * This class is used when the component need to set it's preferred size.
 */
public class PreferredBoundable implements BoundableInterface {
	/**
	 * Caps the given size at the component's preferred size, as chosen by min.
	 */
	public void setBounds(Component comp, int x, int y, int width, int height) {
		Dimension preferred = new Dimension(width, height);
		Dimension ans = min(comp.getPreferredSize(), preferred);
		comp.setBounds(x, y, ans.width, ans.height);
	}

	/**
	 * Returns the smaller of the two widths and the smaller of the two heights. When neither of d1's
	 * is smaller than d2's, it returns d2.
	 */
	public Dimension min(Dimension d1, Dimension d2) {
		if (d1.width < d2.width) {
			return new Dimension(d1.width, Math.min(d1.height, d2.height));
		}
		if (d1.height < d2.height) {
			return new Dimension(d2.width, d1.height);
		}
		return d2;
	}
}
