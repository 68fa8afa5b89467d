/*
 * The constructor fetches the LayoutHelper service from HelperManager, passes it with a
 * description string to l_2.b, then casts it to LayoutHelper.
 */
package app.layout;

import android.graphics.Paint;

import helper.BaseHelper;
import helper.HelperManager;
import app.layout.LayoutHelper;
import lz.l_2;

public final class LayoutHelperHolder {

	public LayoutHelperHolder() {
		BaseHelper helper = HelperManager.getService(LayoutHelper.class);
		l_2.b(helper, "HelperManager.getService(LayoutHelper::class.java)");
		LayoutHelper layoutHelper = (LayoutHelper) helper;

		new Paint();
		throw null;
	}
}
