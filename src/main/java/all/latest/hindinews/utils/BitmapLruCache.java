package all.latest.hindinews.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * BitmapLruCache
 * a helper class that contains LRU bitmap memory cache to be used with Volley.
 * the cache size in kilobytes is passed to the constructor of the super class
 */
public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache
{
	public BitmapLruCache ()
	{
		this (getDefaultCacheSize ());
	}

	/**
	 * the given size is passed to the constructor of the super class
	 *
	 * @param sizeInKiloBytes maximum cache size in kb
	 */
	public BitmapLruCache (int sizeInKiloBytes)
	{
		super (sizeInKiloBytes);
	}

	/**
	 * returns the default cache size in kilobytes, an eighth of the maximum heap
	 *
	 * @return int
	 */
	public static int getDefaultCacheSize ()
	{
		// Example: a 64 MB heap limit is 65536 KB, so the default cache is 65536 / 8 = 8192 KB.
		final int sizeInKiloBytes = (int) (Runtime.getRuntime ().maxMemory () / 1024);
		return sizeInKiloBytes / 8;
	}

	/**
	 * @param url    String the URL of the network request
	 * @param bitmap Bitmap the retrieved bitmap
	 * @return int the size of the bitmap in kilobytes.
	 */
	@Override
	protected int sizeOf (String url, Bitmap bitmap)
	{
		// Example: a 200x200 ARGB_8888 bitmap has 800 row bytes, 800 * 200 / 1024 = 156 KB.
		// Integer division rounds down, so a bitmap under 1 KB adds 0.
		return (bitmap.getRowBytes () * bitmap.getHeight ()) / 1024;
	}

	/**
	 * Retrieves a Bitmap from the cache.
	 *
	 * @param url Key for cache
	 * @return Bitmap from cache if exists, otherwise, null
	 */
	@Override
	public Bitmap getBitmap (String url)
	{
		return this.get (url);
	}

	/**
	 * Adds a Bitmap to the cache.
	 *
	 * @param url    String URL of request
	 * @param bitmap Bitmap the response
	 */
	@Override
	public void putBitmap (String url, Bitmap bitmap)
	{
		this.put (url, bitmap);
	}
}
