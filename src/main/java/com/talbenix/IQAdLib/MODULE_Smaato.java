/*
 * Takes a Smaato ad already packed into one string and turns it into either a text link or a
 * banner under network ID "3". The constructor splits the string on its first three commas into
 * address, text, image and beacon. GetData then chooses banner mode when the text is "N/A" and
 * text mode otherwise.
 */
package com.talbenix.IQAdLib;

public class MODULE_Smaato extends MODULE_GENERIC implements StringConstants
{
	private String linkAddress = "";
	private String linkText = "";
	private String linkImage = "";
	private String linkBeacon = "";
	
	public MODULE_Smaato(String smaatoRequest)
	{
		super("3");
		
		// Every '^' is turned into ';' before the split.
		smaatoRequest = smaatoRequest.replace('^', ';');
		
		int commaCharacter;
		commaCharacter = smaatoRequest.indexOf(",");
		
		if (commaCharacter < 0) 
		{
			System.out.println("Error in Smaato 1");
		}
		else
		{			
			// Each step keeps the part before the next comma and carries the rest forward. For
			// "a,b,c,d,e" this gives address a, text b, image c and beacon "d,e". A missing comma
			// stops the split and leaves the later fields empty.
			linkAddress = smaatoRequest.substring(0, commaCharacter); smaatoRequest = smaatoRequest.substring(commaCharacter + 1);
						
			commaCharacter = smaatoRequest.indexOf(",");
			if (commaCharacter < 0)
			{
				System.out.println("Error in Smaato 2");
			}
			else
			{
				linkText = smaatoRequest.substring(0, commaCharacter); smaatoRequest = smaatoRequest.substring(commaCharacter + 1);

				commaCharacter = smaatoRequest.indexOf(",");
				if (commaCharacter < 0)
				{
					System.out.println("Error in Smaato 3");							
				}
				else
				{
					linkImage = smaatoRequest.substring(0, commaCharacter); smaatoRequest = smaatoRequest.substring(commaCharacter + 1);
					linkBeacon = smaatoRequest;
				}
			}
		}

		System.out.println("Smaato:LinkAddress:<" + linkAddress + ">");
		System.out.println("Smaato:LinkText:<" + linkText + ">");
		System.out.println("Smaato:LinkImage:<" + linkImage + ">");
		System.out.println("Smaato:LinkBeacon:<" + linkBeacon + ">");
	}

	
	public void GetData()
	{
		// The text "N/A" marks a banner, and AdForm later shows that value as an empty caption.
		if (linkText.compareTo("N/A") == 0)
		{
			ParseBannerResult(linkAddress, linkText, linkImage, linkBeacon);
			return;
		}

		String staticLink = GetStaticLink();
		ParseLinkResult(staticLink);
	}
	
	public String GetStaticLink()
	{
		String s = "<a href=\"" + linkAddress + '"' + ">" + linkText + "</a>"; 
		return s;
	}

}
