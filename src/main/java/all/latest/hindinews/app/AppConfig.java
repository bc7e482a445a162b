package all.latest.hindinews.app;

/**
 * AppConfig
 * The app's settings.
 */
public class AppConfig
{
	/**
	 * true lays the screens out right to left (UiUtils.setRtlLayout); the app reads left to right.
	 */
	public static Boolean rtlLayout = false;

	/**
	 * Google Analytics tracking id: a placeholder, to be set to the owner's property id.
	 */
	public static final String GA_TRACKING_ID = "UA-XXXXX-Y";
}
