package all.latest.hindinews.app;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * AppController
 * The app's Application; it keeps one Google Analytics tracker per tracker type.
 */
public class AppController extends Application
{
	public enum TrackerType
	{
		APP_TRACKER
	}

	private final HashMap<TrackerType, Tracker> trackers = new HashMap<> ();

	/**
	 * returns the tracker of the given type, made on first use
	 *
	 * @param activity    Activity the caller activity
	 * @param trackerType TrackerType the tracker type
	 * @return Tracker
	 */
	public synchronized Tracker getTracker (Activity activity, TrackerType trackerType)
	{
		if (!trackers.containsKey (trackerType))
		{
			trackers.put (trackerType, GoogleAnalytics.getInstance (activity).newTracker (AppConfig.GA_TRACKING_ID));
		}
		return trackers.get (trackerType);
	}
}
