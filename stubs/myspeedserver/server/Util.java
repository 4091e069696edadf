// Stands in for the host server's plug-in API.
package myspeedserver.server;

public class Util
{
	public static String replace(String s, String from, String to)
	{
		return s.replace(from, to);
	}
}
