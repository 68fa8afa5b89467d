package app.search;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.icing.zzm;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcel reader for zzm made of a version int and a Bundle.
 */
public final class BundleWrapperCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int start = SafeParcelReader.validateObjectHeader(parcel);

    Bundle actions = null;
    // Version defaults to 0 when field 1 is missing.
    int version = 0;

    while (parcel.dataPosition() < start) {
      int curHeader = parcel.readInt();

      switch ((char) curHeader) {
        case 1:
          version = SafeParcelReader.readInt(parcel, curHeader);
          break;
        case 2:
          actions = SafeParcelReader.createBundle(parcel, curHeader);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, curHeader);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, start);
    return new zzm(version, actions);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzm[size];
  }
}
