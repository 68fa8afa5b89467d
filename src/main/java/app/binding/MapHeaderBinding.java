/*
 * Holds a collapsing toolbar, a map view and a header image for one header. It only stores the
 * views given to its constructor and does nothing with them itself.
 */
package app.binding;

import android.widget.ImageView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class MapHeaderBinding {
  public final CollapsingToolbarLayout collapsingToolbar;

  public final ImageView headerImage;

  public final MapView mapView;

  public MapHeaderBinding(final CollapsingToolbarLayout collapsingToolbar, final MapView mapView,
      final ImageView headerImage) {
    this.collapsingToolbar = collapsingToolbar;
    this.mapView = mapView;
    this.headerImage = headerImage;
  }
}
