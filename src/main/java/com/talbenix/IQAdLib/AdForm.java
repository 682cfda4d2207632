/*
 * Shows a single banner ad as a form with a centered image and OK and Exit commands, where OK
 * opens the ad link and Exit closes the MIDlet. The constructor records itself in a static
 * instance, so the static show method works only after a form has been built.
 * IQAdLib.ShowBannerForm builds the form, fills it through that method and then makes it current.
 * The link, text and network stored by the show method are what OK later passes to launchBrowser.
 */
package com.talbenix.IQAdLib;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;

public class AdForm extends Form implements StringConstants, CommandListener 
{
	private String link = "";
	private String text = "";
	private String network = "";
	private int languageIndex;
	private Command okCommand, exitCommand;
  	private IQAdLib adLib;
  	
  	private static AdForm instance;
  	
	public AdForm(IQAdLib callingObject) 
	{
		// The title comes from a string table indexed by IQAdLib.language, so Start must have set
		// the language before any form is built.
		super(STR_SPONSOR[IQAdLib.language]);
		
		instance = this;
		adLib = callingObject;
		languageIndex = IQAdLib.language;
		
		okCommand = new Command(STR_OK[languageIndex], Command.OK, 1);
	    exitCommand = new Command(STR_EXIT[languageIndex], Command.EXIT, 2);
	    setCommandListener(this);	    
	}

	public void commandAction(Command c, Displayable s) 
	{
		if (c == okCommand) 
		{
	    	// When internet access is off, OK behaves like Exit and ends the MIDlet.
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
	
	
	
	public static void Static_ShowSingleBanerLinkItem(String network, String link, String text, Image img) 
	{
		instance.deleteAll();
		
		instance.link = link;
		instance.text = text;
		instance.network = network;
		
		// instance.text was already stored above, so only the shown caption loses an "N/A" value;
		// launchBrowser still receives "N/A".
		if (text.compareTo("N/A") == 0)
			text = "";
		
		if (img != null)
		{
			ImageItem anImage = new ImageItem(text, img, Item.LAYOUT_CENTER, text, Item.BUTTON);
			instance.append(anImage);
		}
		
		// The commands are added here rather than in the constructor, so they appear only once an
		// ad has been filled in.
		instance.addCommand(instance.okCommand);
		instance.addCommand(instance.exitCommand);
	}
	
}
