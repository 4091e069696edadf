// Stands in for the host server's plug-in API.
package myspeedserver.server;

public class AppletConfigField
{
}
