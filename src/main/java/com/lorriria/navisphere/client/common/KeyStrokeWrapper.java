/*
 * Turns a textual key description such as "ctrl+F5" into a list of integer key values.
 * getKeyStrokes splits the text on '+' and passes each piece to convertStringToKeyCode, which maps
 * a known name or a single character to an int. The results come back in input order as Integer
 * elements of a Vector, and no state is kept between calls.
 */
package com.lorriria.navisphere.client.common;

import java.awt.event.KeyEvent;
import java.util.StringTokenizer;
import java.util.Vector;

public class KeyStrokeWrapper 
{
	/**
	 * Names are matched ignoring case and the first match wins. "ctrl" and "alt" yield the
	 * modifier mask constants CTRL_MASK and ALT_MASK, while "COMMA", "SHIFT" and F1 to F24 yield
	 * virtual key codes; null returns 0.
	 */
	public int convertStringToKeyCode(String KeyStr)
	{
		int KeyCode=0;
		if(KeyStr!=null)
		{
			if(KeyStr.equalsIgnoreCase("COMMA"))
				return KeyEvent.VK_COMMA;
			else if(KeyStr.equalsIgnoreCase("ctrl"))
				return KeyEvent.CTRL_MASK;
			else if(KeyStr.equalsIgnoreCase("alt"))
				return KeyEvent.ALT_MASK;
			else if(KeyStr.equalsIgnoreCase("SHIFT"))
				return KeyEvent.VK_SHIFT;

			else if(KeyStr.equalsIgnoreCase("SHIFT"))
				return KeyEvent.VK_SHIFT;

			else if(KeyStr.equalsIgnoreCase("F1"))
				return KeyEvent.VK_F1;
			else if(KeyStr.equalsIgnoreCase("F2"))
				return KeyEvent.VK_F2;
			else if(KeyStr.equalsIgnoreCase("F3"))
				return KeyEvent.VK_F3;
			else if(KeyStr.equalsIgnoreCase("F4"))
				return KeyEvent.VK_F4;
			else if(KeyStr.equalsIgnoreCase("F5"))
				return KeyEvent.VK_F5;
			else if(KeyStr.equalsIgnoreCase("F6"))
				return KeyEvent.VK_F6;
			else if(KeyStr.equalsIgnoreCase("F7"))
				return KeyEvent.VK_F7;
			else if(KeyStr.equalsIgnoreCase("F8"))
				return KeyEvent.VK_F8;
			else if(KeyStr.equalsIgnoreCase("F9"))
				return KeyEvent.VK_F9;
			else if(KeyStr.equalsIgnoreCase("F10"))
				return KeyEvent.VK_F10;
			else if(KeyStr.equalsIgnoreCase("F11"))
				return KeyEvent.VK_F11;
			else if(KeyStr.equalsIgnoreCase("F12"))
				return KeyEvent.VK_F12;

			else if(KeyStr.equalsIgnoreCase("F13"))
				return KeyEvent.VK_F13;
			else if(KeyStr.equalsIgnoreCase("F14"))
				return KeyEvent.VK_F14;
			else if(KeyStr.equalsIgnoreCase("F15"))
				return KeyEvent.VK_F15;
			else if(KeyStr.equalsIgnoreCase("F16"))
				return KeyEvent.VK_F16;
			else if(KeyStr.equalsIgnoreCase("F17"))
				return KeyEvent.VK_F17;
			else if(KeyStr.equalsIgnoreCase("F18"))
				return KeyEvent.VK_F18;
			else if(KeyStr.equalsIgnoreCase("F19"))
				return KeyEvent.VK_F19;
			else if(KeyStr.equalsIgnoreCase("F20"))
				return KeyEvent.VK_F20;
			else if(KeyStr.equalsIgnoreCase("F21"))
				return KeyEvent.VK_F21;
			else if(KeyStr.equalsIgnoreCase("F22"))
				return KeyEvent.VK_F22;
			else if(KeyStr.equalsIgnoreCase("F23"))
				return KeyEvent.VK_F23;
			else if(KeyStr.equalsIgnoreCase("F24"))
				return KeyEvent.VK_F24;
			else
			{
				// Any other one-character string returns that character's own code, so "A" gives
				// 65 and "a" gives 97, while longer unknown names fall through to 0.
				if(KeyStr.length()==1)
				{
					return(KeyStr.charAt(0));
				}
			}
		}

	
		return KeyCode;
	}
 
	public Vector getKeyStrokes(String KeyStr)
	{
		Vector KeyCodeVector = new Vector();
		try
		{
			if(KeyStr != null)
			{
				// StringTokenizer skips empty pieces, so "ctrl++F5" gives two elements, CTRL_MASK
				// then VK_F5; null or empty input gives an empty Vector.
				StringTokenizer TOSKeyStr = new StringTokenizer(KeyStr,"+");
				while(TOSKeyStr.hasMoreTokens())
				{
					String TempKeyStr = TOSKeyStr.nextToken();
					
					int KeyCode = convertStringToKeyCode(TempKeyStr);
								   
					KeyCodeVector.addElement(new Integer(KeyCode));
				}
			}
		}catch(Exception ex)
		{
			// On an exception the message is printed and the elements collected so far are still
			// returned.
			System.out.println("Error in getKeyStrokes :" + ex.getMessage());
		}
		return KeyCodeVector;
	}
}
