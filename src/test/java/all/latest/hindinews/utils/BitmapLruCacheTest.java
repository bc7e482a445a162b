/*
 * Checks the bitmap cache in two ways: inside Volley's ImageLoader, with a network that counts its
 * fetches, and on its own for least-recently-used eviction.
 */
package all.latest.hindinews.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Job 8: the bitmap cache behind Volley's ImageLoader.
 */
@RunWith (RobolectricTestRunner.class)
public class BitmapLruCacheTest
{
	@Test
	public void imageLoaderFetchesOnceThenServesFromTheCache () throws Exception
	{
		ByteArrayOutputStream png = new ByteArrayOutputStream ();
		// An 8 x 8 PNG, encoded in memory, is the body that every fetch returns.
		Bitmap.createBitmap (8, 8, Bitmap.Config.ARGB_8888).compress (Bitmap.CompressFormat.PNG, 100, png);
		AtomicInteger fetches = new AtomicInteger ();
		// NoCache switches off Volley's own response cache, so only the bitmap cache can spare a
		// second fetch.
		RequestQueue queue = new RequestQueue (new NoCache (), request ->
		{
			fetches.incrementAndGet ();
			return new NetworkResponse (png.toByteArray ());
		});
		queue.start ();
		ImageLoader loader = new ImageLoader (queue, new BitmapLruCache ());
		ImageLoader.ImageListener listener = new ImageLoader.ImageListener ()
		{
			@Override
			public void onResponse (ImageLoader.ImageContainer response, boolean isImmediate)
			{
			}

			@Override
			public void onErrorResponse (VolleyError error)
			{
			}
		};

		ImageLoader.ImageContainer first = loader.get ("http://localhost/a.png", listener);
		// Volley fetches on its own threads but delivers on the main looper. Each try therefore
		// sleeps to give the network thread time, then idles the looper so the result is
		// delivered, for up to 100 tries of 20 ms.
		for (int tries = 0; tries < 100 && first.getBitmap () == null; tries++)
		{
			Thread.sleep (20);
			shadowOf (Looper.getMainLooper ()).idleFor (Duration.ofMillis (100));
		}
		assertNotNull (first.getBitmap ());

		// The second get for the same URL is answered from the bitmap cache at once, with the same
		// Bitmap and no new fetch.
		assertSame (first.getBitmap (), loader.get ("http://localhost/a.png", listener).getBitmap ());
		assertEquals (1, fetches.get ());
		queue.stop ();
	}

	@Test
	public void fullCacheEvictsTheLeastRecentlyUsedBitmap ()
	{
		// 64 x 64 ARGB_8888 is 16 KB: two fit in 40 KB.
		BitmapLruCache cache = new BitmapLruCache (40);
		Bitmap a = Bitmap.createBitmap (64, 64, Bitmap.Config.ARGB_8888);
		Bitmap b = Bitmap.createBitmap (64, 64, Bitmap.Config.ARGB_8888);
		Bitmap c = Bitmap.createBitmap (64, 64, Bitmap.Config.ARGB_8888);
		cache.putBitmap ("a", a);
		cache.putBitmap ("b", b);
		// Reading a makes it the most recent, which leaves b the least recent. Adding c would hold
		// 48 KB, more than 40, so b is evicted.
		cache.getBitmap ("a");
		cache.putBitmap ("c", c);

		assertNull (cache.getBitmap ("b"));
		assertSame (a, cache.getBitmap ("a"));
		assertSame (c, cache.getBitmap ("c"));
	}
}
