/*
 * Gives the connectivity service a chosen set of networks and checks whether NetworkChecker
 * reports a connection.
 */
package all.latest.hindinews.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Job 7: the network check.
 */
@RunWith (RobolectricTestRunner.class)
public class NetworkCheckerTest
{
	@Test
	public void connectedNetworkCounts ()
	{
		onlyNetwork (NetworkInfo.State.CONNECTED);
		assertTrue (new NetworkChecker (RuntimeEnvironment.getApplication ()).isNetworkConnected ());
	}

	@Test
	public void noConnectedNetworkIsNotConnected ()
	{
		onlyNetwork (NetworkInfo.State.DISCONNECTED);
		// A network is listed but not connected, so the check must not count it just for being
		// there.
		assertFalse (new NetworkChecker (RuntimeEnvironment.getApplication ()).isNetworkConnected ());
	}

	@Test
	public void networkGoneBeforeItsInfoIsSkipped ()
	{
		onlyNetwork (NetworkInfo.State.CONNECTED);
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication ().getSystemService (Context.CONNECTIVITY_SERVICE);
		// A second network with no NetworkInfo is added beside the connected one. The check is
		// expected to pass over it and still report a connection.
		shadowOf (connectivity).addNetwork (ShadowNetwork.newInstance (0), null);
		assertTrue (new NetworkChecker (RuntimeEnvironment.getApplication ()).isNetworkConnected ());
	}

	// Replaces every network with one Wi-Fi network in the given state, so networks from earlier
	// set-up can't sway the result.
	private static void onlyNetwork (NetworkInfo.State state)
	{
		Context app = RuntimeEnvironment.getApplication ();
		ShadowConnectivityManager connectivity = shadowOf ((ConnectivityManager) app.getSystemService (Context.CONNECTIVITY_SERVICE));
		connectivity.clearAllNetworks ();
		// CONNECTED and DISCONNECTED exist in both State and DetailedState, so the name maps one
		// onto the other.
		NetworkInfo.DetailedState detailed = NetworkInfo.DetailedState.valueOf (state.name ());
		connectivity.addNetwork (ShadowNetwork.newInstance (1),
				ShadowNetworkInfo.newInstance (detailed, ConnectivityManager.TYPE_WIFI, 0, true, state));
	}
}
