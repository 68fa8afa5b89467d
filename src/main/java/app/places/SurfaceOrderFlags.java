package app.places;

import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import quirks.QuirkRegistry;

/**
 * True only when the registry holds the surface order quirk.
 */
public final class SurfaceOrderFlags {
    public final boolean supportsSurfaceOrder;

    public SurfaceOrderFlags() {
        this.supportsSurfaceOrder = ((SurfaceOrderQuirk) QuirkRegistry.QUIRKS.c(SurfaceOrderQuirk.class)) != null;
    }
}
