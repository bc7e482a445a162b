package all.latest.hindinews;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import all.latest.hindinews.activities.MainActivity;
import all.latest.hindinews.utils.Analytics;

import com.google.android.gms.analytics.GoogleAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Job 5: screen views and events reach Google Analytics, read in dry run from its GAv4 log.
 */
@RunWith (RobolectricTestRunner.class)
public class AnalyticsTest
{
	@Test
	public void screenViewAndEventAreSentThroughTheAppTracker () throws Exception
	{
		Activity activity = Robolectric.setupActivity (MainActivity.class);
		GoogleAnalytics.getInstance (activity).setDryRun (true);

		Analytics.trackDefaultScreen (activity, "Home");
		Analytics.trackDefaultEvent (activity, "Post", "Share", "P7");

		assertTrue (waitForHit ("cd=Home", "t=screenview"));
		assertTrue (waitForHit ("ea=Share", "ec=Post", "el=P7", "t=event"));
	}

	/**
	 * Google Analytics logs its hits from a thread of its own, so the log is polled.
	 */
	private static boolean waitForHit (String... fields) throws InterruptedException
	{
		for (int tries = 0; tries < 200; tries++)
		{
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag ("GAv4"))
			{
				boolean all = item.msg.contains ("Would have sent hit");
				for (String field : fields)
				{
					all &= item.msg.contains (field);
				}
				if (all)
				{
					return true;
				}
			}
			Thread.sleep (50);
		}
		return false;
	}
}
