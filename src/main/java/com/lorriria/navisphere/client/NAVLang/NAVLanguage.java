package com.lorriria.navisphere.client.NAVLang;

import java.io.InputStream;
import java.util.Properties;

/**
 * Display texts, data-file paths and fixed names of the client, read from
 * NAVLanguage.properties beside this class. One table is shared by all instances.
 */
public class NAVLanguage
{
	private static final Properties TEXTS = new Properties();
	private static boolean loaded = false;

	public NAVLanguage()
	{
	}

	/** Loads the table on first use; later calls do nothing. */
	public void initResources()
	{
		load();
	}

	/** Text for the key; a missing key is retried trimmed, else the key itself is returned. */
	public String getProperty(String key)
	{
		load();
		String value = TEXTS.getProperty(key);
		if (value == null)
			value = TEXTS.getProperty(key.trim());
		return value == null ? key : value;
	}

	private static synchronized void load()
	{
		if (loaded)
			return;
		loaded = true;
		try
		{
			InputStream in = NAVLanguage.class.getResourceAsStream("NAVLanguage.properties");
			if (in != null)
			{
				TEXTS.load(in);
				in.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
