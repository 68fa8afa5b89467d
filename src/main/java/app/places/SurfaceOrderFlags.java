/*
 * Records once, at construction, whether DeviceQuirks returns a SurfaceOrderQuirk for this device;
 * the flag is true only for a non-null result.
 */
package app.places;

import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import androidx.camera.core.internal.compat.quirk.DeviceQuirks;

public final class SurfaceOrderFlags {
    public final boolean supportsSurfaceOrder;

    public SurfaceOrderFlags() {
        this.supportsSurfaceOrder = ((SurfaceOrderQuirk) DeviceQuirks.get(SurfaceOrderQuirk.class)) != null;
    }
}
