/*
 * Stores values through one BlogPreferences and reads them through a second, so the test sees what
 * was persisted rather than what a single instance holds.
 */
package all.latest.hindinews.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import all.latest.hindinews.models.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Job 6: the app's preferences.
 */
@RunWith (RobolectricTestRunner.class)
public class BlogPreferencesTest
{
	@Test
	public void storedValuesAndSortedCategoriesReadBack ()
	{
		BlogPreferences preferences = new BlogPreferences (RuntimeEnvironment.getApplication ());
		preferences.setLastPrompt (3);
		preferences.setShowNotification (false);
		preferences.setPostDisplayFormat ("large");
		preferences.setCategories (Arrays.asList (category ("sports"), category ("Business"), category ("apple")));
		preferences.setFeaturedCategories (Arrays.asList (category ("b"), category ("A")));

		BlogPreferences reader = new BlogPreferences (RuntimeEnvironment.getApplication ());
		assertEquals (3, (int) reader.getLastPrompt ());
		assertEquals (false, reader.getShowNotification ());
		assertEquals ("large", reader.getPostDisplayFormat ());
		List<Category> categories = reader.getCategories ();
		// The expected order is by name, ignoring case: apple, Business, sports. A case-sensitive
		// sort would put Business first.
		assertEquals ("apple Business sports", names (categories));
		// Each slug stays with its name after the sort.
		assertEquals ("sports", categories.get (2).getSlug ());
		// The returned list must accept add, unlike the fixed-size list that was handed in.
		assertTrue (categories.add (category ("new")));
		assertEquals ("A b", names (reader.getFeaturedCategories ()));
	}

	@Test
	public void defaultsBeforeAnythingIsStored ()
	{
		BlogPreferences preferences = new BlogPreferences (RuntimeEnvironment.getApplication ());
		// Relies on a fresh application, and so on empty storage, which Robolectric gives each
		// test.
		assertEquals (0, (int) preferences.getLastPrompt ());
		assertEquals (true, preferences.getShowNotification ());
		assertEquals ("small", preferences.getPostDisplayFormat ());
		// Categories that were never stored read back as null, not as an empty list.
		assertNull (preferences.getCategories ());
		assertNull (preferences.getFeaturedCategories ());
	}

	// Builds a category whose slug is its name in lower case.
	private static Category category (String name)
	{
		Category category = new Category ();
		category.setName (name);
		category.setSlug (name.toLowerCase ());
		return category;
	}

	private static String names (List<Category> categories)
	{
		return categories.stream ().map (Category::getName).collect (Collectors.joining (" "));
	}
}
