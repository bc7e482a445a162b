/*
 * Stand-in for Firebase's RemoteMessage, made from the extras of the Intent that starts
 * FirebaseMessagingService: "from" is the sender, "notification_title" and "notification_body" the
 * notification payload, every other string extra the data payload.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage
{
	private final String from;
	private final Notification notification;
	private final Map<String, String> data = new HashMap<> ();

	RemoteMessage (Bundle extras)
	{
		from = extras.getString ("from");
		boolean hasNotification = extras.containsKey ("notification_title") || extras.containsKey ("notification_body");
		notification = hasNotification ? new Notification (extras.getString ("notification_title"), extras.getString ("notification_body")) : null;
		for (String key : extras.keySet ())
		{
			Object value = extras.get (key);
			if (value instanceof String && !key.equals ("from") && !key.equals ("notification_title")
					&& !key.equals ("notification_body"))
			{
				data.put (key, (String) value);
			}
		}
	}

	public String getFrom ()
	{
		return from;
	}

	public Map<String, String> getData ()
	{
		return data;
	}

	public Notification getNotification ()
	{
		return notification;
	}

	public static class Notification
	{
		private final String title;
		private final String body;

		Notification (String title, String body)
		{
			this.title = title;
			this.body = body;
		}

		public String getTitle ()
		{
			return title;
		}

		public String getBody ()
		{
			return body;
		}
	}
}
