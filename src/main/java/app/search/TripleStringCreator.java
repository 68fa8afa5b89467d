/*
 * Decodes a zzi built from three strings at field ids 1 to 3 of a safe-parcel body, skipping any
 * other id.
 */
package app.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.icing.zzi;

import safeparcel.ParcelReader;

public final class TripleStringCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int startPos = ParcelReader.readHeader(parcel);
    // Each string stays null when its field is missing, so a zzi can be built from an empty body.
    String action = null;
    String accountingAccountName = null;
    String packageName = null;

    while (parcel.dataPosition() < startPos) {
      int curHeader = parcel.readInt();

      // The low 16 bits of the header choose the field; for example, a header whose low bits are 3
      // fills packageName.
      switch ((char) curHeader) {
        case 1:
          action = ParcelReader.readString(curHeader, parcel);
          break;
        case 2:
          accountingAccountName = ParcelReader.readString(curHeader, parcel);
          break;
        case 3:
          packageName = ParcelReader.readString(curHeader, parcel);
          break;
        default:
          ParcelReader.skipUnknown(curHeader, parcel);
      }
    }
    ParcelReader.skipToEnd(startPos, parcel);
    // The constructor order matches field ids 1, 2 and 3.
    return new zzi(action, accountingAccountName, packageName);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzi[size];
  }
}
