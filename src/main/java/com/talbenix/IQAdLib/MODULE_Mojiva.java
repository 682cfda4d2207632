/*
 * Builds a Mojiva text ad locally. The "site,zone" string supplies the query parameters of a fixed
 * adstatic.php link with fixed text, and ParseLinkResult turns it into the module's text ad under
 * network ID "2".
 */
package com.talbenix.IQAdLib;

public class MODULE_Mojiva extends MODULE_GENERIC implements StringConstants
{
	private String site = "";
	private String zone = "";
	
	public MODULE_Mojiva(final String SPid)
	{
		super("2");
		
		int commaPos = SPid.indexOf(",");
		 
		// With no comma, site and zone stay empty, but GetData still yields a non-empty link with
		// empty parameters and the fixed text, so the ad counts as valid.
		if (commaPos < 0) 
		{
			System.out.println("Error in Mojiva");
			return;
		}
		
		site = SPid.substring(0, commaPos);
		zone = SPid.substring(commaPos + 1);

		System.out.println("MOJIVA:Site:<" + site + ">");
		System.out.println("MOJIVA:Zone:<" + zone + ">");
	}
	
	public void GetData()
	{
		String staticLink = GetStaticLink();
		ParseLinkResult(staticLink);
	}
	
	public String GetStaticLink()
	{
		String s = "<a href=\"" + "http://www.mojiva.com/adstatic.php?site=" + site + "&zone=" + zone + '"' + ">Mobile Sites - click here!</a>"; 
		
		return s;
	}

}
