/*
 * ValueProvider that picks a statically held source by kind and returns a value read from it.
 * Kinds 0 to 3 each select a specific branch. Any other kind, including a negative one, falls to
 * the default branch. The no-argument constructor leaves kind at 0.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.ad_2;
import com.google.android.gms.internal.measurement.bb_2;
import com.google.android.gms.internal.measurement.qb_2;
import com.google.android.gms.internal.measurement.sa_2;
import com.google.android.gms.internal.measurement.tb;
import com.google.android.gms.internal.measurement.va_2;
import com.google.android.gms.internal.measurement.ya_2;
import com.google.android.gms.internal.measurement.zc_2;

public final class GridSizer implements ValueProvider {

  public int kind;

  public GridSizer(int kind) {
    this.kind = kind;
  }

  public GridSizer() {
  }

  @Override
  public Object get() {
    switch (this.kind) {
      case 0:
        return ((zc_2) ad_2.z.get()).f();
      case 1:
        Object obj = ya_2.z.get();
        return ((bb_2) obj).a();
      case 2:
        Object obj2 = sa_2.z.get();
        return ((va_2) obj2).A();
      case 3:
        Object obj3 = sa_2.z.get();
        // Kind 3 reads the same source as kind 2 but returns a different value, cast to int and
        // boxed as an Integer.
        return Integer.valueOf((int) ((va_2) obj3).j());
      default:
        Object obj4 = qb_2.z.get();
        return ((tb) obj4).b();
    }
  }
}
