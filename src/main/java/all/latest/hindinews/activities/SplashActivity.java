/*
 * Opens MainActivity as soon as it is created, then finishes itself so that Back from MainActivity
 * does not return here.
 */
package all.latest.hindinews.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * SplashActivity
 * The launcher: it starts MainActivity and finishes.
 */
public class SplashActivity extends AppCompatActivity
{
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		startActivity (new Intent (this, MainActivity.class));
		finish ();
	}
}
