/*
 * Holds zero-shutter-lag state for one camera. All flags start cleared, reprocessing support comes
 * from the camera's advertised capabilities, and the feature is marked disabled when the quirk
 * registry holds the ZSL-disabling quirk. The ring buffer is built once with a hash combiner and
 * is final.
 */
package app.bridge;

import android.hardware.camera2.CameraCharacteristics;
import android.media.ImageWriter;

import androidx.camera.camera2.internal.compat.quirk.ZslDisablerQuirk;
import androidx.camera.core.e_2$a;

import buffer.RingBuffer;
import compat.CharacteristicsWrapper;
import hashing.HashCombiner;
import quirks.QuirkRegistry;

public final class ZslController {
   public androidx.camera.core.f_2 imageReader;
   public e_2$a listener;
   public androidx.camera.core.impl.e1_2 pendingConfig;
   public ImageWriter targetOutputImageWriter;
   public boolean zslDisabled;
   public boolean zslSuspended;
   public boolean reprocessingSupported;
   public boolean disabledByQuirk;
   public final CharacteristicsWrapper characteristics;
   public final RingBuffer buffer;

   public ZslController(CharacteristicsWrapper characteristics) {
      boolean bl = false;
      this.zslDisabled = false;
      this.zslSuspended = false;
      this.reprocessingSupported = false;
      this.disabledByQuirk = false;
      this.characteristics = characteristics;
      int[] capabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
      boolean bl2 = false;
      // A null capabilities array leaves reprocessing marked unsupported.
      if (capabilities != null) {
         for (int capability : capabilities) {
            // 4 is the private reprocessing capability
            if (capability == 4) {
               bl2 = true;
               break;
            }
         }
      }

      this.reprocessingSupported = bl2;
      // When no such quirk is registered, the flag keeps its false default.
      this.disabledByQuirk = QuirkRegistry.quirks.get(ZslDisablerQuirk.class) != null ? true : bl;
      this.buffer = new RingBuffer(new HashCombiner());
   }
}
