package com.lorriria.navisphere.client.common;

/**
 * Dialog-unit sizes used by Layouter and LayoutSpec: pixels per dialog unit across and down,
 * and the split bar width in pixels. They must not be zero (Layouter divides by them).
 */
public class Awt
{
	public static int DlgXUnit = 6;
	public static int DlgYUnit = 8;
	public static int SplitBarWidth = 4;
}
