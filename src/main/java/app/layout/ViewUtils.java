package app.layout;

import android.view.View;
import android.view.ViewParent;

import helper.BaseHelper;

public final class ViewUtils extends BaseHelper {
	/**
	 * Writes the location of the view, summed from its own and its ancestors' left and top
	 * offsets, into inOutLocation.
	 */
	public static void getAbsoluteLocation(View view, int[] inOutLocation) {
		// Both checks run before any write, so a bad argument leaves the array untouched.
		if (inOutLocation == null || inOutLocation.length < 2) {
			throw new IllegalArgumentException("inOutLocation must be an array of two integers");
		}
		if (view == null) {
			throw new IllegalArgumentException("view must not be null");
		}

		// set result
		inOutLocation[1] = inOutLocation[0] = 0;

		// location of view
		{
			float[] location = new float[2];
			location[0] = location[1] = 0;

			// Offsets are summed, not taken from screen coordinates, so translations and scroll
			// positions are ignored.
			location[0] += view.getLeft();
			location[1] += view.getTop();

			ViewParent viewParent = view.getParent();
			// The walk stops at the first parent that is not a View, such as the view root.
			// Example: left 10 inside a parent at left 20 gives 30.
			while (viewParent instanceof View) {
				View viewGroup = (View) viewParent;
				location[0] += viewGroup.getLeft();
				location[1] += viewGroup.getTop();
				viewParent = viewGroup.getParent();
			}

			// The sum is made of ints, so rounding never changes it.
			inOutLocation[0] = Math.round(location[0]);
			inOutLocation[1] = Math.round(location[1]);
		}
	}
}
