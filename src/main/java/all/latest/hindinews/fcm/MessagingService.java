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
import android.support.v4.app.ac;
import android.support.v4.app.ar;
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
	 * Builds a simple notification from the received FCM message without posting it.
	 *
	 * @param title   String message title received by FCM
	 * @param message String message text received by FCM
	 */
	private void sendNotification (String title, String message, Map<String, String> datas)
	{
		Intent intent = new Intent (this, MainActivity.class);
		if (datas.size () > 0)
		{
			if (datas.containsKey ("post_id"))
			{
				intent = new Intent (this, PostViewActivity.class);
				// The post id is passed with a "P" prefix, e.g. "42" becomes "P42". post_title is
				// null when the message has none.
				intent.putExtra ("post_id", "P" + datas.get ("post_id"));
				intent.putExtra ("post_title", datas.get ("post_title"));
			}
		}
		intent.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Request code 0 with FLAG_ONE_SHOT means the PendingIntent can be used only once.
		PendingIntent pendingIntent = PendingIntent.getActivity (this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

		Uri defaultSoundUri = RingtoneManager.getDefaultUri (RingtoneManager.TYPE_NOTIFICATION);
		ac.d notificationBuilder = new ac.d (this)
				.a (R.drawable.ic_launcher)
				.a (title)
				.b (message)
				.a (true)
				.a (defaultSoundUri)
				.a (pendingIntent);

		NotificationManager notificationManager = (NotificationManager) getSystemService (Context.NOTIFICATION_SERVICE);
	}

	/**
	 * Create and show a notification containing the received FCM data message.
	 *
	 * @param data Map<String, String> Data response
	 */
	private void sendDataNotification (Map<String, String> data)
	{
		ar stackBuilder = ar.a (this);
		// The millisecond clock is truncated to int. Messages arriving at different milliseconds
		// get distinct ids, so they do not replace one another. The same id is passed as the
		// PendingIntent request code.
		int notificationId = (int) System.currentTimeMillis ();

		// An empty data map posts nothing.
		if (data.size () > 0)
		{
			Intent intent = new Intent (this, MainActivity.class);
			// A post_id opens PostViewActivity with the same "P"-prefixed id as sendNotification.
			// Otherwise MainActivity is opened with CLEAR_TOP.
			if (data.containsKey ("post_id"))
			{
				intent = new Intent (this, PostViewActivity.class);
				intent.putExtra ("post_id", "P" + data.get ("post_id"));
				intent.putExtra ("post_title", data.get ("post_title"));

				stackBuilder.a (MainActivity.class);
			}
			else
			{
				intent.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
				stackBuilder.a (SplashActivity.class);
			}

			stackBuilder.b (intent);
			PendingIntent pendingIntent = stackBuilder.a (notificationId, PendingIntent.FLAG_ONE_SHOT);

			String title = data.get ("title");
			String message = data.get ("message");
			Uri defaultSoundUri = RingtoneManager.getDefaultUri (RingtoneManager.TYPE_NOTIFICATION);

			ac.d notificationBuilder = new ac.d (this).a (R.drawable.ic_launcher);
			// title and message are null when their keys are absent; a missing message selects the
			// second branch.
			if (message != null)
			{
				notificationBuilder.a (title)
						.b (message)
						.a (BitmapFactory.decodeResource (getApplicationContext ().getResources (), R.drawable.drawer_icon));
			}
			else
			{
				notificationBuilder.b (title)
						.a (new ac.c ().a (title))
						.a (BitmapFactory.decodeResource (getApplicationContext ().getResources (), R.drawable.drawer_icon));
			}

			notificationBuilder.a (new ac.c ().a (message))
					.a (true)
					.a (defaultSoundUri)
					.a (pendingIntent);

			NotificationManager notificationManager = (NotificationManager) getSystemService (Context.NOTIFICATION_SERVICE);
			notificationManager.notify (notificationId, notificationBuilder.a ());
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
		Log.d (TAG, "From: " + message.a ());
		// Check if message contains a data payload.
		if (message.b ().size () > 0)
		{
			Log.d (TAG, "Message data payload: " + message.b ());
		}

		// Check if message contains a notification payload.
		if (message.c () != null)
		{
			Log.d (TAG, "Message Notification Body: " + message.c ().b ());
			sendNotification (message.c ().a (), message.c ().b (), message.b ());
		}

		// A message that passes the notification check above is handled only by sendNotification.
		// sendDataNotification runs only when that check fails and the data map is non-empty.
		if (message.c () == null && message.b ().size () > 0)
		{
			// data-only message
			sendDataNotification (message.b ());
		}
	}
}
