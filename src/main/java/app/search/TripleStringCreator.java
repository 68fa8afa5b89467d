package app.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.icing.zzi;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcel reader for zzi with three optional strings that stay null when they are absent.
 */
public final class TripleStringCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int startPos = SafeParcelReader.validateObjectHeader(parcel);
    String action = null;
    String accountingAccountName = null;
    String packageName = null;

    while (parcel.dataPosition() < startPos) {
      int curHeader = parcel.readInt();

      // The char cast keeps only the field id, dropping the size bits of the header.
      switch ((char) curHeader) {
        case 1:
          action = SafeParcelReader.createString(parcel, curHeader);
          break;
        case 2:
          accountingAccountName = SafeParcelReader.createString(parcel, curHeader);
          break;
        case 3:
          packageName = SafeParcelReader.createString(parcel, curHeader);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, curHeader);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, startPos);
    return new zzi(action, accountingAccountName, packageName);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzi[size];
  }
}
