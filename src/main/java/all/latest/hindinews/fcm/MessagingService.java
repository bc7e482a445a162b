/*
 * Turns incoming FCM messages into system notifications that open either a post view or the main
 * screen. onMessageReceived logs the sender and payloads, then routes the message: one with a
 * notification payload goes to sendNotification with its title, body and data map, and one with
 * only data goes to sendDataNotification. Both build the tap intent from the "post_id" and
 * "post_title" data keys, prefixing the id with "P". sendNotification always posts under id 0, so
 * each one replaces the last, while data notifications take a time-based id so they stack.
 */
package all.latest.hindinews.fcm;

import all.latest.hindinews.R;
import all.latest.hindinews.activities.MainActivity;
import all.latest.hindinews.activities.PostViewActivity;
import all.latest.hindinews.activities.SplashActivity;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * MessagingService
 * We can receive and handle messages by extending FirebaseMessagingService and overriding onMessageReceived.
 * Handles downstream messages
 */
public class MessagingService extends FirebaseMessagingService
{
	private static final String TAG = MessagingService.class.getSimpleName ();

	/**
	 * Create and show a simple notification containing the received FCM message.
	 *
	 * @param title   String message title received by FCM
	 * @param message String message text received by FCM
	 */
	private void sendNotification (String title, String message, Map<String, String> data)
	{
		// MainActivity is the default target; a data map carrying "post_id" switches it to
		// PostViewActivity, e.g. {post_id: "42"} gives the extra "P42", and a missing "post_title"
		// leaves that extra null.
		Intent intent = new Intent (this, MainActivity.class);
		if (data.size () > 0)
		{
			if (data.containsKey ("post_id"))
			{
				intent = new Intent (this, PostViewActivity.class);
				intent.putExtra ("post_id", "P" + data.get ("post_id"));
				intent.putExtra ("post_title", data.get ("post_title"));
			}
		}
		// CLEAR_TOP closes activities above an existing instance of the target, so the tap brings
		// that instance forward rather than stacking a copy.
		intent.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// FLAG_ONE_SHOT lets the pending intent fire only once.
		PendingIntent pendingIntent = PendingIntent.getActivity (this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

		Uri defaultSoundUri = RingtoneManager.getDefaultUri (RingtoneManager.TYPE_NOTIFICATION);
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder (this)
				.setSmallIcon (R.drawable.ic_launcher)
				.setContentTitle (title)
				.setContentText (message)
				.setAutoCancel (true)
				.setSound (defaultSoundUri)
				.setContentIntent (pendingIntent);

		NotificationManager notificationManager = (NotificationManager) getSystemService (Context.NOTIFICATION_SERVICE);
		// The fixed id 0 makes every notification from this path replace the previous one.
		notificationManager.notify (0, notificationBuilder.build ());
	}

	/**
	 * Create and show a notification containing the received FCM data message.
	 *
	 * @param data Map<String, String> Data response
	 */
	private void sendDataNotification (Map<String, String> data)
	{
		// The stack builder gives the opened screen a back stack, so Back returns to a parent
		// screen instead of leaving the app.
		TaskStackBuilder stackBuilder = TaskStackBuilder.create (this);
		// Casting the millisecond clock keeps only its low 32 bits, so the value can be negative.
		// It serves as both the request code and the notification id, giving each data
		// notification its own pending intent and slot.
		int notificationId = (int) System.currentTimeMillis ();

		// An empty map posts nothing; onMessageReceived only calls this with a non-empty map.
		if (data.size () > 0)
		{
			Intent intent = new Intent (this, MainActivity.class);
			if (data.containsKey ("post_id"))
			{
				intent = new Intent (this, PostViewActivity.class);
				intent.putExtra ("post_id", "P" + data.get ("post_id"));
				intent.putExtra ("post_title", data.get ("post_title"));

				// A post opens with MainActivity's declared parent chain behind it. Other messages
				// open MainActivity with CLEAR_TOP, backed by SplashActivity's chain.
				stackBuilder.addParentStack (MainActivity.class);
			}
			else
			{
				intent.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
				stackBuilder.addParentStack (SplashActivity.class);
			}

			stackBuilder.addNextIntent (intent);
			PendingIntent pendingIntent = stackBuilder.getPendingIntent (notificationId, PendingIntent.FLAG_ONE_SHOT);

			// Either key may be absent, leaving null.
			String title = data.get ("title");
			String message = data.get ("message");
			Uri defaultSoundUri = RingtoneManager.getDefaultUri (RingtoneManager.TYPE_NOTIFICATION);

			NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder (this).setSmallIcon (R.drawable.ic_launcher);
			// With a message, the title is the heading and the message the text. Without one, the
			// title itself becomes the body text.
			if (message != null)
			{
				notificationBuilder.setContentTitle (title)
						.setContentText (message)
						.setLargeIcon (BitmapFactory.decodeResource (getApplicationContext ().getResources (), R.drawable.drawer_icon));
			}
			else
			{
				notificationBuilder.setContentText (title)
						.setStyle (new NotificationCompat.BigTextStyle ().bigText (title))
						.setLargeIcon (BitmapFactory.decodeResource (getApplicationContext ().getResources (), R.drawable.drawer_icon));
			}

			// This style overrides the one set in the else branch with the same text, since
			// message is null there; the expanded text is the message, or the title if there is
			// none.
			notificationBuilder.setStyle (new NotificationCompat.BigTextStyle ().bigText (message != null ? message : title))
					.setAutoCancel (true)
					.setSound (defaultSoundUri)
					.setContentIntent (pendingIntent);

			NotificationManager notificationManager = (NotificationManager) getSystemService (Context.NOTIFICATION_SERVICE);
			notificationManager.notify (notificationId, notificationBuilder.build ());
		}
	}

	/**
	 * Called when message is received.
	 *
	 * @param message RemoteMessage
	 */
	@Override
	public void onMessageReceived (RemoteMessage message)
	{
		Log.d (TAG, "From: " + message.getFrom ());
		// Check if message contains a data payload.
		if (message.getData ().size () > 0)
		{
			Log.d (TAG, "Message data payload: " + message.getData ());
		}

		// Check if message contains a notification payload.
		if (message.getNotification () != null)
		{
			Log.d (TAG, "Message Notification Body: " + message.getNotification ().getBody ());
			// The data map is passed along so a "post_id" still picks the target even when a
			// notification payload is present.
			sendNotification (message.getNotification ().getTitle (), message.getNotification ().getBody (), message.getData ());
		}

		// A message carrying both payloads has already been shown above, so only data-only
		// messages reach this second path.
		if (message.getNotification () == null && message.getData ().size () > 0)
		{
			// data-only message
			sendDataNotification (message.getData ());
		}
	}
}
