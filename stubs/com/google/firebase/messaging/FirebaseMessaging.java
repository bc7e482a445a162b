/*
 * Stand-in for Firebase's FirebaseMessaging: FCM's server can't be had here, so a subscription to a
 * topic is only logged.
 */
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging
{
	private static final FirebaseMessaging instance = new FirebaseMessaging ();

	public static FirebaseMessaging getInstance ()
	{
		return instance;
	}

	public void subscribeToTopic (String topic)
	{
		Log.d ("FirebaseMessaging", "subscribed to topic " + topic);
	}
}
