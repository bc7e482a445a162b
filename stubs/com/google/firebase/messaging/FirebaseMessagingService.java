/*
 * Stand-in for Firebase's FirebaseMessagingService: FCM's server can't be had here. Each start of
 * the service hands the start Intent's extras, as one RemoteMessage, to onMessageReceived.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service
{
	/**
	 * Called when a message is received.
	 *
	 * @param message RemoteMessage
	 */
	public void onMessageReceived (RemoteMessage message)
	{
	}

	@Override
	public int onStartCommand (Intent intent, int flags, int startId)
	{
		Bundle extras = intent == null ? null : intent.getExtras ();
		onMessageReceived (new RemoteMessage (extras == null ? new Bundle () : extras));
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind (Intent intent)
	{
		return null;
	}
}
