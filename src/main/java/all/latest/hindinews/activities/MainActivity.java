package all.latest.hindinews.activities;

import android.support.v7.app.AppCompatActivity;

/**
 * MainActivity
 * The app's main screen; the launcher and the notifications without a post open it.
 */
public class MainActivity extends AppCompatActivity
{
}
