/*
 * Fetches a text ad from AdMob by POSTing the publisher ID, then reads the reply as an anchor tag
 * through ParseLinkResult under network ID "1".
 */
package com.talbenix.IQAdLib;

public class MODULE_AdMob extends MODULE_GENERIC
{
	private String publisherId = "";
	
	public MODULE_AdMob(String sitePID)
	{
		super("1");
		publisherId = sitePID;
		System.out.println("ADMOB: PublisherID:<" + publisherId + ">");
	}
	
	public void GetData()
	{
		String request = "&rt=0&s=" + publisherId + "&i=\"\"";
		String reply = (new Network()).HTTP_POST("http://r.admob.com/ad_source.php", request);	
		ParseLinkResult(reply);
	}

}
