/*
 * Decodes a zzu holding a single boolean, field 1, from a safe-parcel body.
 */
package app.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.icing.zzu;

import safeparcel.ParcelReader;

public final class FlagCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Defaults to false, so a parcel without field 1 yields a zzu built with false.
    boolean usePhraseSlop = false;
    int start = ParcelReader.readHeader(parcel);

    // Every field other than 1 is skipped until the end offset from readHeader is reached.
    while (parcel.dataPosition() < start) {
      int curHeader = parcel.readInt();

      switch ((char) curHeader) {
        case 1:
          usePhraseSlop = ParcelReader.readBoolean(curHeader, parcel);
          break;
        default:
          ParcelReader.skipUnknown(curHeader, parcel);
      }
    }
    ParcelReader.skipToEnd(start, parcel);
    return new zzu(usePhraseSlop);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzu[size];
  }
}
