/*
 * Stand-in for Firebase's FirebaseInstanceIdService: no served Firebase still has it, and FCM's
 * server can't be had here. Each start of the service is one token refresh.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service
{
	/**
	 * Called when the instance id token is refreshed.
	 */
	public void onTokenRefresh ()
	{
	}

	@Override
	public int onStartCommand (Intent intent, int flags, int startId)
	{
		onTokenRefresh ();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind (Intent intent)
	{
		return null;
	}
}
