/*
 * Stand-in for Firebase's FirebaseInstanceId: FCM's server can't be had here, so the app's token is
 * a random id made once for this app's process.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId
{
	private static final FirebaseInstanceId instance = new FirebaseInstanceId ();

	private final String token = UUID.randomUUID ().toString ();

	public static FirebaseInstanceId getInstance ()
	{
		return instance;
	}

	public String getToken ()
	{
		return token;
	}
}
