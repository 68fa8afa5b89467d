/*
 * Deferrable surface built with a fixed format code and the given size; provideSurface returns the
 * owning request's surfaceFuture, so it completes when that future does.
 */
package app.util;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import listenable.ListenableFuture;

public final class ImageSurface extends DeferrableSurface {

  public final SurfaceProvisionRequest owner;

  public ImageSurface(SurfaceProvisionRequest textField2FilledTokens, Size sizeX) {
    super(34, sizeX);
    this.owner = textField2FilledTokens;
  }

  @Override
  public final ListenableFuture<Surface> provideSurface() {
    return this.owner.surfaceFuture;
  }
}
