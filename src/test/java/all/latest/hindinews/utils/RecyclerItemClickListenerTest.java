/*
 * Lays out a RecyclerView of three 100-pixel items, attaches RecyclerItemClickListener as an item
 * touch listener, and feeds it raw touch events to see which item and which gesture it reports.
 * Reports are collected in order, together with the view each one named.
 */
package all.latest.hindinews.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 9: taps and long presses on a RecyclerView's items; three items, 100 pixels high each.
 */
@RunWith (RobolectricTestRunner.class)
public class RecyclerItemClickListenerTest
{
	private final List<String> reported = new ArrayList<> ();
	private final List<View> views = new ArrayList<> ();
	private RecyclerView recyclerView;

	@Before
	public void setUp ()
	{
		Context context = RuntimeEnvironment.getApplication ();
		recyclerView = new RecyclerView (context);
		recyclerView.setLayoutManager (new LinearLayoutManager (context));
		recyclerView.setAdapter (new RecyclerView.Adapter<RecyclerView.ViewHolder> ()
		{
			@Override
			public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType)
			{
				TextView item = new TextView (parent.getContext ());
				item.setLayoutParams (new RecyclerView.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, 100));
				return new RecyclerView.ViewHolder (item)
				{
				};
			}

			@Override
			public void onBindViewHolder (RecyclerView.ViewHolder holder, int position)
			{
			}

			@Override
			public int getItemCount ()
			{
				return 3;
			}
		});
		recyclerView.addOnItemTouchListener (new RecyclerItemClickListener (context, new RecyclerItemClickListener.RecyclerClickListener ()
		{
			@Override
			public void onItemLongClick (View view, int position)
			{
				reported.add ("long press " + position);
				views.add (view);
			}

			@Override
			public void onItemClick (View view, int position)
			{
				reported.add ("click " + position);
				views.add (view);
			}
		}));
		// Measuring and laying out at 200 x 600 places the children at y 0-100, 100-200 and
		// 200-300; without layout, no child would sit under a touch.
		recyclerView.measure (View.MeasureSpec.makeMeasureSpec (200, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec (600, View.MeasureSpec.EXACTLY));
		recyclerView.layout (0, 0, 200, 600);
	}

	@Test
	public void tapReportsClickAndLongPressReportsLongClick ()
	{
		// y 150 falls in the second item, position 1; y 250 falls in the third, position 2.
		tap (150);
		press (250);

		assertEquals (List.of ("click 1", "long press 2"), reported);
		// Nothing has scrolled, so each child index equals its adapter position.
		assertSame (recyclerView.getChildAt (1), views.get (0));
		assertSame (recyclerView.getChildAt (2), views.get (1));
	}

	@Test
	public void touchesOnNoItemReportNothing ()
	{
		// Both y 450 and y 500 lie below the last item, which ends at 300.
		tap (450);
		press (500);

		assertTrue (reported.isEmpty ());
	}

	private void tap (float y)
	{
		long down = SystemClock.uptimeMillis ();
		touch (down, MotionEvent.ACTION_DOWN, y);
		// Down and up follow with no time passing and no looper idling, so they read as a single
		// tap.
		touch (down, MotionEvent.ACTION_UP, y);
	}

	private void press (float y)
	{
		long down = SystemClock.uptimeMillis ();
		touch (down, MotionEvent.ACTION_DOWN, y);
		// Idling the main looper past the long-press timeout lets the delayed long-press check
		// fire while the finger is still down.
		shadowOf (Looper.getMainLooper ()).idleFor (Duration.ofMillis (ViewConfiguration.getLongPressTimeout () * 2L));
		touch (down, MotionEvent.ACTION_UP, y);
	}

	private void touch (long downTime, int action, float y)
	{
		// Every event uses x 50, inside the 200-pixel width, and the shared down time ties each up
		// to its down.
		recyclerView.dispatchTouchEvent (MotionEvent.obtain (downTime, SystemClock.uptimeMillis (), action, 50, y, 0));
	}
}
