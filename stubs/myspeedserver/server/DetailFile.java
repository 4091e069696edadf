// Stands in for the host server's plug-in API.
package myspeedserver.server;

import java.util.Properties;

/**
 * One reported error's detail file: key/value pairs.
 */
public class DetailFile extends Properties
{
	public String getKey(String key)
	{
		return getProperty(key);
	}
}
