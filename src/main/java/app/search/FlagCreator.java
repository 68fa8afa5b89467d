package app.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.icing.zzu;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcel reader for zzu with a single boolean that defaults to false.
 */
public final class FlagCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    boolean usePhraseSlop = false;
    // The header must be read before the loop because it gives the end offset.
    int start = SafeParcelReader.validateObjectHeader(parcel);

    while (parcel.dataPosition() < start) {
      int curHeader = parcel.readInt();

      switch ((char) curHeader) {
        case 1:
          usePhraseSlop = SafeParcelReader.readBoolean(parcel, curHeader);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, curHeader);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, start);
    return new zzu(usePhraseSlop);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzu[size];
  }
}
