import java.util.Hashtable;

import lorlalor.error.error;
import myspeedserver.server.DatabaseField;
import myspeedserver.server.DetailFile;
import myspeedserver.server.IPlugin;

/**
 * Does the host's part: starts the plug-in, hands it the detail file read from standard input,
 * prints the row the host stores and the substitutions, then stops the plug-in.
 */
public class ErrorHost
{
	public static void main(String[] args) throws Exception
	{
		IPlugin plugin = new error();
		plugin.startServer();
		System.out.println(plugin.getName() + ": " + plugin.getDisplayName());
		DetailFile df = new DetailFile();
		df.load(System.in);
		System.out.println(String.format("Row under database mask 0x%04x:", plugin.getDatabaseMask()));
		for (DatabaseField field : plugin.getDatabaseFields())
		{
			System.out.println(field.getDisplayName() + ": " + df.getKey(field.getName()));
		}
		String[][] subs = plugin.getDatabaseResultSubstitutions(df, false, new Hashtable<>());
		for (int i = 0; i < subs[0].length; i++)
		{
			System.out.println(subs[0][i] + ": " + subs[1][i]);
		}
		plugin.stopServer();
	}
}
