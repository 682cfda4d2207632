/*
 * Builds a BuzzCity text ad locally from a "site,zone" string, using zone as the link and site as
 * the text, and parses it with ParseLinkResult under network ID "4".
 */
package com.talbenix.IQAdLib;

public class MODULE_Buzz extends MODULE_GENERIC implements StringConstants
{
	private String site = "";
	private String zone = "";
	
	public MODULE_Buzz(final String SPid)
	{
		super("4");
		
		int commaPos = SPid.indexOf(",");
		 
		// Without a comma, both fields stay empty and the anchor becomes <a href=""></a>.
		// ParseLinkResult then finds an empty link and leaves the module without valid ads.
		if (commaPos < 0) 
		{
			System.out.println("Error in BuzzCity AD");
			return;
		}
		
		site = SPid.substring(0, commaPos);
		zone = SPid.substring(commaPos + 1);

		System.out.println("BuzzCity :Site:<" + site + ">");
		System.out.println("BuzzCity :Zone:<" + zone + ">");
	}
	
	public void GetData()
	{
		String staticLink = GetStaticLink();
		ParseLinkResult(staticLink);
	}
	
	public String GetStaticLink()
	{
		String s = "<a href=\"" + zone + '"' + ">" + site + "</a>";

		return s;
	}

}
