package all.latest.hindinews.fcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * InstanceIDService
 * Called whenever the instance id token is refreshed; it subscribes the app to the "global" topic.
 */
public class InstanceIDService extends FirebaseInstanceIdService
{
	private static final String TAG = InstanceIDService.class.getSimpleName ();

	/**
	 * creates a new subscription to topic
	 *
	 * @param token String refreshed token, not used
	 */
	private void subscribeToGlobalTopic (String token)
	{
		FirebaseMessaging.getInstance ().subscribeToTopic ("global");
	}

	/**
	 * Logs the refreshed token and subscribes to the global topic
	 */
	@Override
	public void onTokenRefresh ()
	{
		String refreshedToken = FirebaseInstanceId.getInstance ().getToken ();
		// The refreshed token is written to the debug log.
		Log.d (TAG, "Refreshed token: " + refreshedToken);
		subscribeToGlobalTopic (refreshedToken);
	}
}
