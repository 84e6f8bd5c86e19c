/*
 * Lays out a container's components by proportional rectangles and lets one container switch
 * between several alternative arrangements. Each arrangement is a Vector of LayoutSpec entries,
 * and Layouts holds them with DefaultLayout at index 0. add and its variants append a spec to
 * EditLayout, and the setters then fill in that newest spec through EditLayoutSpec, so they must
 * follow an add. layoutContainer and setLayout place only the specs of CurrentLayout, while
 * Components records which components were already handed to Owner so that shared components are
 * added only once.
 */
package com.lorriria.navisphere.client.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Enumeration;
import java.util.Vector;

public class Layouter implements LayoutManager
{
	public static final int LEFT	=1;
	public static final int TOP	=2;
	public static final int RIGHT	=4;
	public static final int BOTTOM	=8;

	Vector CurrentLayout;
	Vector DefaultLayout = new Vector(10);
	LayoutSpec EditLayoutSpec;
	Vector EditLayout;
	Vector Layouts = new Vector(3);
	Vector Components = new Vector(10);

	Container Owner;
	/**
	 * Inner size at the last layout pass; layoutContainer skips work when it is unchanged, and
	 * setLayout reuses it.
	 */
	int LastWidth, LastHeight;

	static int SplitWidth = Awt.SplitBarWidth;
	/**
	 * Split-bar size converted from pixels into hundredths of a dialog unit, rounded, for specs
	 * whose offsets use dialog units.
	 */
	static int DUSplitHeight = (SplitWidth * 100 + Awt.DlgYUnit/2 ) / Awt.DlgYUnit;
	static int DUSplitWidth = (SplitWidth * 100 + Awt.DlgXUnit/2 ) / Awt.DlgXUnit;

	public static boolean AutoReshape = true;
	Dimension MinimumLayoutSize   = new Dimension(200,200);
	Dimension PreferredLayoutSize;

	/**
	 * Owner stays null here, so setOwner must be called before add, addInvisible or any other
	 * method that uses Owner.
	 */
	public Layouter()
	{
		Layouts.addElement(DefaultLayout);
		CurrentLayout = DefaultLayout;
		EditLayout = DefaultLayout;
	}

	public Layouter( Container Cntr )
	{
		Owner = Cntr;
		Layouts.addElement(DefaultLayout);
		CurrentLayout = DefaultLayout;
		EditLayout = DefaultLayout;
		Owner.setLayout(this);
	}

	public void setOwner( Container Owner )
	{
		this.Owner = Owner;
		Owner.setLayout(this);
	}

	public void add(Component Obj)
	{
		EditLayoutSpec = new LayoutSpec();
		EditLayoutSpec.Obj = Obj;
		EditLayout.addElement(EditLayoutSpec);
		addToOwner(Obj);
	}

	public void add( Component Obj, int x0, int y0, int x1, int y1, boolean DUOff,
		int offX0, int offY0, int offX1, int offY1, int vars )
	{
		add(Obj);
		setRatioBoundaries(x0, y0, x1, y1 );
		setInsetBoundaries( DUOff, offX0, offY0, offX1, offY1 );
		// The new component is placed at once only when the container is already showing;
		// otherwise the next layout pass places it.
		if (AutoReshape && Owner.isShowing())
			reshapeSpec(EditLayoutSpec);
		if( vars != 0 )
			addSplitBars(vars);
	}

	public void addForFont( Component Obj, int x0, int y0, int x1, int y1, boolean DUOff,
		int offX0, int offY0, int offX1, int offY1, int vars, Font fnt )
	{
		Obj.setFont(fnt);
		add(Obj);
		setRatioBoundaries(x0, y0, x1, y1 );
		setInsetBoundaries( DUOff, offX0, offY0, offX1, offY1 );
		if (AutoReshape && Owner.isShowing())
			reshapeSpec(EditLayoutSpec);
		if( vars != 0 )
			addSplitBars(vars);
	}

	public void addInvisible( Component Obj )
	{
		// All ratios and offsets stay zero, so setBounds keeps this component hidden. It goes to
		// Owner only while the default layout is current and is not recorded in Components.
		LayoutSpec Spec = new LayoutSpec();
		Spec.Obj = Obj;
		CurrentLayout.addElement(Spec);
		if( CurrentLayout == DefaultLayout )
			Owner.add(Obj);
	}

	public void addLayoutComponent(String compName, Component compObj)
	{
	}

	public void addLike( Component Obj, int Id )
	{
		// The same spec object, not a copy, is added to the edit layout, so both layouts share its
		// bounds; if Obj has no spec in that layout, nothing happens.
		LayoutSpec Spec = getSpecFor( layoutAt(Id), Obj );
		if( Spec != null )
		{
			EditLayout.addElement(Spec);
		}
	}

	public void addLikeDefault( Component Obj )
	{
		addLike(Obj, 0);
	}

	/**
	 * Moves the current spec's edges inward by one split-bar width on each side flagged in Vars,
	 * in dialog units or pixels to match DUOffset; for example LEFT with pixel offsets and OffX0=0
	 * leaves OffX0 equal to SplitWidth.
	 */
	public void addSplitBars( int Vars )
	{
		EditLayoutSpec.VarSides = Vars;
		LayoutSpec EmptySpec = (LayoutSpec)EditLayoutSpec.clone();
		if( (Vars & LEFT) != 0 )
		{
			EmptySpec.X1 = EmptySpec.X0;
			int Size = EditLayoutSpec.DUOffset ? DUSplitWidth : SplitWidth;
			EditLayoutSpec.OffX0 += Size;
			EmptySpec.OffX1 = EditLayoutSpec.OffX0;
		}
		if( (Vars & TOP) != 0 )
		{
			EmptySpec.Y1 = EmptySpec.Y0;
			int Size = EditLayoutSpec.DUOffset ? DUSplitHeight : SplitWidth;
			EditLayoutSpec.OffY0 += Size;
			EmptySpec.OffY1 = EditLayoutSpec.OffY0;
		}
		if( (Vars & RIGHT) != 0 )
		{
			EmptySpec.X0 = EmptySpec.X1;
			int Size = EditLayoutSpec.DUOffset ? DUSplitWidth : SplitWidth;
			EditLayoutSpec.OffX1 -= Size;
			EmptySpec.OffX0 = EditLayoutSpec.OffX1;
		}
		if( (Vars & BOTTOM) != 0 )
		{
			EmptySpec.Y0 = EmptySpec.Y1;
			int Size = EditLayoutSpec.DUOffset ? DUSplitHeight : SplitWidth;
			EditLayoutSpec.OffY1 -= Size;
			EmptySpec.OffY0 = EditLayoutSpec.OffY1;
		}
	}

	void addToOwner( Component Obj )
	{
		// Skips components already added, so a component used in several layouts joins Owner only
		// once.
		for( int I = 0, N = Components.size(); I < N; I++ )
			if( Components.elementAt(I) == Obj )
				return;
		Components.addElement(Obj);
		Owner.add(Obj);
	}

	public int countLayouts()
	{
		return Layouts.size();
	}

	public int currentLayoutId()
	{
		return Layouts.indexOf(CurrentLayout);
	}

	public void forceLayout()
	{
		LastWidth = 0;
		LastHeight = 0;
		Owner.doLayout();
	}

	public int getFirstOf( Component Comp )
	{
		for( int I = 0; I < Layouts.size(); I++ )
			if( getSpecFor(layoutAt(I), Comp) != null )
				return I;
		return -1;
	}

	LayoutSpec getSpecFor( Vector Lay, Component Obj )
	{
		LayoutSpec L;
		for( int I = 0, N = Lay.size(); I < N; I++ )
			if( (L = (LayoutSpec)Lay.elementAt(I)).Obj == Obj )
				return L;
		return null;
	}

	/**
	 * Index 0 and indexes from the layout count up both give the default layout.
	 */
	public Vector layoutAt( int I )
	{
		// A negative index is not mapped and makes elementAt throw.
		if( I == 0 || I >= Layouts.size() )
			return DefaultLayout;
		return (Vector)Layouts.elementAt(I);
	}

	public void layoutContainer(Container parent)
	{
		Dimension ContSize = parent.getSize();
		Insets Bounds = parent.getInsets();
		int NComps = CurrentLayout.size();
		int Width = ContSize.width - Bounds.left - Bounds.right;
		int Height = ContSize.height - Bounds.top - Bounds.bottom;
		if( Width <= 0 || Height <= 0 )
			return;
		// An unchanged size means there is nothing to do; forceLayout clears the stored size to
		// get past this check.
		if( Width == LastWidth && Height == LastHeight )
			return;

		LastWidth = Width;
		LastHeight = Height;

		// Everything is hidden first, and setBounds then shows again each component whose spec has
		// nonzero horizontal values.
		for( int I = 0; I < NComps; I++ )
		{
			LayoutSpec C = (LayoutSpec)CurrentLayout.elementAt(I);
			C.Obj.setVisible(false);
		}

		for( int I = 0; I < NComps; I++ )
		{
			((LayoutSpec)CurrentLayout.elementAt(I)).setBounds(Width, Height, Bounds.left, Bounds.top);
		}
	}

	public Dimension minimumLayoutSize(Container parent)
	{
		// Returns the stored Dimension itself, which setMinimumLayoutSize changes in place.
		return MinimumLayoutSize;
	}

	public void newLayout()
	{
		// The new empty layout becomes the edit target but not the current one; setLayout must be
		// called to show it.
		Layouts.addElement(EditLayout = new Vector(DefaultLayout.size()));
	}

	public Dimension preferredLayoutSize(Container parent)
	{
		// An explicit preferred size wins; otherwise the owner's current size is used, or 200x200
		// while either dimension is still 1 pixel or less.
		if( PreferredLayoutSize != null )
			return PreferredLayoutSize;
		Dimension Size = Owner.getSize();
		if( Size.width <= 1 || Size.height <= 1 )
			return new Dimension(200, 200);
		return Size;
	}

	public void removeLayoutComponent(Component comp)
	{
		Enumeration Lays = Layouts.elements();
		while( Lays.hasMoreElements() )
		{
			Vector Namely = (Vector)Lays.nextElement();
			Enumeration Comps = Namely.elements();
			while( Comps.hasMoreElements() )
			{
				LayoutSpec S = (LayoutSpec)Comps.nextElement();
				if( S.Obj == comp )
				{
					Namely.removeElement(S);
					Components.remove(comp);
					break;
				}
			}
		}
	}

	public void removeAllComponents()
	{
		// Resets to a single empty default layout, which is also made current and editable.
		Layouts.removeAllElements();
		DefaultLayout.removeAllElements();
		Layouts.addElement(DefaultLayout);
		CurrentLayout = DefaultLayout;
		EditLayout = DefaultLayout;
		Components.removeAllElements();
		Owner.removeAll();
	}

	void reshapeSpec( LayoutSpec Spec )
	{
		Dimension ContSize = Owner.getSize();
		Insets Bounds = Owner.getInsets();
		Spec.setBounds(ContSize.width - Bounds.left - Bounds.right,
			ContSize.height - Bounds.top - Bounds.bottom, Bounds.left, Bounds.top);
	}

	public void setDefaultLayout()
	{
		setLayout(0);
	}

	public void setInsetBoundaries(boolean duOff, int x0, int y0, int x1, int y1)
	{
		EditLayoutSpec.DUOffset = duOff;
		EditLayoutSpec.OffX0 = x0;
		EditLayoutSpec.OffY0 = y0;
		EditLayoutSpec.OffX1 = x1;
		EditLayoutSpec.OffY1 = y1;
	}

	public void setLayout( int I )
	{
		Vector NextLayout = layoutAt(I);
		int OldN = CurrentLayout.size(), NewN = NextLayout.size();
		Insets Bounds = Owner.getInsets();

		// LayoutSpec does not override equals, so specs match by identity, and components whose
		// spec is shared through addLike stay visible during the switch.
		if( CurrentLayout != NextLayout )
		{
			// hide components of the current layout that the next one does not contain
			nextOld:
			for( int I1 = 0; I1 < OldN; I1++ )
			{
				LayoutSpec C = (LayoutSpec)CurrentLayout.elementAt(I1);
				for( int I2 = 0; I2 < NewN; I2++ )
					if( ((LayoutSpec)NextLayout.elementAt(I2)).equals(C) )
						continue nextOld;
				C.Obj.setVisible(false);
			}
			CurrentLayout = NextLayout;
			// The new layout is placed using the size from the last layout pass, which is 0 by 0
			// before any pass has run.
			for( int I1 = 0; I1 < NewN; I1++ )
			{
				((LayoutSpec)CurrentLayout.elementAt(I1)).setBounds(LastWidth, LastHeight, Bounds.left, Bounds.top);
			}
		}
	}

	public void setMinimumLayoutSize( int Width, int Height )
	{
		MinimumLayoutSize.width = Width;
		MinimumLayoutSize.height = Height;
	}

	public boolean setNextLayout()
	{
		if( Layouts.size() == 1 )
			return false;
		// Cycles forward and wraps: with three layouts, id 2 goes to 0.
		int NextLayoutId = currentLayoutId();
		if( NextLayoutId < Layouts.size()-1 )
			NextLayoutId++;
		else
			NextLayoutId = 0;
		setLayout(NextLayoutId);
		return true;
	}

	public void setPreferredLayoutSize( int Width, int Height )
	{
		if( PreferredLayoutSize == null )
			PreferredLayoutSize = new Dimension();
		PreferredLayoutSize.width = Width;
		PreferredLayoutSize.height = Height;
	}

	public boolean setPrevLayout()
	{
		if( Layouts.size() == 1 )
			return false;
		int NextLayoutId = currentLayoutId();
		// Cycles backward and wraps: from id 0 it goes to the last layout.
		if( NextLayoutId > 0 )
			NextLayoutId--;
		else
			NextLayoutId = Layouts.size()-1;
		setLayout(NextLayoutId);
		return true;
	}

	public void setRatioBoundaries(int x0, int y0, int x1, int y1 )
	{
		EditLayoutSpec.X0 = x0;
		EditLayoutSpec.Y0 = y0;
		EditLayoutSpec.X1 = x1;
		EditLayoutSpec.Y1 = y1;
	}
}
