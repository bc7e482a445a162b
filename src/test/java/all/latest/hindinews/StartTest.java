/*
 * Launches the app the way the home screen does, from the launch Intent the manifest declares, and
 * follows the splash activity through to MainActivity.
 */
package all.latest.hindinews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import all.latest.hindinews.activities.MainActivity;
import all.latest.hindinews.app.AppController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1, and the README's start command: launches the manifest's launcher activity as a phone does.
 */
@RunWith (RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void launcherOpensMainActivityInAppController () throws Exception
	{
		Context app = RuntimeEnvironment.getApplication ();
		// Robolectric builds the Application named in the manifest, so this checks that it is
		// AppController.
		assertTrue (app instanceof AppController);

		Intent launch = app.getPackageManager ().getLaunchIntentForPackage (app.getPackageName ());
		Class<? extends Activity> launcher = Class.forName (launch.getComponent ().getClassName ()).asSubclass (Activity.class);
		Activity splash = Robolectric.buildActivity (launcher, launch).setup ().get ();

		// setup has run onCreate, which asks for the next activity; this reads the Intent of that
		// request.
		Intent next = shadowOf (splash).getNextStartedActivity ();
		assertEquals (MainActivity.class.getName (), next.getComponent ().getClassName ());
		assertTrue (splash.isFinishing ());
		// Starting MainActivity from the exact Intent the splash used checks that the screen
		// really appears.
		assertTrue (Robolectric.buildActivity (MainActivity.class, next).setup ().get ().getWindow ().getDecorView ().isShown ());
	}
}
