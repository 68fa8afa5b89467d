/*
 * Attaches a fragment's view fields to views in its layout, reads two resource values, and
 * detaches the views again on unbind. The constructor fills nine optional fields, making three
 * pager rows of container, label and image. A missing id leaves its field null instead of failing.
 * The quoted field name is used in the error raised when a view has the wrong class. unbind may be
 * called only once per instance.
 */
package com.eldenex.android.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldenex.android.R;

public class FeatureCatPageFragment_ViewBinding implements Unbinder {

  /**
   * This field is set to null by unbind, and the check there uses it to reject a second call.
   */
  public FeatureCatPageFragment target;

  public FeatureCatPageFragment_ViewBinding(FeatureCatPageFragment target,
      View source) {
    this.target = target;

    target.llPager1 = Utils.findOptionalViewAsType(source,
        R.id.ll_pager1, "field 'llPager1'",
        LinearLayout.class);
    target.txtPage1 = Utils.findOptionalViewAsType(source,
        R.id.txt_pager_1, "field 'txtPage1'",
        TextView.class);
    target.imgPage1 = Utils.findOptionalViewAsType(source,
        R.id.img_pager_1, "field 'imgPage1'",
        ImageView.class);
    target.llPager2 = Utils.findOptionalViewAsType(source,
        R.id.ll_pager2, "field 'llPager2'",
        LinearLayout.class);
    target.txtPage2 = Utils.findOptionalViewAsType(source,
        R.id.txt_pager_2, "field 'txtPage2'",
        TextView.class);
    target.imgPage2 = Utils.findOptionalViewAsType(source,
        R.id.img_pager_2, "field 'imgPage2'",
        ImageView.class);
    target.llPager3 = Utils.findOptionalViewAsType(source,
        R.id.ll_pager3, "field 'llPager3'",
        LinearLayout.class);
    target.txtPage3 = Utils.findOptionalViewAsType(source,
        R.id.txt_pager_3, "field 'txtPage3'",
        TextView.class);
    target.imgPage3 = Utils.findOptionalViewAsType(source,
        R.id.img_pager_3, "field 'imgPage3'",
        ImageView.class);

    // The values are read from the source view's context, so resource qualifiers decide isTablet
    // and keyline for the current configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.isTablet = res.getBoolean(R.bool.is_tablet);
    target.keyline = res.getDimensionPixelSize(
        R.dimen.keyline_1);
  }

  @Override
  public final void unbind() {
    FeatureCatPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw the IllegalStateException above.
    this.target = null;

    // Only view references are cleared, while isTablet and keyline keep their values.
    target.llPager1 = null;
    target.txtPage1 = null;
    target.imgPage1 = null;
    target.llPager2 = null;
    target.txtPage2 = null;
    target.imgPage2 = null;
    target.llPager3 = null;
    target.txtPage3 = null;
    target.imgPage3 = null;
  }
}
