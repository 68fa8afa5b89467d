/*
 * Maps inflated layout views to their generated data-binding objects for three layouts, and names
 * two other mappers that serve dependent modules. The static table turns R.layout ids into small
 * local codes. getDataBinder looks up a code, checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding. The multi-view variant only checks
 * that the first view has a tag and returns null. The TitleButtonDataBinding branch also attaches
 * the binding to its view and queues a first rebind.
 */
package com.eldenex.android;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.binding.ManualInputBinding;
import app.binding.TitleButtonDataBinding;
import app.binding.ToolbarDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_FRAGMENTLOADBYSCAN = 1;

  private static final int LAYOUT_TOOLBARLIGHTNEW = 2;

  private static final int LAYOUT_WIDGETCOLLASPABLELAYOUT = 3;

  /**
   * Keys are R.layout ids and values are the local codes. SparseIntArray.get returns 0 for an
   * unmapped key, which is why the codes start at 1 and the callers test for a value above 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP =
      new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_load_by_scan,
        LAYOUT_FRAGMENTLOADBYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_light_new,
        LAYOUT_TOOLBARLIGHTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_collaspable_layout,
        LAYOUT_WIDGETCOLLASPABLELAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The lookup is keyed by the widget_collaspable_layout id. With the static table above it
    // yields code 3, and a result of 0 would send the method straight to return null.
    final int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(
        R.layout.widget_collaspable_layout);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root view's tag names its layout. Without a tag the view cannot be matched, so this
      // throws rather than returning null.
      if (tag == null) {
        throw new RuntimeException(
            "view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLOADBYSCAN: {
          // Each case accepts only the exact "_0" tag string. Any other tag for that layout throws
          // instead of falling through to a later case.
          if ("layout/fragment_load_by_scan_0".equals(tag)) {
            return new ManualInputBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_load_by_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARLIGHTNEW: {
          if ("layout/toolbar_light_new_0".equals(tag)) {
            return new ToolbarDataBinding(view);
          }
          throw new IllegalArgumentException("The tag for toolbar_light_new is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETCOLLASPABLELAYOUT: {
          if ("layout/widget_collaspable_layout_0".equals(tag)) {
            // mapBindings walks the view tree and fills a three-slot array with the views matched
            // by the ids in sViewsWithIds. Slots 0, 1 and 2 are cast to the LinearLayout, TextView
            // and ImageView that the constructor expects.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null,
                TitleButtonDataBinding.sViewsWithIds);
            TitleButtonDataBinding binding = new TitleButtonDataBinding(view,
                (ImageView) bindings[2], (LinearLayout) bindings[0],
                (TextView) bindings[1]);
            binding.mDirtyFlags = -1L;
            binding.container.setTag(null);
            // Storing the binding under the R.id.dataBinding key lets it be found again from its
            // root view.
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              // Setting bit 1 just before requestRebind marks a pending change, so the first
              // scheduled pass updates the views.
              binding.mDirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for widget_collaspable_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array has no first view to inspect, so null is returned before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    //Check for tag
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.widget_collaspable_layout) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException(
            "view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // These two mappers from other modules can answer the lookups that this mapper does not
    // handle.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.eldenex.core.DataBinderMapperImpl());
    return result;
  }
}
