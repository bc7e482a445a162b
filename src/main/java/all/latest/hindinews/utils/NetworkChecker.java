package all.latest.hindinews.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * NetworkChecker
 * checks for network connection
 */
public class NetworkChecker
{
	private Context context;

	public NetworkChecker (Context context)
	{
		this.context = context;
	}

	/**
	 * checks for network connection
	 *
	 * @return boolean true if network available, otherwise false
	 */
	public boolean isNetworkConnected ()
	{
		boolean isConnected = false;
		ConnectivityManager connectivityManager;

		connectivityManager = (ConnectivityManager) context.getSystemService (Context.CONNECTIVITY_SERVICE);

		// From Lollipop on, networks are enumerated as Network objects; older releases use
		// getAllNetworkInfo.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			Network[] networks = connectivityManager.getAllNetworks ();
			NetworkInfo networkInfo;
			for (Network network : networks)
			{
				networkInfo = connectivityManager.getNetworkInfo (network);
				// A network that disconnected after getAllNetworks has no info; it is skipped.
				if (networkInfo != null && networkInfo.getState ().equals (NetworkInfo.State.CONNECTED))
				{
					isConnected = true;
					break;
				}
			}
		}
		else
		{
			// On older releases a missing ConnectivityManager or network list counts as not
			// connected.
			if (connectivityManager != null)
			{
				NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo ();
				if (networkInfos != null)
				{
					for (NetworkInfo networkInfo : networkInfos)
					{
						if (networkInfo.getState () == NetworkInfo.State.CONNECTED)
						{
							isConnected = true;
							break;
						}
					}
				}
			}
		}

		return isConnected;
	}
}
