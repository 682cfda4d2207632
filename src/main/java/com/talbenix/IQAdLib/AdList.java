/*
 * Shows the sponsor list screen. It starts with please-wait and loading rows and hands itself to
 * AdListLoader. Its static methods later refill it with a single text ad or hand a banner over to
 * a form. Like AdForm, it keeps the last list built in a static instance, which those static
 * methods use. Choosing OK on a text ad opens its link through IQAdLib when internet access is
 * allowed; otherwise OK and Exit both end the MIDlet.
 */
package com.talbenix.IQAdLib;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public class AdList extends List implements StringConstants, CommandListener
{        
	private String link = "";
	private String text = "";
	private String network = "";
	int languageIndex;
	private Command okCommand, exitCommand;
  	private IQAdLib adLib;
  	private static AdList instance;

	public AdList(IQAdLib callingObject) 
	{
		super(STR_SPONSOR[IQAdLib.language], Choice.IMPLICIT);
	    
		instance = this;
	    adLib = callingObject;
	    languageIndex = IQAdLib.language;
	    okCommand = new Command(STR_OK[languageIndex], Command.OK, 1);
	    exitCommand = new Command(STR_EXIT[languageIndex], Command.EXIT, 2);
	    // These placeholder rows stay until a static show method calls deleteAll and appends the
	    // ad.
	    append(STR_PLEASE_WAIT[languageIndex],null);
	    append (STR_LOADING[languageIndex],null);	    
	    setCommandListener(this);
	    setFitPolicy(Choice.TEXT_WRAP_ON);
	    
	    new AdListLoader(this);
  	}

	public void commandAction(Command c, Displayable s) 
	{	    	    
	    if (c == okCommand) 
	    {	    	
	    	if (adLib.InternetAccess == true)
	    	{
	    		adLib.launchBrowser(network, link, text);
	    		return;
	    	}
	    	else
	    	{
	    		adLib.exit();
	    	}
	    }
	    else if (c == exitCommand) 
	    {
	    	adLib.exit();
	    }
	}
	

	public static void Static_ShowSingleAdLinkItem(String network, String link, String text) 
	{
		instance.deleteAll();
		
		instance.link = link;
		instance.text = text;
		instance.network = network;
		
		instance.append(text, null);
		// As the select command of an IMPLICIT list, OK fires when the user picks the ad row
		// itself.
		instance.setSelectCommand(instance.okCommand);
		instance.addCommand(instance.exitCommand);
	}

	
	public static void Static_ShowSingleBanerLinkItem(String network, String link, String text, Image img) 
	{
		// Banners are not shown in the list; control passes to IQAdLib, which builds and shows an
		// AdForm in its place.
		instance.adLib.ShowBannerForm(network, link, text, img);
	}

}
