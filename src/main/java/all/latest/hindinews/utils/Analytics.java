/*
 * Static helpers that send Google Analytics screen-view and event hits. Each call gets a Tracker
 * from the activity's Application through getTracker, then builds and sends a hit. The "Default"
 * variants fix the tracker type to APP_TRACKER.
 */
package all.latest.hindinews.utils;

import all.latest.hindinews.app.AppController;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class Analytics
{
	/**
	 * The cast requires the activity's Application to be an AppController; any other Application
	 * class throws ClassCastException.
	 */
	private static Tracker getTracker (Activity activity,
			AppController.TrackerType trackerType)
	{
		AppController app = (AppController) activity.getApplication ();
		return app.getTracker (activity, trackerType);
	}

	public static void trackScreen (Activity activity,
			AppController.TrackerType trackerType,
			String screenName)
	{
		Log.d ("GAv4 Tracker", screenName + " now initialize");
		Tracker gaTracker = Analytics.getTracker (activity, trackerType);
		// The screen name stays set on the tracker, so later hits sent through it, events
		// included, carry the same screen.
		gaTracker.setScreenName (screenName);
		gaTracker.send (new HitBuilders.ScreenViewBuilder ().build ());
		// Screen views are dispatched at once. Events in trackEvent are only queued and go out
		// with the library's normal dispatch.
		GoogleAnalytics.getInstance (activity).dispatchLocalHits ();
	}

	public static void trackEvent (Activity activity,
			AppController.TrackerType trackerType, String eventCategory,
			String eventAction, String eventLabel)
	{
		Tracker gaTracker = Analytics.getTracker (activity, trackerType);
		gaTracker.send (new HitBuilders.EventBuilder ().setCategory (eventCategory).setAction (eventAction)
						  .setLabel (eventLabel).build ());
	}

	public static void trackDefaultScreen (Activity activity,
			String screenName)
	{
		Analytics.trackScreen (activity, AppController.TrackerType.APP_TRACKER, screenName);
	}

	public static void trackDefaultEvent (Activity activity,
			String eventCategory, String eventAction, String eventLabel)
	{
		Analytics.trackEvent (activity, AppController.TrackerType.APP_TRACKER, eventCategory,
							 eventAction, eventLabel);
	}
}
