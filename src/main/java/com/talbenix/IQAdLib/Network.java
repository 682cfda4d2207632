/*
 * Sends GET and POST requests through the Generic Connection Framework and reads the whole reply
 * body as UTF-8 text. Both public request methods go through one private routine that opens the
 * connection, writes any form data, reads the body and closes the connection in its finally block
 * whenever it was opened. Start only launches an AdRetriever on a new thread.
 */
package com.talbenix.IQAdLib;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * HTTP requests of the ad library. Each returns the reply's body, or "" when the connection fails.
 */
public class Network
{
	/**
	 * Returns at once, since the AdRetriever runs on its own thread.
	 */
	public void Start()
	{
		new Thread(new AdRetriever()).start();
	}

	public String HTTP_GET(String url, String query)
	{
		// The query is appended exactly as given, so it must already start with '?' and be
		// encoded, as in AdListLoader's "?soft_id=...".
		return Request(url + query, HttpConnection.GET, null);
	}

	// data is form encoded, for example "&rt=0&s=ID"
	public String HTTP_POST(String url, String data)
	{
		return Request(url, HttpConnection.POST, data);
	}

	private String Request(String url, String method, String data)
	{
		HttpConnection connection = null;
		try
		{
			connection = (HttpConnection)Connector.open(url);
			connection.setRequestMethod(method);
			if (data != null)
			{
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream os = connection.openOutputStream();
				os.write(data.getBytes("UTF-8"));
				os.close();
			}

			InputStream is = connection.openInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[512];
			int count;
			// The bytes are collected until the end of the body and decoded only once, so a
			// multi-byte UTF-8 character split across two 512-byte reads still decodes correctly.
			while ((count = is.read(buffer)) > 0)
				body.write(buffer, 0, count);
			is.close();
			return new String(body.toByteArray(), "UTF-8");
		}
		catch (Exception e)
		{
			System.out.println("HTTP " + method + " " + url + " failed: " + e);
			return "";
		}
		finally
		{
			// A failing close is ignored, so it cannot replace the body or the "" that was already
			// chosen.
			try
			{
				if (connection != null)
					connection.close();
			}
			catch (IOException e)
			{
			}
		}
	}
}
