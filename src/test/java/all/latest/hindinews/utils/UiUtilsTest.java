/*
 * Checks number formatting, the SDK check, the right-to-left switch and the alert dialog, each
 * against a MainActivity built by Robolectric wherever a screen is needed.
 */
package all.latest.hindinews.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import all.latest.hindinews.activities.MainActivity;
import all.latest.hindinews.app.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/**
 * Job 10: the UI helpers.
 */
@RunWith (RobolectricTestRunner.class)
public class UiUtilsTest
{
	@Test
	public void formatNumberGroupsDigitsByLocale ()
	{
		Locale saved = Locale.getDefault ();
		// German groups thousands with dots, so 1234567 becomes 1.234.567. The default locale is
		// JVM-wide, so finally restores it for later tests.
		Locale.setDefault (Locale.GERMANY);
		try
		{
			assertEquals ("1.234.567", UiUtils.formatNumber (1234567));
		}
		finally
		{
			Locale.setDefault (saved);
		}
		// The test expects true at the SDK level Robolectric runs it on.
		assertTrue (UiUtils.isLollipopOrHigher ());
	}

	@Test
	public void rtlLayoutTurnsTheActivityRightToLeftInArabic ()
	{
		Activity activity = Robolectric.setupActivity (MainActivity.class);
		// rtlLayout is static and shared across tests, so finally puts it back to false even if
		// setRtlLayout throws.
		AppConfig.rtlLayout = true;
		try
		{
			UiUtils.setRtlLayout (activity);
		}
		finally
		{
			AppConfig.rtlLayout = false;
		}

		assertEquals (View.LAYOUT_DIRECTION_RTL, activity.getWindow ().getDecorView ().getLayoutDirection ());
		// Besides the RTL direction, the test expects the resources' locale to be switched to
		// Arabic.
		assertEquals ("ar", activity.getResources ().getConfiguration ().locale.getLanguage ());
	}

	@Test
	public void leftToRightAppLeavesTheLayoutAlone ()
	{
		Activity activity = Robolectric.setupActivity (MainActivity.class);
		// rtlLayout is left at false here, so nothing may change.
		UiUtils.setRtlLayout (activity);

		assertEquals (View.LAYOUT_DIRECTION_LTR, activity.getWindow ().getDecorView ().getLayoutDirection ());
		assertFalse ("ar".equals (activity.getResources ().getConfiguration ().locale.getLanguage ()));
	}

	@Test
	public void alertDialogShowsTitleMessageAndOkCancelsIt ()
	{
		Activity activity = Robolectric.setupActivity (MainActivity.class);
		UiUtils.showAlertDialog (activity, "Delete", "Delete this post?");

		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog ();
		assertTrue (dialog.isShowing ());
		assertEquals ("Delete", ((TextView) dialog.findViewById (android.support.v7.appcompat.R.id.alertTitle)).getText ().toString ());
		assertEquals ("Delete this post?", ((TextView) dialog.findViewById (android.R.id.message)).getText ().toString ());
		TypedValue accent = new TypedValue ();
		dialog.getContext ().getTheme ().resolveAttribute (android.support.v7.appcompat.R.attr.colorAccent, accent, true);
		// The accent colour is read from the dialog's own theme, so this checks the theme the
		// dialog was built with.
		assertEquals (0xFFD32F2F, accent.data);

		Button ok = dialog.getButton (DialogInterface.BUTTON_POSITIVE);
		assertEquals ("OK", ok.getText ().toString ());
		ok.performClick ();
		// The dismissal after the click may be posted to the main looper, so the looper is idled
		// before the check.
		shadowOf (Looper.getMainLooper ()).idle ();
		assertFalse (dialog.isShowing ());
	}
}
