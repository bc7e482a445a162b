/*
 * Turns taps and long presses on RecyclerView rows into onItemClick and onItemLongClick calls
 * carrying the row view and its adapter position. onInterceptTouchEvent finds the child under each
 * touch, records it in the shared GestureListener, then feeds the event to the GestureDetector,
 * which calls back on a single tap up or a long press. It never claims the events, so scrolling
 * and the rows' own handlers still receive them.
 */
package all.latest.hindinews.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener
{
	GestureDetector gestureDetector;
	GestureListener gestureListener;
	private RecyclerClickListener listener;

	public RecyclerItemClickListener (Context context, RecyclerClickListener listener)
	{
		this.listener = listener;
		gestureListener = new GestureListener ();
		gestureDetector = new GestureDetector (context, gestureListener);
	}

	@Override
	public boolean onInterceptTouchEvent (RecyclerView view, MotionEvent event)
	{
		View childView = view.findChildViewUnder (event.getX (), event.getY ());

		// Events that land on no row, or arrive with no listener, skip the detector, so no
		// callback can fire for them.
		if (childView != null && listener != null)
		{
			// The position can be RecyclerView.NO_POSITION (-1) while the row is being removed or
			// is not yet laid out, and it is passed on unchanged.
			gestureListener.setPressedItem (childView, view.getChildAdapterPosition (childView));
			gestureDetector.onTouchEvent (event);
		}
		// Returning false leaves the event to the RecyclerView, so this class never takes over the
		// gesture.
		return false;
	}

	@Override
	public void onTouchEvent (RecyclerView view, MotionEvent motionEvent)
	{
	}

	@Override
	public void onRequestDisallowInterceptTouchEvent (boolean disallowIntercept)
	{
	}

	/**
	 * the interface that activities and fragments will implement to receive click events
	 */
	public interface RecyclerClickListener
	{
		void onItemLongClick (View view, int position);

		void onItemClick (View view, int position);
	}


	/**
	 * Holds the row recorded by the most recent intercepted event; both callbacks report that row.
	 */
	private class GestureListener extends GestureDetector.SimpleOnGestureListener
	{
		private View childView;
		private int position;

		public void setPressedItem (View childView, int position)
		{
			this.childView = childView;
			this.position = position;
		}

		@Override
		public void onLongPress (MotionEvent e)
		{
			listener.onItemLongClick (childView, position);
		}

		@Override
		public boolean onSingleTapUp (MotionEvent e)
		{
			listener.onItemClick (childView, position);
			return true;
		}
	}
}
