/*
 * Provides a Runnable whose run method returns at once, doing no work.
 */
package com.talbenix.IQAdLib;

public class AdRetriever implements StringConstants, Runnable
{
	public void run()
	{
		return;
	}
}
