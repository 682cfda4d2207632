package com.talbenix.IQAdLib;

import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Image;

/**
 * Asks the vendor which ad network to show, gets that network's ad on its own thread and hands
 * it to the newest AdList. The reply is "<network id>;<parameters>"; when it is empty, names an
 * unknown network or the network gives no valid ad, the own network (id 0) is shown.
 */
public class AdListLoader implements StringConstants, Runnable
{
	/**
	 * The ad request runs on a new thread, so the constructor returns at once; the result reaches
	 * AdList only through its static methods.
	 */
	public AdListLoader(AdList adList)
	{
		new Thread(this).start();
	}

	public void run()
	{
		String reply = (new Network()).HTTP_GET("http://www.ad-vendor.example/ads/get.php", "?soft_id=" + IQAdLib.softwareID + "&lang=" + STR_LANG[IQAdLib.language]);
		System.out.println("AD NETWORK:<" + reply + ">");

		// Trimmed so a trailing newline does not become part of the id. A failed request gives "",
		// which names no network.
		MODULE_GENERIC module = CreateModule(reply.trim());
		try
		{
			if (module != null)
				module.GetData();
		}
		catch (Exception e)
		{
			System.out.println("AD MODULE FAILED: " + e);
			// A module that throws is treated like one with no valid ads.
			module = null;
		}

		if ((module == null) || !module.bModule_HasValidAds)
		{
			module = new MODULE_TalbeNix();
			module.GetData();
		}

		// The banner image is null when it cannot be read.
		if (module.bIsImageLink)
			AdList.Static_ShowSingleBanerLinkItem(module.getNetwork(), module.singleImageAdLink, module.singleImageAdText, ReadImage(module.singleImageAdImage));
		else
			AdList.Static_ShowSingleAdLinkItem(module.getNetwork(), module.singleTextAdLink, module.singleTextAdText);
	}

	private MODULE_GENERIC CreateModule(String reply)
	{
		// For "2;site7,zone9" the id is "2" and the parameters are "site7,zone9"; only the first
		// ';' splits.
		int separator = reply.indexOf(';');
		String id = (separator < 0) ? reply : reply.substring(0, separator);
		String parameters = (separator < 0) ? "" : reply.substring(separator + 1);

		if (id.equals("0"))
			return new MODULE_TalbeNix(parameters);
		if (id.equals("1"))
			return new MODULE_AdMob(parameters);
		if (id.equals("2"))
			return new MODULE_Mojiva(parameters);
		if (id.equals("3"))
			return new MODULE_Smaato(parameters);
		if (id.equals("4"))
			return new MODULE_Buzz(parameters);
		return null;
	}

	// null when the image cannot be read
	private Image ReadImage(String url)
	{
		try
		{
			InputStream is = Connector.openInputStream(url);
			try
			{
				return Image.createImage(is);
			}
			finally
			{
				is.close();
			}
		}
		catch (Exception e)
		{
			System.out.println("AD IMAGE FAILED: " + e);
			return null;
		}
	}
}
