/*
 * Decodes a zzm made of an int (field 1) and a Bundle (field 2) from a safe-parcel body, skipping
 * any other field id.
 */
package app.search;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.icing.zzm;

import safeparcel.ParcelReader;

public final class BundleWrapperCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int start = ParcelReader.readHeader(parcel);

    Bundle actions = null;
    // Stays 0 and actions stays null when the matching field is not in the parcel.
    int version = 0;

    while (parcel.dataPosition() < start) {
      int curHeader = parcel.readInt();

      // The low 16 bits of the header select the field; a header whose low bits are 2 reads the
      // Bundle.
      switch ((char) curHeader) {
        case 1:
          version = ParcelReader.readInt(curHeader, parcel);
          break;
        case 2:
          actions = ParcelReader.readBundle(curHeader, parcel);
          break;
        default:
          ParcelReader.skipUnknown(curHeader, parcel);
      }
    }
    ParcelReader.skipToEnd(start, parcel);
    return new zzm(version, actions);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzm[size];
  }
}
