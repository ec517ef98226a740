package com.bh.sdk.betaview;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One dialog shared by every message from the same context, built and shown on the main looper, so
 * callers on any thread can use it.
 */
public class LTMyDialog {
        
	private static Handler handler = new Handler(Looper.getMainLooper());
	
	private static AlertDialog dialog = null;
	private static Context owner = null;
	private static Object synObj = new Object();
	
	public static void showMessage(final Context act,final String msg)
	{
		
		handler.post(new Runnable() 
		{
			@Override
			public void run() 
			{
				synchronized(synObj)
				{
					// A caller with another context than the last one builds a new dialog. Later
					// calls from that context only swap the message and show it again.
					if(dialog == null || owner != act)
					{
						owner = act;
						dialog = new AlertDialog.Builder(act)
						.setTitle("提示")
						.setMessage(msg)
						.setPositiveButton("朕知道了", null)
						.show();
					}
					else
					{
						dialog.setMessage(msg);
						dialog.show();
					}
				}
			}
		});
		
	}
	
	

}
