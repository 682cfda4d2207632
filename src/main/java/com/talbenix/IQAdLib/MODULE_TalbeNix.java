/*
 * Builds the house text ad locally from language-indexed string tables and parses it with
 * ParseLinkResult under network ID "0"; both constructors behave alike.
 */
package com.talbenix.IQAdLib;

public class MODULE_TalbeNix extends MODULE_GENERIC implements StringConstants
{
	public MODULE_TalbeNix(String sitePID)
	{	
		super("0");
	}
	
	public MODULE_TalbeNix()
	{	
		super("0");
	}
	
	public void GetData()
	{
		String staticLink = GetStaticLink();
		ParseLinkResult(staticLink);
	}
	
	public String GetStaticLink()
	{	
		String s = "<a href=\"http://wap.ad-vendor.example/" + STR_LANG[IQAdLib.language]+  "/" +  ">" + STR_FREE_SOFTWARE[IQAdLib.language] + "</a>"; 
		
		return s;
	}

}
