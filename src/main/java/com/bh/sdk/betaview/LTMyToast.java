/*
 * Shows toasts from any thread by posting to the main looper. One static Toast is built on first
 * use with that caller's context; later calls only replace its text and duration before showing it
 * again.
 */
package com.bh.sdk.betaview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class LTMyToast 
{
	private static Handler handler = new Handler(Looper.getMainLooper());
	
	private static Toast toast = null;
	private static Object synObj = new Object();
	
	public static void showMessage(final Context act,final String msg)
	{
		showMessage(act,msg,Toast.LENGTH_LONG);
	}
	
	public static void showMessage(final Context act,final String msg,final int len)
	{
		handler.post(new Runnable() 
		{
			@Override
			public void run() 
			{
				synchronized(synObj)
				{
					if(toast == null)
					{
						toast = Toast.makeText(act, msg, len);
					}
					else
					{
						toast.setText(msg);
						toast.setDuration(len);
					}
					
					toast.show();
				}
			}
		});
		
	}

}
