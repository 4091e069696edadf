/*
 * Defines an error-reporting plugin for the server's IPlugin framework. It declares five text
 * columns (source, type, id, code, desc) under database mask DB_ERROR. It renders a stored
 * DetailFile as an HTML table for the DETAIL substitution. Its configuration, HTTP, applet and
 * lifecycle hooks do nothing and return null, false or true.
 */
package lorlalor.error;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import myspeedserver.server.AppletConfigField;
import myspeedserver.server.DatabaseField;
import myspeedserver.server.DetailFile;
import myspeedserver.server.HttpResponse;
import myspeedserver.server.IPlugin;
import myspeedserver.server.KeyValueLine;
import myspeedserver.server.MySpeedClient;
import myspeedserver.server.Util;

public class error extends IPlugin {
	static public final short DB_ERROR = 0x0008;

	/**
	 * The five fields take identical arguments apart from name and labels, except the code field,
	 * which passes type 2 where the others pass 3.
	 */
	private final DatabaseField m_fieldSource = new DatabaseField(this, "source", "Error source", "The process that contained the error e.g. RTA, Server etc.", "", (short) 3, 20, 25, false, 0);	
	private final DatabaseField m_fieldType = new DatabaseField(this, "type", "Error type", "The error type e.g. Error with plugin", "", (short) 3, 20, 25, false, 0);
	private final DatabaseField m_fieldIdGeneral = new DatabaseField(this, "id", "Error id", "The id for this error e.g. for plugin errors this will be the plugin name", "", (short) 3, 20, 25, false, 0);
	private final DatabaseField m_fieldIdSpecific = new DatabaseField(this, "code", "Id error code", "An id specific error number", "", (short) 2, 20, 25, false, 0);
	private final DatabaseField m_fieldDescription = new DatabaseField(this, "desc", "Error description", "A short description of the error", "", (short) 3, 20, 25, false, 0);
	
	/**
	 * getDatabaseFields returns this array as is, so its order is the column order the server
	 * sees.
	 */
	private final DatabaseField m_fields[] = {m_fieldSource, m_fieldType, m_fieldIdGeneral, m_fieldIdSpecific, m_fieldDescription};
	
	public String getName() 
	{
		return "error";
	}

	public String getDisplayName()
	{
		return "Errors";
	}
	public String getAgentTestFriendlyName()
	{
		return "Error Reporting";
	}
	
	public DatabaseField[] getDatabaseFields()
	{
		return m_fields;
	}
	
	public short getDatabaseMask()
	{
		return DB_ERROR;
	}
	
	public int getBuildNumber()
	{
		return 1;
	}
	
	/**
	 * Returns a two-row table: row 0 lists substitution names and row 1 their values, here only
	 * DETAIL. Rows appear in the order df.keys() enumerates. For key "msg" holding " a<b\nc ", the
	 * row reads <b>msg</b> and a&lt;b<br>c.
	 */
	public String[][] getDatabaseResultSubstitutions(DetailFile df, boolean fCommit, Hashtable IPcache)
	{
		StringBuffer details = new StringBuffer();

		details.append("<table>");
		Enumeration keys = df.keys();
		while (keys.hasMoreElements())
		{
			String key = (String)keys.nextElement();
			// Keys d, env and console are left out of the table. Every other key becomes one row.
			if (!"d".equals(key) && !"env".equals(key) && !"console".equals(key))			
			{
				// The value is trimmed before escaping, so leading and trailing whitespace never
				// reaches the table.
				String value = escapeHtml(df.getKey(key).trim());
				// Newlines become <br> only after escaping, so the tags survive. Swapping the two
				// steps would turn them into &lt;br&gt;.
				value = Util.replace(value, "\n", "<br>");
				details.append("<tr><td valign=\"top\"><b>" + escapeHtml(key) + "</b></td><td>" + value + "</td></tr>");
			}
		}
		details.append("</table>");
  
    return new String[][]{{"DETAIL"}, {details.toString()}};		
	}

	/**
	 * Replaces the five HTML-special characters with entities in one pass and copies every other
	 * character unchanged. An empty string yields an empty string.
	 */
	private static String escapeHtml(String s)
	{
		// Capacity is only a starting size. Each escaped character adds up to five more, e.g.
		// "a<b" (3 chars) becomes "a&lt;b" (6 chars).
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
				// Each input character is handled once, so existing entities are escaped again.
				// For example, "&lt;" becomes "&amp;lt;".
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	public String getShortDisplayName()
	{
		return getDisplayName();
	}

	public String getDescription()
	{
		return "";
	}
	
	public int getMinRequiredServerVersion()
	{
		return -1;
	}
	
	// Server command methods
	public String[][] getServerConfig()
	{
		// A null return here, and from the other hooks below, means the plugin offers no server
		// config, applet fields, HTTP commands or test options.
		return null;
	}
	
	public AppletConfigField[] getAppletConfigFields()
	{
		return null;
	}
	
	public void setServerConfig(KeyValueLine kvl)
	{
	}

	public HttpResponse getHttpResponse(MySpeedClient client, String command, KeyValueLine kvl, Vector params, Vector vtError, boolean fnn)
	{
		return null;
	}
	
	// Agent test options
	public Object[][] getMSSOptions()
	{
		return null;
	}

	public boolean isPNumberRequired()
	{
		return false;
	}

	public String[] getAppletTabs()
	{
		return null;
	}
	
	public boolean isAppletTestable()
	{
		return false;
	}
	
	public String[] getAppletTests() 
	{
		return null;
	}
	
	protected boolean startup()
	{
		// Startup, shutdown and the server hooks have nothing to set up or release, so they always
		// report success.
		return true;
	}
	
	protected boolean shutdown()
	{
		return true;
	}
	
  public boolean startServer()
  {
    return true;
  }

  public boolean stopServer()
  {
    return true;
  }
	
  public void reconfigureServer()
  {
  }	
}
