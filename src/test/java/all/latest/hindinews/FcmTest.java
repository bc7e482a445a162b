/*
 * Starts the messaging services with an Intent whose extras form an incoming message or a token
 * refresh, then checks the log lines and the notifications the app posts. Each start of the
 * messaging service turns its start Intent's extras into one received message, so every test
 * builds its message as an Intent.
 */
package all.latest.hindinews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import all.latest.hindinews.activities.MainActivity;
import all.latest.hindinews.activities.PostViewActivity;
import all.latest.hindinews.fcm.InstanceIDService;
import all.latest.hindinews.fcm.MessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * Jobs 2, 3 and 4: token refresh, notification messages and data messages.
 */
@RunWith (RobolectricTestRunner.class)
public class FcmTest
{
	@Test
	public void tokenRefreshLogsTokenAndSubscribesToGlobal ()
	{
		// The service must be created first; each startCommand then runs one token refresh.
		Robolectric.buildService (InstanceIDService.class, new Intent ("com.google.firebase.INSTANCE_ID_EVENT"))
				.create ().startCommand (0, 1);

		String tokenLine = ShadowLog.getLogsForTag ("InstanceIDService").get (0).msg;
		// The token is a random UUID string, 36 characters of hex digits and hyphens, which this
		// pattern matches.
		assertTrue (tokenLine, tokenLine.matches ("Refreshed token: [0-9a-f-]{36}"));
		assertEquals ("subscribed to topic global", ShadowLog.getLogsForTag ("FirebaseMessaging").get (0).msg);
	}

	@Test
	public void notificationMessageShowsNotificationOpeningThePost ()
	{
		// notification_title and notification_body become the message's notification payload, and
		// post_id, as a further string extra, lands in its data.
		Intent message = new Intent ().putExtra ("from", "sender")
				.putExtra ("notification_title", "T").putExtra ("notification_body", "B").putExtra ("post_id", "7");
		List<Notification> posted = receive (message);

		assertEquals (1, posted.size ());
		Notification notification = posted.get (0);
		assertEquals ("T", notification.extras.getString (Notification.EXTRA_TITLE));
		assertEquals ("B", notification.extras.getString (Notification.EXTRA_TEXT));
		assertNotNull (notification.sound);
		assertTrue ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		Intent open = shadowOf (notification.contentIntent).getSavedIntent ();
		assertEquals (PostViewActivity.class.getName (), open.getComponent ().getClassName ());
		// The data's post_id "7" is expected to arrive as "P7" in the Intent that opens the post.
		assertEquals ("P7", open.getStringExtra ("post_id"));
	}

	@Test
	public void dataMessageShowsBigTextNotificationOpeningThePost ()
	{
		Intent message = new Intent ().putExtra ("title", "T").putExtra ("message", "M")
				.putExtra ("post_id", "7").putExtra ("post_title", "Headline");
		Notification notification = receive (message).get (0);

		assertEquals ("T", notification.extras.getString (Notification.EXTRA_TITLE));
		assertEquals ("M", notification.extras.getString (Notification.EXTRA_TEXT));
		// The whole message is also expected as the big text, so it shows in full when the
		// notification expands.
		assertEquals ("M", notification.extras.getCharSequence (Notification.EXTRA_BIG_TEXT).toString ());
		assertNotNull (notification.getLargeIcon ());
		Intent open = lastSavedIntent (notification);
		assertEquals (PostViewActivity.class.getName (), open.getComponent ().getClassName ());
		assertEquals ("P7", open.getStringExtra ("post_id"));
		assertEquals ("Headline", open.getStringExtra ("post_title"));
	}

	@Test
	public void dataMessageWithoutPostOpensMainActivity ()
	{
		// Without post_id, the tapped notification is expected to open MainActivity instead.
		Notification notification = receive (new Intent ().putExtra ("title", "T").putExtra ("message", "M")).get (0);

		assertEquals (MainActivity.class.getName (), lastSavedIntent (notification).getComponent ().getClassName ());
	}

	@Test
	public void emptyDataMapPostsNothing ()
	{
		// An Intent with only "from" gives a message with no notification and empty data, and
		// nothing may be posted.
		assertTrue (receive (new Intent ().putExtra ("from", "sender")).isEmpty ());
	}

	// Creates the service with the message as its start Intent and runs one start so the message
	// is received. It then returns every notification the app's NotificationManager holds.
	private static List<Notification> receive (Intent message)
	{
		Robolectric.buildService (MessagingService.class, message).create ().startCommand (0, 1);
		Context app = RuntimeEnvironment.getApplication ();
		return shadowOf ((NotificationManager) app.getSystemService (Context.NOTIFICATION_SERVICE)).getAllNotifications ();
	}

	private static Intent lastSavedIntent (Notification notification)
	{
		// The pending intent may hold several Intents; the last one is the activity shown on top,
		// and the earlier ones form the back stack beneath it.
		Intent[] stack = shadowOf (notification.contentIntent).getSavedIntents ();
		return stack[stack.length - 1];
	}
}
