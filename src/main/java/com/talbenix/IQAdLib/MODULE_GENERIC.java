/*
 * Holds one ad network's result. Subclasses override GetData to fill either the text-link fields
 * through ParseLinkResult or the image fields through ParseBannerResult. bModule_HasValidAds
 * reports whether a usable ad was found, and bIsImageLink tells which set of fields the last parse
 * used.
 */
package com.talbenix.IQAdLib;

public class MODULE_GENERIC implements StringConstants
{
	/**
	 * Both parse methods only ever set this to true, so once an ad is valid the flag stays set for
	 * this object.
	 */
	public boolean bModule_HasValidAds = false;
	
	public String singleTextAdLink = "";
	public String singleTextAdText = "";
	
	public String singleImageAdLink = "";
	public String singleImageAdText = "";
	public String singleImageAdImage = "";
	public String singleImageAdBeacon = "";
	
	public boolean bSingleAdMode = true;
	public boolean bIsImageLink = false;
	
	public String networkID = "";
	
	public MODULE_GENERIC(String networkID_)
	{
		networkID = networkID_;
	}
	
	public String getNetwork()
	{
		return networkID;
	}
	
	public void GetData()
	{
		System.out.println("!!!!!!! GET DATA CALLED IN MODULE_GENERIC");
	}

	public String GetStaticLink()
	{
		System.out.println("!!!!!!! GET DATA CALLED IN MODULE_GENERIC");
		return "";
	}
	
	

	
	public void ParseLinkResult(String reply)
	{		
		bIsImageLink = false;

		int startIndex = reply.indexOf('"');
		int endIndex = reply.indexOf('>');

		if ((startIndex == -1) || (endIndex == -1))
			return;

		singleTextAdLink = reply.substring(startIndex + 1, endIndex - 1);
		singleTextAdText = reply.substring( endIndex + 1, reply.indexOf("</a>"));

		System.out.println("Link :-->" + singleTextAdLink + "<--");
		System.out.println("Text :-->" + singleTextAdText + "<--");		

		if ((singleTextAdLink.length() == 0) || (singleTextAdText.length() == 0))
			return;
		
		bModule_HasValidAds = true;
	}


	public void ParseBannerResult(String link, String text, String img, String beacon)
	{
		singleImageAdLink = link;
		singleImageAdText = text;
		singleImageAdImage = img;
		singleImageAdBeacon = beacon;	
	
		bIsImageLink = true;
		
		// Unlike text links, an empty ad text is accepted; only a missing image or link leaves the
		// ad invalid.
		if ((singleImageAdImage.length() == 0) || (singleImageAdLink.length() == 0))
			return;
		
		bModule_HasValidAds = true;
	}

	
}
