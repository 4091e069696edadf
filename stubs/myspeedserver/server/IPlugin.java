// Stands in for the host server's plug-in API.
package myspeedserver.server;

import java.util.Hashtable;

public abstract class IPlugin
{
	public abstract String getName();

	public abstract String getDisplayName();

	public abstract DatabaseField[] getDatabaseFields();

	public abstract short getDatabaseMask();

	public abstract String[][] getDatabaseResultSubstitutions(DetailFile df, boolean fCommit, Hashtable IPcache);

	public abstract boolean startServer();

	public abstract boolean stopServer();
}
