/*
 * Holds one component's placement as edge positions in thousandths of the container's inner size
 * plus edge offsets, and applies it to the component through setBounds; Layouter keeps these specs
 * in its layout lists.
 */
package com.lorriria.navisphere.client.common;

import java.awt.Component;

class LayoutSpec implements Cloneable
{
	Component Obj;

	boolean DUOffset;
	int X0, X1, Y0, Y1;		// Ratios. 0-1000 ==> 0.1%
	int OffX0,OffX1, OffY0,OffY1;

	int VarSides;		// used when layout is being edited

	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch( CloneNotSupportedException e )
		{
			return null;
		}
	}

	void setBounds( int W, int H, int x, int y )
	{
		// Only the horizontal values are checked: when all four are zero, as in a spec from
		// addInvisible, the component is hidden rather than placed.
		if (X0 == 0 && X1 == 0 && OffX0 == 0 && OffX1 == 0)
		{
			Obj.setVisible(false);
			return;
		}
		// Ratios round to the nearest pixel: with W=800, X0=250 and X1=750, x0 is 200 and the
		// width x1 is 400; OffX0=5 and OffX1=-5 then move the left edge to 205 and the right edge
		// to 595, giving width 390.
		int x0 = (X0 * W + 500) / 1000;
		int y0 = (Y0 * H + 500) / 1000;
		int x1 = (X1 * W + 500) / 1000 - x0;
		int y1 = (Y1 * H + 500) / 1000 - y0;
		if( DUOffset )
		{
			int DUX = Awt.DlgXUnit;
			int DUY = Awt.DlgYUnit;
			// With DUOffset the offsets are scaled by the Awt dialog unit divided by 100 and
			// rounded before use.
			int dx0 = (OffX0 * DUX + 50) / 100;
			int dx1 = (OffX1 * DUX - 50) / 100;
			int dy0 = (OffY0 * DUY + 50) / 100;
			int dy1 = (OffY1 * DUY - 50) / 100;

			x0 += dx0;
			y0 += dy0;
			x1 -= dx0 - dx1;
			y1 -= dy0 - dy1;
		}
		else
		{
			x0 += OffX0;
			x1 -= OffX0 - OffX1;
			y0 += OffY0;
			y1 -= OffY0 - OffY1;
		}
		Obj.setBounds( x0+x, y0+y, x1, y1 );
		if( !Obj.isShowing() )
			Obj.setVisible(true);
	}

	public String toString()
	{
		return "LayoutSpec("+Obj.getClass().getName() +','+ X0 +','+ Y0 +','+ X1 +','+ Y1 +", "
							+ DUOffset +','+ OffX0 +','+ OffY0 +','+ OffX1 +','+ OffY1  +')' ;
	}
}
