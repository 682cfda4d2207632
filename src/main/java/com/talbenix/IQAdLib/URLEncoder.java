package com.talbenix.IQAdLib;

import java.io.UnsupportedEncodingException;

/**
 * Form encoding, as CLDC has no java.net: letters, digits and "-_.*" stay, a space becomes '+'
 * and every other UTF-8 byte becomes %XX.
 */
public class URLEncoder
{
	private static final String HEX = "0123456789ABCDEF";

	public static String encode(String s)
	{
		byte[] bytes;
		try
		{
			bytes = s.getBytes("UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			// Falls back to the platform's default encoding.
			bytes = s.getBytes();
		}

		StringBuffer result = new StringBuffer();
		for (int i = 0; i < bytes.length; i++)
		{
			// Masked because Java bytes are signed: 'ô' gives 0xC3 0xB4, encoded %C3%B4, and never
			// a negative index.
			int b = bytes[i] & 0xFF;
			if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9') || "-_.*".indexOf(b) >= 0)
				result.append((char)b);
			else if (b == ' ')
				result.append('+');
			else
				result.append('%').append(HEX.charAt(b >> 4)).append(HEX.charAt(b & 0x0F));
		}
		return result.toString();
	}
}
