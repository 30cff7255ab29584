/*
 * Holds the About screen's text as static strings with built-in defaults, and lets a locale table
 * replace any of them by key. Because the fields are static, an override applied through one
 * instance changes the text seen everywhere.
 */
package unnamed;

import java.util.Hashtable;

/**
 * About screen labels, overridable from a locale table.
 */
public final class AboutResources extends com.valrenix.main.LocalizedStrings
{
	public static String aboutTitle = "About";
	public static String websiteText = "www.vendor.example";
	public static String appName = "InviteMe! World Cup\nv 1.4.0";
	public static String appDescription = "Applications on: www.vendor.example\nInviteMe! Event Organizer\nInviteMe! World Cup 2010";
	public static String trademarkNotice = "LWUIT is a trademark of Sun Microsystems, Inc.\nDreamstime is a trademark of Dreamstime\n";

	public AboutResources()
	{
	}

	public AboutResources(Hashtable localeTable)
	{
		super(localeTable);
	}

	protected final void applyOverrides(Hashtable localeTable)
	{
		String val;
		// A key absent from the table leaves the current value unchanged. A value that is not a
		// String fails the cast with ClassCastException.
		aboutTitle = (val = (String) localeTable.get("ABOUT_LABEL_TITLE")) == null ? aboutTitle : val;
		websiteText = (val = (String) localeTable.get("ABOUT_LABEL_WWW")) == null ? websiteText : val;
		appName = (val = (String) localeTable.get("ABOUT_LABEL_NAME")) == null ? appName : val;
		appDescription = (val = (String) localeTable.get("ABOUT_LABEL_APP")) == null ? appDescription : val;
		trademarkNotice = (val = (String) localeTable.get("ABOUT_LABEL_ABOUT")) == null ? trademarkNotice : val;
	}
}
