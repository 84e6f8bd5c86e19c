/*
 * Looks up user-visible text by key in the messages resource bundle, which is loaded once at class
 * initialization; a missing key returns the key wrapped in '!', such as "!title!".
 */
package com.lorriria.navisphere.client.common;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages 
{
	private static final String BUNDLE_NAME = "com.lorriria.navisphere.client.common.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages()
	{
	}

	public static String getString(String key)
	{
		try
		{
			return RESOURCE_BUNDLE.getString(key);
		}
		catch (MissingResourceException e)
		{
			return '!' + key + '!';
		}
	}
}
