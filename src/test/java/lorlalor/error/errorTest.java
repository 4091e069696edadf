/*
 * Checks the error plug-in through IPlugin: its substitutions turn a detail file into one escaped
 * HTML table under DETAIL without keys d, env and console, and it declares five named fields.
 */
package lorlalor.error;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Hashtable;

import myspeedserver.server.DatabaseField;
import myspeedserver.server.DetailFile;
import myspeedserver.server.IPlugin;

import org.junit.Test;

public class errorTest
{
	private final IPlugin m_plugin = new error();

	@Test
	public void rendersEscapedTableWithoutLeftOutKeys()
	{
		DetailFile df = new DetailFile();
		df.setProperty("d", "1");
		df.setProperty("env", "2");
		df.setProperty("console", "3");
		df.setProperty("<k&>", "  a<b>&\"'\nc  ");
		// Expected: the key bolded and escaped, the value trimmed, its newline as <br>, and quote
		// and apostrophe as &quot; and &#39;.
		String table = "<table><tr><td valign=\"top\"><b>&lt;k&amp;&gt;</b></td><td>a&lt;b&gt;&amp;&quot;&#39;<br>c</td></tr></table>";
		assertArrayEquals(new String[][]{{"DETAIL"}, {table}}, m_plugin.getDatabaseResultSubstitutions(df, false, new Hashtable<>()));
	}

	@Test
	public void declaresFiveFieldsUnderErrorMask()
	{
		DatabaseField[] fields = m_plugin.getDatabaseFields();
		String[] names = new String[fields.length];
		for (int i = 0; i < fields.length; i++)
		{
			names[i] = fields[i].getName();
		}
		assertArrayEquals(new String[]{"source", "type", "id", "code", "desc"}, names);
		assertEquals(0x0008, m_plugin.getDatabaseMask());
	}
}
