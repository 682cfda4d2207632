/*
 * Runs the ad flow for a host MIDlet. Start records the MIDlet, software ID and language, then
 * shows an alert. Any command on that alert opens the ad list and starts a Network object. The ad
 * screens call back into launchBrowser or exit, and both end the MIDlet. The static language and
 * softwareID fields are read by the screens and ad modules, so Start must run before any of them
 * is built.
 */
package com.talbenix.IQAdLib;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class IQAdLib implements StringConstants, CommandListener
{
	private MIDlet midlet;
	/**
	 * AdForm and AdList read this; when it is false, their OK command closes the MIDlet instead of
	 * opening a link.
	 */
	public boolean InternetAccess = true;
	public boolean noReply;
	
	static boolean adsEnabled = true;
	public static int language;
	public static int softwareID;
	public static IQAdLib mInstance;
		
	public void Start(Object calling_midlet, int softwareID_, int lang)
	{
		midlet = (MIDlet)calling_midlet;
		softwareID = softwareID_;
		language = lang;
		ShowAdAlert();
	}
	
	// Show program alert
	// Before showing the real AD forms
	public void ShowAdAlert()
	{
		Alert alert = new Alert(STR_INFO[language]);
		alert.setString(STR_SUGGEST[language]);
		
		// The alert stays until a command is chosen, and that command opens the ad list.
		alert.setTimeout(Alert.FOREVER);
		alert.setCommandListener(this);
		
		Display.getDisplay(midlet).setCurrent(alert);		
	}
	
	// Show single ad form
	public void ShowAdList()
	{
		AdList mainForm = new AdList(this);
		Display.getDisplay(midlet).setCurrent(mainForm);
		
		(new Network()).Start();
	}

	
	// Show single baner form
	public void ShowBannerForm(String network, String link, String text, Image img)
	{
		AdForm splashForm = new AdForm(this);
		AdForm.Static_ShowSingleBanerLinkItem(network, link, text, img);
		Display.getDisplay(midlet).setCurrent(splashForm);
	}

	public void launchBrowser(String network, String link, String text)
	{
		// The click is first reported with an HTTP GET that carries soft_id, network and the
		// URL-encoded link and text; only then is the link handed to the platform.
		try
		{
			(new Network()).HTTP_GET("http://www.ad-vendor.example/ads/log.php", "?soft_id=" + softwareID + "&network=" + network + "&link=" + URLEncoder.encode(link) + "&text=" + URLEncoder.encode(text));
			System.out.println("PLATFORM REQUEST:" + link);
			midlet.platformRequest(link);
		}
		catch (Exception e)
		{
			System.out.println("Error launching browser");
		}
		// This runs whether or not the request or platformRequest threw, so the MIDlet ends after
		// every click.
		exit();		
	}	
		
	public void exit()
	{
		midlet.notifyDestroyed();
	}
	
	public void commandAction(Command c, Displayable s) 
	{
  		// The handler ignores which command fired, so any command on the alert leads to the ad
  		// list.
  		ShowAdList();
	}
}
