/*
 * Loads ftproperties.xml from the classpath once, on the first getInstance call, and answers
 * string and int lookups from it. An IOException while loading becomes a RuntimeException.
 */
package de.talritor.ft.util;

import java.io.IOException;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

public class FTConfig {

	private static FTConfig config = null;
	
	public static FTConfig getInstance() {
		if (config == null) {
			try {
				config = new FTConfig();
			} catch (IOException e) {
				throw new RuntimeException("Framework not properly configured. Please check ftproperties.xml.");
			}
		}
		return config;
	}
	
	private Properties props = null;
	
	private FTConfig() throws IOException {
		props = new Properties();
		props.loadFromXML(FTConfig.class.getClassLoader().getResourceAsStream("ftproperties.xml"));
	}
	
	public String getProperty(String key) {
		return props.getProperty(key);
	}
	
	/**
	 * Returns the property as int, or 0 if it is not set.
	 */
	public int getIntProperty(String string) {
		// Null or empty gives 0 and "3" gives 3, while any non-numeric text throws
		// NumberFormatException.
		if (StringUtils.isNotEmpty(getProperty(string))) {
			return Integer.parseInt(getProperty(string));
		}
		return 0;
	}
	
}
