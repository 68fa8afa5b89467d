/*
 * Attaches a fragment's view fields to views in its layout, reads two resource values, and
 * detaches the views again on unbind. The constructor fills eight optional fields, making two
 * pager rows of frame, label, image and badge image. Missing ids leave their fields null, and the
 * quoted names appear in the error raised for a view of the wrong class. unbind may be called only
 * once per instance.
 */
package com.eldenex.android.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldenex.android.R;

public final class Just4UPageFragment_ViewBinding implements Unbinder {

  /**
   * This field is set to null by unbind, and the check there uses it to reject a second call.
   */
  public Just4UPageFragment target;

  public Just4UPageFragment_ViewBinding(Just4UPageFragment target,
      View source) {
    this.target = target;

    target.flPager1 = Utils.findOptionalViewAsType(source,
        R.id.fl_pager1, "field 'flPager1'",
        FrameLayout.class);
    target.txtPage1 = Utils.findOptionalViewAsType(source,
        R.id.txt_pager_1, "field 'txtPage1'",
        TextView.class);
    target.imgPage1 = Utils.findOptionalViewAsType(source,
        R.id.img_pager_1, "field 'imgPage1'",
        ImageView.class);
    target.imgPage1badge = Utils.findOptionalViewAsType(source,
        R.id.img_pager_1badge, "field 'imgPage1badge'",
        ImageView.class);
    target.flPager2 = Utils.findOptionalViewAsType(source,
        R.id.fl_pager2, "field 'flPager2'",
        FrameLayout.class);
    target.txtPage2 = Utils.findOptionalViewAsType(source,
        R.id.txt_pager_2, "field 'txtPage2'",
        TextView.class);
    target.imgPage2 = Utils.findOptionalViewAsType(source,
        R.id.img_pager_2, "field 'imgPage2'",
        ImageView.class);
    target.imgPage2badge = Utils.findOptionalViewAsType(source,
        R.id.img_pager_2badge, "field 'imgPage2badge'",
        ImageView.class);

    // The values come from the source view's context, so resource qualifiers decide isTablet and
    // keyline.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.isTablet = res.getBoolean(R.bool.is_tablet);
    target.keyline = res.getDimensionPixelSize(
        R.dimen.keyline_1);
  }

  @Override
  public final void unbind() {
    Just4UPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    this.target = null;

    // Only the eight view references are cleared, while isTablet and keyline keep their values.
    target.flPager1 = null;
    target.txtPage1 = null;
    target.imgPage1 = null;
    target.imgPage1badge = null;
    target.flPager2 = null;
    target.txtPage2 = null;
    target.imgPage2 = null;
    target.imgPage2badge = null;
  }
}
