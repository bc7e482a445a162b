package all.latest.hindinews.utils;

import all.latest.hindinews.R;
import all.latest.hindinews.app.AppConfig;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.View;

import java.text.NumberFormat;
import java.util.Locale;

public class UiUtils
{

	public static String formatNumber (Integer number)
	{
		// number must be non-null. Grouping follows the default locale, e.g. 1234567 gives
		// "1,234,567" in an English locale.
		return NumberFormat.getInstance ().format (number);
	}

	/**
	 * set Right-To-Left layout
	 *
	 * @param activity Activity The caller activity
	 */
	@TargetApi (Build.VERSION_CODES.JELLY_BEAN_MR1)
	public static void setRtlLayout (Activity activity)
	{
		// setLayoutDirection needs API 17, hence the version check and @TargetApi.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
		{
			// This compares references against Boolean.TRUE.
			if (AppConfig.rtlLayout == Boolean.TRUE)
			{
				activity.getWindow ().getDecorView ().setLayoutDirection (View.LAYOUT_DIRECTION_RTL);
				// The resource locale is switched to Arabic along with the layout direction, so
				// localized strings match the right-to-left layout.
				Configuration configuration = new Configuration ();
				Locale locale = new Locale ("ar");
				configuration.locale = locale;
				activity.getResources ().updateConfiguration (configuration, null);
			}
		}
	}

	/**
	 * show AlertDialog
	 *
	 * @param activity Activity The caller activity
	 * @param title    String The AlertDialog title
	 * @param message  String The AlertDialog message
	 */
	public static void showAlertDialog (Activity activity, String title, String message)
	{
		new AlertDialog.Builder (activity, R.style.AlertDialogCustom_Destructive)
				.setPositiveButton ("OK", new DialogInterface.OnClickListener ()
				{
					@Override
					public void onClick (DialogInterface dialogInterface, int i)
					{
						// The OK button only cancels the dialog.
						dialogInterface.cancel ();
					}
				})
				.setTitle (title)
				.setMessage (message)
				.create ()
				.show ();
	}

	/**
	 * Check if API version is Build.VERSION_CODES.LOLLIPOP or higher
	 *
	 * @return true if Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP, otherwise false
	 */
	public static boolean isLollipopOrHigher ()
	{
		// Equivalent to returning the comparison directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			return true;
		}
		return false;
	}
}
