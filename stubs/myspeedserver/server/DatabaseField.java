// Stands in for the host server's plug-in API.
package myspeedserver.server;

public class DatabaseField
{
	private final String m_name;
	private final String m_displayName;

	public DatabaseField(IPlugin owner, String name, String displayName, String description, String defaultValue, short type, int size, int displaySize, boolean fIndexed, int flags)
	{
		m_name = name;
		m_displayName = displayName;
	}

	public String getName()
	{
		return m_name;
	}

	public String getDisplayName()
	{
		return m_displayName;
	}
}
