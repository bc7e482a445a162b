package all.latest.hindinews.utils;

import android.content.Context;
import android.content.SharedPreferences;

import all.latest.hindinews.models.Category;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BlogPreferences
{

	private static final String TAG = BlogPreferences.class.getSimpleName ();
	/**
	 * Each setter opens a fresh editor and commits it at once, so writes are synchronous and the
	 * shared editor field holds no pending state between calls.
	 */
	Context context;
	SharedPreferences preferences; // is shared preferences class to read from and write to the apps data
	SharedPreferences.Editor editor;
	int mode = Context.MODE_PRIVATE; // file creation mode of the preferences

	/**
	 * constructor class that takes in the context of our application and opens
	 * the BlogPress preferences file with it
	 */

	public BlogPreferences (Context context)
	{
		this.context = context; // saves the given context
		// Every instance reads the same private "BlogPress" file, so values set through one
		// instance are visible to all others.
		preferences = this.context.getSharedPreferences ("BlogPress", mode); //mode private
	}

	/**
	 * retriving/getting last prompt from preferences
	 *
	 * @return lastPrompt integer 0 if it does not exist
	 */
	public Integer getLastPrompt ()
	{
		// Defaults: lastPrompt 0, show_notification true, post_display_format "small".
		return preferences.getInt ("lastPrompt", 0);
	}

	/**
	 * set show notification in preferences
	 *
	 * @param showNotification Boolean value of show notification
	 */
	public void setShowNotification (Boolean showNotification)
	{
		editor = preferences.edit ();
		editor.putBoolean ("show_notification", showNotification);
		editor.commit ();
	}

	/**
	 * setting last prompt in preferences
	 *
	 * @param lastPrompt Integer value of last prompt
	 */
	public void setLastPrompt (Integer lastPrompt)
	{
		editor = preferences.edit ();
		editor.putInt ("lastPrompt", lastPrompt);
		editor.commit ();
	}

	/**
	 * set post display format in preferences
	 *
	 * @param postDisplayFormat String value of postDisplayFormat
	 */
	public void setPostDisplayFormat (String postDisplayFormat)
	{
		editor = preferences.edit ();
		editor.putString ("post_display_format", postDisplayFormat);
		editor.commit ();
	}

	/**
	 * set categories in preferences
	 *
	 * @param categories List of categories
	 */
	public void setCategories (List<Category> categories)
	{
		editor = preferences.edit ();
		Gson gson = new Gson ();
		// Categories are stored as a JSON array string; getCategories reads the same key back with
		// Gson.
		String json = gson.toJson (categories);
		editor.putString ("categories", json);
		editor.commit ();
	}

	/**
	 * get show notification from preferences
	 *
	 * @return Boolean value of show_notification true if it does not exist
	 */
	public Boolean getShowNotification ()
	{
		return preferences.getBoolean ("show_notification", true);
	}

	/**
	 * setting featured categories in preferences
	 *
	 * @param categories List of featured categories
	 */
	public void setFeaturedCategories (List<Category> categories)
	{
		editor = preferences.edit ();
		Gson gson = new Gson ();
		String json = gson.toJson (categories);
		// Same JSON format as setCategories, under the featured_categories key.
		editor.putString ("featured_categories", json);
		editor.commit ();
	}

	/**
	 * get post display format from preferences
	 *
	 * @return String value of post_display_format small if it does not exist
	 */
	public String getPostDisplayFormat ()
	{
		return preferences.getString ("post_display_format", "small");
	}

	/**
	 * get categories from preferences
	 *
	 * @return categories List of categories sorted by name, null if none are stored
	 */
	public List<Category> getCategories ()
	{
		Gson gson;
		String json;
		List<Category> categories = new ArrayList<>();

		// Returns null, not an empty list, when the key was never written; callers must check for
		// null.
		if (preferences.contains ("categories"))
		{
			json = preferences.getString ("categories", null);
			gson = new Gson ();
			Category[] categoriesArray = gson.fromJson (json, Category[].class);
			categories = Arrays.asList (categoriesArray);
			// Copies into an ArrayList so callers can add to or remove from the returned list,
			// unlike the fixed-size Arrays.asList view.
			categories = new ArrayList<Category> (categories);
			// Case-insensitive name order, so "apple" sorts before "Banana". Every stored category
			// needs a non-null name or the sort throws NullPointerException.
			Collections.sort (categories, new Comparator<Category> ()
			{
				@Override
				public int compare (Category c1, Category c2)
				{
					return c1.getName ().compareToIgnoreCase (c2.getName ());
				}
			});
			return categories;
		}
		else
		{
			return null;
		}
	}

	/**
	 * get featured categories from preferences
	 *
	 * @return categories List of featured categories sorted by name, null if none are stored
	 */
	public List<Category> getFeaturedCategories ()
	{
		Gson gson;
		String json;
		List<Category> featuredCategories = new ArrayList<>();

		// Same rules as getCategories: null when absent, a growable copy, sorted by name ignoring
		// case.
		if (preferences.contains ("featured_categories"))
		{
			json = preferences.getString ("featured_categories", null);
			gson = new Gson ();
			Category[] categoriesArray = gson.fromJson (json, Category[].class);
			featuredCategories = Arrays.asList (categoriesArray);
			featuredCategories = new ArrayList<Category> (featuredCategories);
			Collections.sort (featuredCategories, new Comparator<Category> ()
			{
				@Override
				public int compare (Category c1, Category c2)
				{
					return c1.getName ().compareToIgnoreCase (c2.getName ());
				}
			});
			return featuredCategories;
		}
		else
		{
			return null;
		}
	}
}
